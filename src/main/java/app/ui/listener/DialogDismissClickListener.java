/*
 * Closes the given dialog on any tap. The fragment argument is accepted but not kept.
 */
package app.ui.listener;

import android.view.View;

import com.liys.dialoglib.LDialog;
import com.orange.rich.fragment.MainPageFragment;

public class DialogDismissClickListener implements View.OnClickListener {
    public final LDialog dialog;

    public DialogDismissClickListener(MainPageFragment fragment, LDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
