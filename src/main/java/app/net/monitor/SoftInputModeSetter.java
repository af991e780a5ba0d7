/*
 * Runnable that applies a stored soft input mode to an activity's window when run.
 */
package app.net.monitor;

import android.app.Activity;

public class SoftInputModeSetter implements Runnable{

    public final Activity activity;
    public final Object softInputMode;

    public SoftInputModeSetter(AppUtils.ActivityLifecycle outer, Activity activity, Object softInputMode) {
        this.activity = activity;
        this.softInputMode = softInputMode;
    }

    @Override
    public void run() {
        // softInputMode must hold an Integer, because the cast unboxes it.
        activity.getWindow().setSoftInputMode(((int) softInputMode));
    }
}
