/*
 * Download callback for one navigation tab icon. It records the MainActivity, tab index, icon url
 * and state when created, and onSuccess hands those stored values to navigationGroup.loadIcon.
 */
package app.ui;

import app.client.core.util.ResultCallback;

import com.orange.rich.ui.activity.MainActivity;

public class NavigationIconCallback implements ResultCallback {

    public final MainActivity activity;
    public final int index;
    public final int state;
    public final String url;

    public NavigationIconCallback(MainActivity activity, int index, String url, int state) {
        this.activity = activity;
        this.index = index;
        this.url = url;
        this.state = state;
    }

    /**
     * The icon file is in place: show it on tab index.
     */
    @Override
    public void onSuccess(String filePath) {
        activity.navigationGroup.loadIcon(index, url, state);
    }
}
