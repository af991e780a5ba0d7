/*
 * Handles the camera permission result, the last step of the chain ReadPermissionResult starts: a
 * grant opens the chooser, a denial shows a toast and opens this app's settings.
 */
package app.web.ui;

import android.content.Intent;
import android.net.Uri;

import app.util.ToastUtil;

public class CameraPermissionResult implements io.reactivex.functions.Consumer<Boolean> {

    public final ReadPermissionResult host;

    public CameraPermissionResult(ReadPermissionResult readPermissionResult) {
        this.host = readPermissionResult;
    }

    @Override
    public void accept(Boolean result) throws Exception {
        if (result) {
            // Reaches the ChooserWebChromeClient through the ReadPermissionResult that created
            // this consumer.
            this.host.host.launchImageChooser();
            return;
        }
        ToastUtil.show("摄像机权限被拒绝，请在设置里面开启相应权限，若无相应权限部分功能将无法使用");
        // The settings screen targets this package through a package: Uri, and request code 100
        // matches the read-permission denial path.
        Intent localIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        localIntent.setData(Uri.fromParts("package", this.host.host.activity.getPackageName(), null));
        this.host.host.activity.startActivityForResult(localIntent, 100);
    }


}
