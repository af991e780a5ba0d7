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

public class ArticlePresenter extends ApiPresenter<ArticleListView> implements ArticleListPresenter {

    public void loadArticles(String type, int page, boolean refresh) {
        HttpReqModel req = new HttpReqModel();
        CommonReqData data = new CommonReqData();
        data.setTypeId(type);
        data.setPageNumber(page);
        // Page size is fixed at 10, and page is sent unchanged. refresh stays with the subscriber
        // and is not sent in the request.
        data.setPageSize(10);
        req.setReqData(new HttpReqData(data));
        g.a.c_2 flowable = ApiManager.getInstance().client.api.getArticles(req)
                .a(new HttpTransformer())
                .a(new ErrorToastTransformer(true));
        ArticleListSubscriber subscriber = new ArticleListSubscriber(this, refresh);
        flowable.a((k.a.b_2) subscriber);
        subscribe(false, subscriber);
    }
}
