package app.login;

import com.orange.rich.data.HttpReqData;
import com.orange.rich.data.HttpReqModel;

import app.mvp.view.FindInfoPresenter;
import app.mvp.view.FindView;
import app.net.api.ApiManager;
import app.net.rx.ErrorToastTransformer;
import app.net.rx.HttpTransformer;
import app.presenter.base.ApiPresenter;

public class FindPresenter extends ApiPresenter<FindView> implements FindInfoPresenter {

    /**
     * The caller's loading flag is forwarded to subscribe, and the request body wraps a bare
     * Object.
     */
    public void loadFindInfo(boolean loading) {
        HttpReqModel req = new HttpReqModel();
        req.setReqData(new HttpReqData(new Object()));
        g.a.c_2 flowable = ApiManager.getInstance().client.api.getFindInfo(req)
                .a(new HttpTransformer())
                .a(new ErrorToastTransformer(true));
        FindInfoSubscriber subscriber = new FindInfoSubscriber(this, view);
        flowable.a((k.a.b_2) subscriber);
        subscribe(loading, subscriber);
    }

}
