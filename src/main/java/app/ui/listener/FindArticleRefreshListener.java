/*
 * Loads the next article page when the list is pulled up. The fragment's page number goes up by
 * one, the presenter is asked for that page of the selected article type, then the load-more
 * indicator is stopped.
 */
package app.ui.listener;

import androidx.annotation.NonNull;

import com.orange.rich.fragment.FindArticleFragment;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

/**
 * 发现文章列表刷新监听器
 */
public class FindArticleRefreshListener implements OnLoadMoreListener {
    public final FindArticleFragment findArticleFragment;

    public FindArticleRefreshListener(FindArticleFragment findArticleFragment) {
        this.findArticleFragment = findArticleFragment;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // pageNo is raised before the request, so the first load-more after page 1 asks for page
        // 2.
        this.findArticleFragment.pageNo++;
        // articleTypeIndex must be a valid index into the article types, or get throws
        // IndexOutOfBoundsException.
        this.findArticleFragment.presenter.loadArticles(this.findArticleFragment.findInfo.getArticleTypes().get(this.findArticleFragment.articleTypeIndex).getId(), this.findArticleFragment.pageNo, true);
        // finishLoadMore runs right after the request is issued, not when its result arrives.
        this.findArticleFragment.mRefreshLayout.finishLoadMore();
    }
}
