/*
 * Shows a message through ToastBuilder with the application context, either centred with zero
 * offset or at the builder's default position.
 */
package app.util;

import android.view.Gravity;

import com.orange.rich.app.App;

import app.ui.toast.ToastBuilder;

/**
 * toast工具：show居中显示，showAtBottom在底部显示
 */
public class ToastUtil {

    public static void show(String msg) {
        new ToastBuilder(App.instance).setText(android.R.id.message, msg)
                .setGravityOffset(Gravity.CENTER, 0, 0).show();
    }

    public static void showAtBottom(String msg) {
        new ToastBuilder(App.instance).setText(android.R.id.message, msg).show();
    }
}
