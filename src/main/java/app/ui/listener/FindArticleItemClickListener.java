/*
 * Opens the tapped row of the find article list. Ad rows are reported to analytics and open the
 * fragment's link URL, while article rows open a detail path built from the article id. The chosen
 * URL is first stored in the fragment's pageUrl.
 */
package app.ui.listener;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.orange.rich.fragment.FindArticleFragment;

import app.util.AnalyticsHelper;
import app.util.CommonUtils;

/**
 * 发现文章列表点击监听器
 */
public class FindArticleItemClickListener implements OnItemClickListener {
    public final FindArticleFragment findArticleFragment;

    public FindArticleItemClickListener(FindArticleFragment findArticleFragment) {
        this.findArticleFragment = findArticleFragment;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Ad rows and article rows share one adapter, and isAd picks the branch.
        if (this.findArticleFragment.articleAdapter.getData().get(position).isAd()) {
            // An ad row reports the fragment's single adData, not an object taken from the row.
            AnalyticsHelper.reportAdClick(this.findArticleFragment.activity, this.findArticleFragment.adData);
            this.findArticleFragment.pageUrl = this.findArticleFragment.linkUrl;
        } else {
            // The path is relative and built from the id, e.g. id 42 gives news/detail?id=42.
            this.findArticleFragment.pageUrl = "news/detail?id=" + this.findArticleFragment.articleAdapter.getData().get(position).getId();
        }
        // pageUrl lives on the fragment, so the last opened URL stays there after the click.
        CommonUtils.openH5(this.findArticleFragment.pageUrl);
    }
}
