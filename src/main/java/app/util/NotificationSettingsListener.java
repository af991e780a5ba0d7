/*
 * Dismisses the dialog first, then picks the settings screen by API level and starts it from the
 * clicked view's context.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import com.liys.dialoglib.LDialog;

/**
 * 关闭对话框并打开本应用的通知设置
 */
public class NotificationSettingsListener implements View.OnClickListener {
    public final LDialog dialog;

    public NotificationSettingsListener(LDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        Context context = v.getContext();
        Intent intent;
        // From Android 8.0 there is a per-app notification settings screen that takes the package
        // as an extra. Older versions fall back to the app details page, addressed by a package:
        // URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        }
        context.startActivity(intent);
    }
}
