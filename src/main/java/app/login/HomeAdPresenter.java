package app.login;

import com.orange.rich.data.HttpReqData;
import com.orange.rich.data.HttpReqModel;

import app.mvp.view.AdLoadPresenter;
import app.mvp.view.AdView;
import app.net.api.ApiManager;
import app.net.rx.ErrorToastTransformer;
import app.net.rx.HttpTransformer;
import app.presenter.base.ApiPresenter;

public class HomeAdPresenter extends ApiPresenter<AdView> implements AdLoadPresenter {

    @Override
    public void loadAds() {
        // Sends an HttpReqData that wraps a bare Object. subscribe is called with loading false.
        HttpReqModel req = new HttpReqModel();
        req.setReqData(new HttpReqData(new Object()));
        g.a.c_2 flowable = ApiManager.getInstance().client.api.getAds(req)
                .a(new HttpTransformer())
                .a(new ErrorToastTransformer(true));
        HomeAdSubscriber subscriber = new HomeAdSubscriber(this);
        flowable.a((k.a.b_2) subscriber);
        subscribe(false, subscriber);
    }
}
