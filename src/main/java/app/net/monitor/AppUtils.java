/*
 * Main-thread helpers and the application Context, plus lifecycle callbacks that save an
 * activity's soft input mode on its decor view and hide the keyboard when it stops. When the
 * activity resumes, they post a delayed SoftInputModeSetter with the saved mode.
 */
package app.net.monitor;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager;

import com.orange.rich.app.App;

/**
 * 主线程Handler、应用Context与Activity生命周期回调
 */
public final class AppUtils {
    /**
     * Tied to the main Looper, so work posted here runs on the UI thread whoever posts it.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private AppUtils() {
    }

    public static Context getContext() {
        return App.instance;
    }

    public static void runOnUiThread(Runnable runnable) {
        // On the main thread the runnable runs synchronously; from any other thread it is queued
        // to run later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    /**
     * Activity不可见时保存其软键盘模式并隐藏软键盘，恢复可见后还原
     */
    public static class ActivityLifecycle implements Application.ActivityLifecycleCallbacks {
        public static final int KEY_SOFT_INPUT_MODE = -123;

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            Object softInputMode = activity.getWindow().getDecorView().getTag(KEY_SOFT_INPUT_MODE);
            // Before the first onActivityStopped the tag is null rather than an Integer, so
            // nothing is scheduled; afterwards the setter runs 100 ms later.
            if (softInputMode instanceof Integer) {
                mainHandler.postDelayed(new SoftInputModeSetter(this, activity, softInputMode), 100);
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // The mode is read and saved before it is replaced with always-hidden, or the original
            // value would be lost.
            int softInputMode = activity.getWindow().getAttributes().softInputMode;
            activity.getWindow().getDecorView().setTag(KEY_SOFT_INPUT_MODE, softInputMode);
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
