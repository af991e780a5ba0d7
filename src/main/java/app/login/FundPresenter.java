/*
 * Loads the fund page data in one request and passes the response to FundProductSubscriber, which
 * shows it through the view's showFundProduct.
 */
package app.login;

import com.orange.rich.data.HttpReqData;
import com.orange.rich.data.HttpReqModel;

import app.mvp.view.FundProductPresenter;
import app.mvp.view.FundView;
import app.net.api.ApiManager;
import app.net.rx.ErrorToastTransformer;
import app.net.rx.HttpTransformer;
import app.presenter.base.ApiPresenter;

import io.reactivex.Flowable;

public class FundPresenter extends ApiPresenter<FundView> implements FundProductPresenter {

    /**
     * The payload is a bare Object with no fields set. loading only controls whether subscribe
     * asks the view for its loading state, and the current view goes to the subscriber.
     */
    public void loadFundProducts(boolean loading) {
        HttpReqModel req = new HttpReqModel();
        req.setReqData(new HttpReqData(new Object()));
        Flowable flowable = ApiManager.getInstance().client.apiService.fetchFundPage(req)
                .compose(new HttpTransformer())
                .compose(new ErrorToastTransformer(true));
        FundProductSubscriber subscriber = new FundProductSubscriber(this, view);
        flowable.subscribe(subscriber);
        subscribe(loading, subscriber);
    }
}
