/*
 * Runnable that continues startup by calling StartActivity.startConfiguration with the activity
 * held by its StartSubscriber.
 */
package app.ui;

import com.orange.rich.ui.activity.StartActivity;

public class StartRedirectTask implements Runnable {
    public final StartSubscriber holder;

    public StartRedirectTask(StartSubscriber holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        StartActivity.startConfiguration(holder.activity);
    }
}
