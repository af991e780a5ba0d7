/*
 * On a tap in the update dialog, closes it and then shows the fragment's first dialog, so the two
 * appear one after the other.
 */
package app.ui.listener;

import android.view.View;

import com.liys.dialoglib.LDialog;
import com.orange.rich.fragment.MainPageFragment;

public class UpdateDialogListener implements LDialog.OnClickListener {
    public final MainPageFragment fragment;

    public UpdateDialogListener(MainPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v, LDialog dialog) {
        dialog.dismiss();
        fragment.showFirstDialog();
    }
}
