/*
 * Fetches the insurance product start data and passes it to InsuranceProductSubscriber, which
 * shows it on the view.
 */
package app.login;

import com.orange.rich.data.HttpReqData;
import com.orange.rich.data.HttpReqModel;

import app.mvp.view.InsuranceProductPresenter;
import app.mvp.view.InsuranceView;
import app.net.api.ApiManager;
import app.net.rx.ErrorToastTransformer;
import app.net.rx.HttpTransformer;
import app.presenter.base.ApiPresenter;

import io.reactivex.Flowable;

public class InsurancePresenter extends ApiPresenter<InsuranceView> implements InsuranceProductPresenter {

    /**
     * loading is forwarded to subscribe, so true makes the view show its loading state and false
     * does not. The current view is also handed to the subscriber.
     */
    public void loadInsuranceProducts(boolean loading) {
        HttpReqModel req = new HttpReqModel();
        req.setReqData(new HttpReqData(new Object()));
        Flowable flowable = ApiManager.getInstance().client.apiService.fetchInsuranceInit(req)
                .compose(new HttpTransformer())
                .compose(new ErrorToastTransformer(true));
        InsuranceProductSubscriber subscriber = new InsuranceProductSubscriber(this, view);
        flowable.subscribe(subscriber);
        subscribe(loading, subscriber);
    }
}
