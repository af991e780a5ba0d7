/*
 * On a tap in the upgrade dialog, closes it and starts downloading the package described by the
 * UpgradeAppData given at construction, through the fragment's static downloadApk.
 */
package app.ui.listener;

import android.view.View;

import com.liys.dialoglib.LDialog;
import com.orange.rich.data.net.UpgradeAppData;
import com.orange.rich.fragment.MainPageFragment;

public class UpgradeDialogListener implements LDialog.OnClickListener {
    public final MainPageFragment fragment;
    public final UpgradeAppData data;

    public UpgradeDialogListener(MainPageFragment fragment, UpgradeAppData data) {
        this.fragment = fragment;
        this.data = data;
    }

    @Override
    public void onClick(View v, LDialog dialog) {
        dialog.dismiss();
        MainPageFragment.downloadApk(fragment, data);
    }
}
