/*
 * Requests the start-screen ads and passes the list to AdListSubscriber, which shows it on the
 * view. The subscriber is started first and then tracked by the presenter, with no loading
 * indicator requested.
 */
package app.login;

import com.orange.rich.data.HttpReqData;
import com.orange.rich.data.HttpReqModel;

import app.mvp.view.StartPresenter;
import app.mvp.view.StartView;
import app.net.api.ApiManager;
import app.net.rx.ErrorToastTransformer;
import app.net.rx.HttpTransformer;
import app.presenter.base.ApiPresenter;

import io.reactivex.Flowable;

public class AdPresenter extends ApiPresenter<StartView> implements StartPresenter {

    @Override
    public void loadAds() {
        // Exceptions thrown while building or subscribing are only printed, so in that case the
        // view gets no showStartAds call at all.
        try {
            HttpReqModel req = new HttpReqModel();
            req.setReqData(new HttpReqData(new Object()));
            Flowable flowable = ApiManager.getInstance().client.apiService.fetchStartAds(req)
                    .compose(new HttpTransformer())
                    .compose(new ErrorToastTransformer(true));
            AdListSubscriber subscriber = new AdListSubscriber(this);
            flowable.subscribe(subscriber);
            subscribe(false, subscriber);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
