package app.login;

import com.orange.rich.data.HttpReqData;
import com.orange.rich.data.HttpReqModel;

import app.mvp.view.InsuranceProductPresenter;
import app.mvp.view.InsuranceView;
import app.net.api.ApiManager;
import app.net.rx.ErrorToastTransformer;
import app.net.rx.HttpTransformer;
import app.presenter.base.ApiPresenter;

public class InsurancePresenter extends ApiPresenter<InsuranceView> implements InsuranceProductPresenter {

    /**
     * The caller's loading flag is forwarded to subscribe, and the request body wraps a bare
     * Object.
     */
    public void loadInsuranceProducts(boolean loading) {
        HttpReqModel req = new HttpReqModel();
        req.setReqData(new HttpReqData(new Object()));
        g.a.c_2 flowable = ApiManager.getInstance().client.api.getInsuranceProduct(req)
                .a(new HttpTransformer())
                .a(new ErrorToastTransformer(true));
        InsuranceProductSubscriber subscriber = new InsuranceProductSubscriber(this, view);
        flowable.a((k.a.b_2) subscriber);
        subscribe(loading, subscriber);
    }
}
