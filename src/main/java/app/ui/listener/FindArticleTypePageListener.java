/*
 * Reports an analytics button event each time the find page's ViewPager settles on a tab, naming
 * the event after that tab's article type.
 */
package app.ui.listener;

import androidx.viewpager.widget.ViewPager;

import com.orange.rich.data.general.FindInfoData;
import com.orange.rich.fragment.FindFragment;

import java.util.List;

import app.util.AnalyticsHelper;

/**
 * 发现栏目选中改变监听器
 */
public class FindArticleTypePageListener implements ViewPager.OnPageChangeListener {
    public final FindFragment findFragment;
    /**
     * Entries are cast to FindInfoData.ArticleTypesBean and must follow the ViewPager's page
     * order, since the selected position indexes them.
     */
    public final List list;

    public FindArticleTypePageListener(FindFragment findFragment, List list) {
        this.findFragment = findFragment;
        this.list = list;
    }

    /**
     * Scroll progress is ignored; only a settled selection is reported.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int position) {
        // The tab name is wrapped in the same fixed prefix and suffix, and that text is passed as
        // both the event name and the label, with a fixed category between.
        AnalyticsHelper.reportButtonClick(this.findFragment.activity, "发现-" + ((FindInfoData.ArticleTypesBean) this.list.get(position)).getName() + "栏目按钮", "发现", "发现-" + ((FindInfoData.ArticleTypesBean) this.list.get(position)).getName() + "栏目按钮");
    }
}
