package app.login;

import com.orange.rich.data.general.ArticlesInfoBean;

import app.mvp.view.ArticleListView;
import app.net.rx.HttpSubscriber;

import java.util.List;

public class ArticleListSubscriber extends HttpSubscriber<List<ArticlesInfoBean>> {

    public final ArticlePresenter presenter;

    public final boolean refresh;

    public ArticleListSubscriber(ArticlePresenter presenter, boolean refresh) {
        this.presenter = presenter;
        this.refresh = refresh;
    }

    /**
     * ArticlePresenter types view as ArticleListView, so this cast matches it.
     */
    @Override
    public void onNext(List<ArticlesInfoBean> info) {
        ((ArticleListView)presenter.view).showArticles(info, refresh);
    }

    /**
     * Only delegates to HttpSubscriber. No view is passed to the superclass here.
     */
    @Override
    public void onError(Throwable th) {
        super.onError(th);
    }
}
