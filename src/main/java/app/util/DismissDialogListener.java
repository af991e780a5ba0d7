/*
 * Click listener that only dismisses the LDialog it was built with, whichever view was clicked.
 */
package app.util;

import android.view.View;

import com.liys.dialoglib.LDialog;

public class DismissDialogListener implements View.OnClickListener {
    public final LDialog dialog;

    public DismissDialogListener(LDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
