/*
 * Holds one toast's content view, context and window settings, and builds the WindowManager params
 * used to add that view to a window. Setters return this so calls chain. show inflates the default
 * toast_custom_view layout when no view was set, then hands this object to the ToastQueue
 * singleton. ToastComparator orders such objects by isViewShowing and priority. ActivityToast
 * overrides both the window manager and the params built here.
 */
package app.ui.toast;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.orange.rich.R;

import app.util.log.ToastLogger;

public class BaseToast implements IToast, Cloneable {
    public static long lastShowTime;
    public View contentView;
    public Context context;
    public int mStatus;
    /**
     * 宽度
     */
    public int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    /**
     * 高度
     */
    public int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    /**
     * 显示时长，单位为ms
     */
    public int duration = 2000;
    /**
     * 设置toast的动画，传入动画style id
     */
    public int animation = android.R.style.Animation_Toast;
    /**
     * toast显示方向
     */
    public int gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    /**
     * x轴偏移量
     */
    public int offsetX;
    /**
     * y轴偏移量
     */
    public int offsetY;

    /**
     * Ordering key for ToastComparator: among toasts that are not showing, a lower value sorts
     * first.
     */
    public long priority;
    public boolean mAttached;

    public BaseToast(@NonNull Context context) {
        this.context = context;
    }

    public View getView() {
        return contentView;
    }

    public BaseToast setPriority(long priority) {
        this.priority = priority;
        return this;
    }

    public BaseToast setView(View view) {
        // A null view is logged and ignored, so any previously set view is kept.
        if (view == null) {
            ToastLogger.log("contentView cannot be null!");
            return this;
        } else {
            this.contentView = view;
            return this;
        }
    }

    /**
     * @return 应用级的WindowManager，context为空时返回null
     */
    @Nullable
    public WindowManager getWindowManager() {
        return context == null ? null : (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
    }

    /**
     * 创建一个来自app Toast独有的LayoutParams
     */
    public WindowManager.LayoutParams createLayoutParams() {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        params.format = PixelFormat.TRANSLUCENT;
        // From Android 8.0 the overlay type is used only when the app may draw overlays;
        // otherwise, and on older versions, the toast window type is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            if (Settings.canDrawOverlays(context)) {
                params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            } else {
                params.type = WindowManager.LayoutParams.TYPE_TOAST;
            }
        }else {
            params.type = WindowManager.LayoutParams.TYPE_TOAST;
        }

        // Unlike ActivityToast, size and animation come from the fields, which default to
        // wrap-content and the platform toast animation.
        params.height = this.height;
        params.width = this.width;
        params.windowAnimations = this.animation;
        params.gravity = this.gravity;
        params.x = this.offsetX;
        params.y = this.offsetY;

        return params;
    }

    @Override
    public IToast setText(int viewId, String title) {
        if (contentView == null) {
            // Inflates the default layout lazily so text can be set before any view is supplied;
            // an id not found in the view is ignored.
            contentView = View.inflate(context, R.layout.toast_custom_view, null);
        }

        TextView textView = contentView.findViewById(viewId);

        if (textView != null) {
            textView.setText(title);
        }

        return this;
    }

    @Override
    public IToast setGravityOffset(int gravity, int xOffset, int yOffset) {
        this.gravity = gravity;
        this.offsetX = xOffset;
        this.offsetY = yOffset;
        return this;
    }

    @Override
    public void show() {
        // Same lazy default as setText, so a toast shown without setView or setText still has a
        // view.
        if (contentView == null) {
            contentView = View.inflate(context, R.layout.toast_custom_view, null);
        }

        ToastQueue.getInstance().enqueue(this);
    }

    @Override
    public BaseToast clone() {
        BaseToast toast = null;
        try {
            // super.clone already copies every field shallowly, including priority and mAttached;
            // the clone shares the same context and content view objects. Null is returned only if
            // cloning fails.
            toast = (BaseToast) super.clone();

            toast.context = this.context;
            toast.contentView = this.contentView;
            toast.duration = this.duration;
            toast.animation = this.animation;
            toast.gravity = this.gravity;
            toast.height = this.height;
            toast.width = this.width;
            toast.offsetX = this.offsetX;
            toast.offsetY = this.offsetY;
            toast.mStatus = this.mStatus;

        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return toast;
    }

    public boolean isViewShowing() {
        // Showing only when marked attached, a view exists, and the view and its ancestors are
        // visible in a window.
        return mAttached && contentView != null && contentView.isShown();
    }
}
