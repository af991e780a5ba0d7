/*
 * Toast variant that draws into the hosting Activity's own window rather than an app-wide one, so
 * its params set no window type and need no overlay permission. Width, height and animation are
 * fixed to wrap-content and the platform toast animation; gravity and offsets still come from the
 * inherited fields.
 */
package app.ui.toast;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.view.WindowManager;

public class ActivityToast extends BaseToast {

    public ActivityToast(Context context) {
        super(context);
    }

    @Override
    public WindowManager getWindowManager() {
        return this.context instanceof Activity ? ((Activity) context).getWindowManager() : null;
    }

    @Override
    public WindowManager.LayoutParams createLayoutParams() {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        params.format = PixelFormat.TRANSLUCENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.windowAnimations = android.R.style.Animation_Toast;
        params.gravity = this.gravity;
        params.x = this.offsetX;
        params.y = this.offsetY;
        return params;
    }
}
