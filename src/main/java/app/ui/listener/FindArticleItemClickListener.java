package app.ui.listener;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orange.rich.data.general.ArticlesInfoBean;
import com.orange.rich.fragment.FindArticleFragment;

import app.util.AnalyticsHelper;
import app.util.CommonUtils;
import f.c.a.a.a.e.d_2;

/**
 * 发现文章列表点击监听器
 */
public class FindArticleItemClickListener implements d_2 {
    public final FindArticleFragment findArticleFragment;

    public FindArticleItemClickListener(FindArticleFragment findArticleFragment) {
        this.findArticleFragment = findArticleFragment;
    }

    /**
     * Ads report a click, then open the fragment's ad link. Other articles open the news detail
     * page built from the article id.
     */
    @Override
    public void a(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (((ArticlesInfoBean) FindArticleFragment.getArticleAdapter(this.findArticleFragment).b().get(position)).isAd()) {
            AnalyticsHelper.reportAdClick(FindArticleFragment.getHostActivity(this.findArticleFragment), FindArticleFragment.getAdData(this.findArticleFragment));
            FindArticleFragment.setPageUrl(this.findArticleFragment, FindArticleFragment.getLinkUrl2(this.findArticleFragment));
        } else {
            // For an article id of 42, this builds the URL "news/detail?id=42".
            FindArticleFragment.setPageUrl(this.findArticleFragment, "news/detail?id=" + ((ArticlesInfoBean) FindArticleFragment.getArticleAdapter(this.findArticleFragment).b().get(position)).getId());
        }
        CommonUtils.openH5(FindArticleFragment.getPageUrl(this.findArticleFragment));
    }
}
