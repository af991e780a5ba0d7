/*
 * Writes to logcat under the shared TAG, but only while isDebug is true.
 */
package app.util;

import android.util.Log;

/**
 * 日志工具
 */
public class LogUtil {
    public static String TAG = "eee";
    public static boolean isDebug = true;

    public static void debug(String msg) {
        if (isDebug) {
            Log.d(TAG, msg);
        }
    }

    public static void info(String msg) {
        if (isDebug) {
            Log.i(TAG, msg);
        }
    }

    /**
     * 分段打印超过logcat单条长度的日志
     */
    public static void logLong(String msg) {
        if (!isDebug || msg == null) {
            return;
        }
        // Example: a 7000-character message is written as chunks of 3000, 3000 and 1000.
        int max = 3000;
        for (int i = 0; i < msg.length(); i += max) {
            Log.i(TAG, msg.substring(i, Math.min(msg.length(), i + max)));
        }
    }
}
