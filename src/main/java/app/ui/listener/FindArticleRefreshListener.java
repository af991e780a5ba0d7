package app.ui.listener;

import androidx.annotation.NonNull;

import com.orange.rich.data.general.FindInfoData;
import com.orange.rich.fragment.FindArticleFragment;

import app.login.ArticlePresenter;
import f.i.a.b.b.a.f_2;
import f.i.a.b.b.c.e_2;

/**
 * 发现文章列表刷新监听器
 */
public class FindArticleRefreshListener implements e_2 {
    public final FindArticleFragment findArticleFragment;

    public FindArticleRefreshListener(FindArticleFragment findArticleFragment) {
        this.findArticleFragment = findArticleFragment;
    }

    @Override
    public void b(@NonNull f_2 refreshLayout) {
        // The page number is incremented before the load, so the request asks for the next page.
        // The selected type index must lie within the fetched article types.
        FindArticleFragment.incrementPageNo(this.findArticleFragment);
        ((ArticlePresenter) FindArticleFragment.getPresenter(this.findArticleFragment)).loadArticles(((FindInfoData.ArticleTypesBean) FindArticleFragment.getFindInfo(this.findArticleFragment).getArticleTypes().get(FindArticleFragment.getTypeIndex(this.findArticleFragment))).getId(), FindArticleFragment.getPageNo(this.findArticleFragment), true);
        this.findArticleFragment.mRefreshLayout.a();
    }
}
