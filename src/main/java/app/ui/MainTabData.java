package app.ui;

import app.client.core.util.ResultCallback;

import com.orange.rich.ui.activity.MainActivity;

public class MainTabData implements ResultCallback {

    public final MainActivity activity;
    public final int index;
    public final int count;
    public final String title;

    public MainTabData(MainActivity activity, int index, String title, int count) {
        this.activity = activity;
        this.index = index;
        this.title = title;
        this.count = count;
    }

    /**
     * The icon file is in place: show it on tab index (title holds its URL, count its state).
     */
    @Override
    public void onSuccess(String filePath) {
        activity.navigationGroup.loadIcon(index, title, count);
    }
}
