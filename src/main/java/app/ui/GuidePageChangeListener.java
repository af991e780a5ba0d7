/*
 * Keeps the guide screen's position dots in step with the pager: each page selection passes the
 * new index to GuideActivity.updatePoints, and scroll callbacks are ignored.
 */
package app.ui;

import androidx.viewpager.widget.ViewPager;

import com.orange.rich.ui.activity.GuideActivity;

/**
 * 选择图片时动态改变点
 */
public class GuidePageChangeListener implements ViewPager.OnPageChangeListener {

    public final GuideActivity activity;

    public GuidePageChangeListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // position is the zero-based index of the page that became selected.
        GuideActivity.updatePoints(activity, position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
