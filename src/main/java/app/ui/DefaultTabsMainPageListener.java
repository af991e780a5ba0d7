/*
 * Passes every tab index that MainPageFragment reports to MainActivity.dispatchTabCode together
 * with the held activity, with no range check here.
 */
package app.ui;

import com.orange.rich.fragment.MainPageFragment;
import com.orange.rich.ui.activity.MainActivity;

public class DefaultTabsMainPageListener implements MainPageFragment.TabSelectListener {

    public final MainActivity activity;

    public DefaultTabsMainPageListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelect(int index) {
        MainActivity.dispatchTabCode(activity, index);
    }
}
