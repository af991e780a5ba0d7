package app.util;

import android.view.Gravity;

import com.orange.rich.app.App;

import app.ui.toast.ToastBuilder;

/**
 * toast工具：show居中显示，show2在底部显示
 */
public class ToastUtil {

    public static void show(String msg) {
        new ToastBuilder(App.instance).setText(android.R.id.message, msg)
                .setGravityOffset(Gravity.CENTER, 0, 0).show();
    }

    public static void show2(String msg) {
        new ToastBuilder(App.instance).setText(android.R.id.message, msg).show();
    }
}
