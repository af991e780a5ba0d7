package app.ui;

import com.orange.rich.ui.activity.StartActivity;

public class StartSubscriber implements g.a.c.c_2 {

    public final StartActivity activity;

    public StartSubscriber(StartActivity act) {
        activity = act;
    }

    @Override
    public void accept(Object granted) throws Exception {
        StartActivity.getHandler(activity).postDelayed(new StartRedirectTask(this), 1000);
    }
}
