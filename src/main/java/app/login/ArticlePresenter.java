/*
 * Builds one paged article request per call and routes the result to ArticleListSubscriber, which
 * carries the refresh flag through to the view.
 */
package app.login;

import com.orange.rich.data.HttpReqData;
import com.orange.rich.data.HttpReqModel;
import com.orange.rich.data.net.req.CommonReqData;

import app.mvp.view.ArticleListPresenter;
import app.mvp.view.ArticleListView;
import app.net.api.ApiManager;
import app.net.rx.ErrorToastTransformer;
import app.net.rx.HttpTransformer;
import app.presenter.base.ApiPresenter;

import io.reactivex.Flowable;

public class ArticlePresenter extends ApiPresenter<ArticleListView> implements ArticleListPresenter {

    /**
     * refresh is not part of the request and only travels to showArticles. For example, page 3
     * sends pageNumber 3 with pageSize 10, and every call uses that same page size.
     */
    public void loadArticles(String type, int page, boolean refresh) {
        HttpReqModel req = new HttpReqModel();
        CommonReqData data = new CommonReqData();
        data.setTypeId(type);
        data.setPageNumber(page);
        data.setPageSize(10);
        req.setReqData(new HttpReqData(data));
        Flowable flowable = ApiManager.getInstance().client.apiService.fetchArticles(req)
                .compose(new HttpTransformer())
                .compose(new ErrorToastTransformer(true));
        ArticleListSubscriber subscriber = new ArticleListSubscriber(this, refresh);
        flowable.subscribe(subscriber);
        // false is passed here, so article pages never make the view show its loading state.
        subscribe(false, subscriber);
    }
}
