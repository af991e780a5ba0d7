/*
 * Confirm handler for the upgrade dialog: it dismisses the dialog passed to the click, then asks
 * the settings activity to download the APK described by the UpgradeAppData captured at
 * construction.
 */
package app.ui;

import android.view.View;

import com.liys.dialoglib.LDialog;
import com.orange.rich.data.net.UpgradeAppData;
import com.orange.rich.ui.activity.SettingActivity;

public class UpgradeDialogListener implements LDialog.OnClickListener {
    public final SettingActivity activity;
    public final UpgradeAppData upgradeData;

    public UpgradeDialogListener(SettingActivity activity, UpgradeAppData upgradeData) {
        this.activity = activity;
        this.upgradeData = upgradeData;
    }

    @Override
    public void onClick(View view, LDialog dialog) {
        dialog.dismiss();
        SettingActivity.downloadUpgradeApk(activity, upgradeData);
    }
}
