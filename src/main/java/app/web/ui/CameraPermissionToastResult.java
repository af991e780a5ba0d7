/*
 * Handles the camera permission result in the WebActivity1 flow, subscribed by
 * ReadPermissionToastResult once storage read is granted: a grant calls the activity's
 * openImageChooser, a denial shows a short Toast and opens this app's settings page.
 */
package app.web.ui;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.orange.rich.widget.WebActivity1;

public class CameraPermissionToastResult implements io.reactivex.functions.Consumer<Boolean> {

    public final ReadPermissionToastResult host;

    public CameraPermissionToastResult(ReadPermissionToastResult readPermissionToastResult) {
        this.host = readPermissionToastResult;
    }

    @Override
    public void accept(Boolean result) throws Exception {
        if (result) {
            // Goes through the ReadPermissionToastResult's activity, so both consumers act on the
            // same screen.
            host.activity.openImageChooser();
            return;
        }

        Toast.makeText(host.activity,
                "摄像机权限被拒绝，请在设置里面开启相应权限，若无相应权限部分功能将无法使用", Toast.LENGTH_SHORT).show();
        // Uses the same settings intent and request code 100 as the read-permission denial branch.
        Intent localIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        localIntent.setData(Uri.fromParts("package", this.host.activity.getPackageName(), null));
        host.activity.startActivityForResult(localIntent, 100);
    }

}
