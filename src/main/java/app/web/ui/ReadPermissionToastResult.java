/*
 * Handles the storage read permission result for a WebActivity1: a grant chains a CAMERA request
 * whose answer goes to CameraPermissionToastResult, while a denial shows a short Toast and opens
 * this app's details page in system settings.
 */
package app.web.ui;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.orange.rich.widget.WebActivity1;

public class ReadPermissionToastResult implements io.reactivex.functions.Consumer<Boolean> {

    public final WebActivity1 activity;

    public ReadPermissionToastResult(WebActivity1 webActivity1) {
        this.activity = webActivity1;
    }

    @Override
    public void accept(Boolean result) throws Exception {
        // The camera is asked for only after read is granted, so the chooser opens only once both
        // permissions are held.
        if (result) {
            (new com.tbruyelle.rxpermissions2.RxPermissions(this.activity)).request("android.permission.CAMERA").subscribe(new CameraPermissionToastResult(this));
            return;
        }
        Toast.makeText(activity,
                "读取权限被拒绝，请在设置里面开启相应权限，若无相应权限部分功能将无法使用", Toast.LENGTH_SHORT).show();
        Intent localIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        localIntent.setData(Uri.fromParts("package", this.activity.getPackageName(), null));
        // Uses request code 100, matching the camera denial branch.
        activity.startActivityForResult(localIntent, 100);
    }

}
