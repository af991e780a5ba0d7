/*
 * Click handler on the settings screen that installs an upgrade APK already downloaded to a fixed
 * file in the upgrade directory.
 */
package app.ui;

import android.view.View;

import app.util.AppPaths;
import app.util.CommonUtils;

import com.orange.rich.ui.activity.SettingActivity;

import java.io.File;

public class InstallClickListener implements View.OnClickListener {

    public final SettingActivity activity;

    public InstallClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String path = AppPaths.upgradeDir + "/orange.apk";
        // If no file exists at that path, the click does nothing.
        if (new File(path).exists()) {
            CommonUtils.installApk(activity, path);
        }
    }
}
