/*
 * Holds the settings for one custom toast: view, duration, animation, gravity, offsets and
 * priority. It hands itself to ToastManager for display. The view is inflated from
 * R.layout.toast_layout by whichever of setText or show runs first, so setText can fill text views
 * before showing. Setters return the builder for chaining. clone yields a builder with the same
 * settings that shares the same context and view.
 */
package app.ui.toast;

import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.orange.rich.R;

import java.lang.reflect.Field;

public class ToastBuilder implements IToast, Cloneable {
    public Context context;
    public Toast toast;
    public View view;
    public int duration = 2000;
    public int animationStyle = android.R.style.Animation_Toast;
    public int gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    public int xOffset;
    public int yOffset;
    public int priority;
    public static Object notificationServiceProxy;

    public ToastBuilder(@NonNull Context context) {
        this.context = context;
    }

    @Override
    public IToast setText(int viewId, String text) {
        if (view == null) {
            view = View.inflate(context, R.layout.toast_layout, null);
        }
        // A viewId not found in the layout is ignored, so no error is raised.
        TextView textView = view.findViewById(viewId);
        if (textView != null) {
            textView.setText(text);
        }
        return this;
    }

    /**
     * Looks only among fields declared by the instance's runtime class, not inherited ones;
     * setAccessible lets private values be read, and an unknown name makes getDeclaredField throw
     * NoSuchFieldException.
     */
    public static Object getPrivateField(Object instance, String fieldName) throws Exception {
        Field declaredField = instance.getClass().getDeclaredField(fieldName);
        if (declaredField != null) {
            declaredField.setAccessible(true);
            return declaredField.get(instance);
        }
        return null;
    }

    @Override
    public void show() {
        if (view == null) {
            view = View.inflate(context, R.layout.toast_layout, null);
        }
        // Display is delegated to ToastManager's queue, which receives this builder itself.
        ToastManager.getInstance().enqueue(this);
    }

    @Override
    public IToast setGravityOffset(int gravity, int xOffset, int yOffset) {
        // The given gravity replaces the bottom-centered default entirely.
        this.gravity = gravity;
        this.xOffset = xOffset;
        this.yOffset = yOffset;
        return this;
    }

    public static boolean isAndroidOreo() {
        // True only for API levels 26 and 27.
        return Build.VERSION.SDK_INT == Build.VERSION_CODES.O ||
                Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1;
    }

    @Override
    public ToastBuilder clone() {
        ToastBuilder newIToast = null;
        try {
            // super.clone already makes a shallow copy of every field, including toast, which the
            // explicit list below leaves out.
            newIToast = (ToastBuilder) super.clone();
            newIToast.context = context;
            newIToast.view = view;
            newIToast.duration = duration;
            newIToast.animationStyle = animationStyle;
            newIToast.gravity = gravity;
            newIToast.xOffset = xOffset;
            newIToast.yOffset = yOffset;
            newIToast.priority = priority;
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        // Returns null if CloneNotSupportedException was caught.
        return newIToast;
    }
}
