/*
 * Switches the top bar's background by scroll position. It uses theme blue once the content has
 * scrolled down at all, and the transparent top-bar colour when back at the top.
 */
package app.ui.listener;

import androidx.core.widget.NestedScrollView;

import com.orange.rich.R;
import com.orange.rich.fragment.MainPageFragment;

public class ScrollBackgroundListener implements NestedScrollView.OnScrollChangeListener {
    public final MainPageFragment fragment;

    public ScrollBackgroundListener(MainPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Only scrollY is checked, so a one-pixel scroll already switches to blue. The background
        // resource is set again on every scroll event.
        if (scrollY > 0) {
            fragment.topLl.setBackgroundResource(R.color.theme_blue);
        } else {
            fragment.topLl.setBackgroundResource(R.color.top_bar_transparent);
        }
    }
}
