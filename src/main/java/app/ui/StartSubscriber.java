/*
 * RxJava consumer on the start screen that, whatever value it receives, schedules
 * StartRedirectTask on the activity's handler one second later.
 */
package app.ui;

import com.orange.rich.ui.activity.StartActivity;

import io.reactivex.functions.Consumer;

public class StartSubscriber implements Consumer {

    public final StartActivity activity;

    public StartSubscriber(StartActivity act) {
        activity = act;
    }

    @Override
    public void accept(Object granted) throws Exception {
        StartActivity.getHandler(activity).postDelayed(new StartRedirectTask(this), 1000);
    }
}
