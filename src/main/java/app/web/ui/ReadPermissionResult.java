/*
 * First step of ChooserWebChromeClient's image-upload permission chain, subscribed to the storage
 * read request: a grant requests CAMERA and passes the answer to CameraPermissionResult, a denial
 * shows a toast and opens this app's settings page.
 */
package app.web.ui;

import android.content.Intent;
import android.net.Uri;

import app.util.ToastUtil;

public class ReadPermissionResult implements io.reactivex.functions.Consumer<Boolean> {

    public final ChooserWebChromeClient host;

    public ReadPermissionResult(ChooserWebChromeClient chooserWebChromeClient) {
        this.host = chooserWebChromeClient;
    }

    @Override
    public void accept(Boolean result) throws Exception {
        // Passing this lets CameraPermissionResult reach the chrome client through host.
        if (result) {
            (new com.tbruyelle.rxpermissions2.RxPermissions(this.host.activity)).request("android.permission.CAMERA").subscribe(new CameraPermissionResult(this));
            return;
        }
        ToastUtil.show("读取权限被拒绝，请在设置里面开启相应权限，若无相应权限部分功能将无法使用");
        Intent localIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        localIntent.setData(Uri.fromParts("package", this.host.activity.getPackageName(), null));
        // Request code 100, the same as the camera denial path.
        this.host.activity.startActivityForResult(localIntent, 100);
    }


}
