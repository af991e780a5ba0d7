/*
 * Connects NavigationLinearLayout selection to MainActivity, switching the shown fragment from the
 * old index to the new one.
 */
package app.ui;

import com.orange.rich.ui.activity.MainActivity;
import com.orange.rich.widget.NavigationLinearLayout;

public class NavigationSelectListener implements NavigationLinearLayout.NavigationListener {
    public final MainActivity activity;

    public NavigationSelectListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onNavigationSelected(int oldIdx, int newIdx) {
        // Reselecting the current index does nothing.
        if (oldIdx != newIdx) {
            MainActivity.switchFragment(activity, oldIdx, newIdx);
        }
    }
}
