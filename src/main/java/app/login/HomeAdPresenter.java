/*
 * Fetches the bottom ad list and hands it to HomeAdSubscriber, which shows it through the view's
 * showAds; no loading indicator is requested.
 */
package app.login;

import com.orange.rich.data.HttpReqData;
import com.orange.rich.data.HttpReqModel;

import app.mvp.view.AdPresenter;
import app.mvp.view.AdView;
import app.net.api.ApiManager;
import app.net.rx.ErrorToastTransformer;
import app.net.rx.HttpTransformer;
import app.presenter.base.ApiPresenter;

import io.reactivex.Flowable;

public class HomeAdPresenter extends ApiPresenter<AdView> implements AdPresenter {

    @Override
    public void loadAds() {
        // Unlike AdPresenter.loadAds there is no try/catch here, so exceptions thrown while
        // building or subscribing reach the caller.
        HttpReqModel req = new HttpReqModel();
        req.setReqData(new HttpReqData(new Object()));
        Flowable flowable = ApiManager.getInstance().client.apiService.fetchBottomAds(req)
                .compose(new HttpTransformer())
                .compose(new ErrorToastTransformer(true));
        HomeAdSubscriber subscriber = new HomeAdSubscriber(this);
        flowable.subscribe(subscriber);
        subscribe(false, subscriber);
    }
}
