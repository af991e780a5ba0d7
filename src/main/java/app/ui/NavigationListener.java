package app.ui;

import com.orange.rich.ui.activity.MainActivity;
import com.orange.rich.widget.NavigationLinearLayout;

public class NavigationListener implements NavigationLinearLayout.NavigationEventKey {
    public final MainActivity activity;

    public NavigationListener(MainActivity activity) {
        this.activity = activity;
    }
}
