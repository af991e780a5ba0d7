package app.ui.listener;

import android.view.View;

import com.liys.dialoglib.LDialog;
import com.orange.rich.fragment.MainPageFragment;

public class UpdateDialogListener implements LDialog.a_2 {
    public final MainPageFragment fragment;

    public UpdateDialogListener(MainPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(View v, LDialog dialog) {
        // The dialog is closed before the fragment's update confirmation runs.
        dialog.dismiss();
        MainPageFragment.confirmUpdate(fragment);
    }
}
