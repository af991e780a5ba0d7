/*
 * Implements NavigationLinearLayout.NavigationEventKey and only stores the MainActivity given; it
 * declares no methods itself.
 */
package app.ui;

import com.orange.rich.ui.activity.MainActivity;
import com.orange.rich.widget.NavigationLinearLayout;

public class MainNavigationEventKey implements NavigationLinearLayout.NavigationEventKey {
    public final MainActivity activity;

    public MainNavigationEventKey(MainActivity activity) {
        this.activity = activity;
    }
}
