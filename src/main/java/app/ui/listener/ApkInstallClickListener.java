/*
 * Installs an already downloaded upgrade package, stored as orange.apk in the upgrade directory. A
 * tap does nothing when that file is absent.
 */
package app.ui.listener;

import android.view.View;

import com.orange.rich.fragment.MainPageFragment;

import java.io.File;

import app.util.AppPaths;
import app.util.CommonUtils;
import common.text.MessageFormatter;

public class ApkInstallClickListener implements View.OnClickListener {
    public final MainPageFragment fragment;

    public ApkInstallClickListener(MainPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        String savePath = MessageFormatter.concat(new StringBuilder(),AppPaths.upgradeDir, "/orange.apk");

        File f = new File(savePath);

        // Without the file present, nothing is installed and no message is shown.
        if (f.exists()) {
            CommonUtils.installApk(fragment.activity, savePath);
        }
    }
}
