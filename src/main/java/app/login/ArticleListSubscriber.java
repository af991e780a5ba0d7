/*
 * Passes a fetched article page to the view, together with the refresh flag given to
 * ArticlePresenter.loadArticles.
 */
package app.login;

import com.orange.rich.data.general.ArticlesInfoBean;

import app.net.rx.HttpSubscriber;

import java.util.List;

public class ArticleListSubscriber extends HttpSubscriber<List<ArticlesInfoBean>> {

    public final ArticlePresenter presenter;

    public final boolean refresh;

    public ArticleListSubscriber(ArticlePresenter presenter, boolean refresh) {
        this.presenter = presenter;
        this.refresh = refresh;
    }

    @Override
    public void onNext(List<ArticlesInfoBean> info) {
        presenter.view.showArticles(info, refresh);
    }

    /**
     * Adds nothing to HttpSubscriber's own handling, and a failed request never reaches
     * showArticles.
     */
    @Override
    public void onError(Throwable th) {
        super.onError(th);
    }
}
