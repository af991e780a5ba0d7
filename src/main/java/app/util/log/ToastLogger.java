/*
 * Writes toast logs to logcat under the tag Toast, with no debug check, and keeps a flag read
 * through isHookDisabled.
 */
package app.util.log;

import android.util.Log;

/**
 * toast组件的日志与开关
 */
public class ToastLogger {
    public static final String TAG = "Toast";
    /**
     * 为true时，通知关闭的情况下不再hook INotificationManager
     */
    public static boolean hookDisabled;

    public static void log(String msg) {
        Log.d(TAG, msg);
    }

    public static boolean isHookDisabled() {
        return hookDisabled;
    }
}
