/*
 * Home-page presenter that fires three independent requests: first ads, unread, and an upgrade
 * check. Each one wraps its payload in HttpReqModel, runs the call through HttpTransformer and
 * then ErrorToastTransformer(true), and subscribes a subscriber built around this presenter. That
 * subscriber is then handed to the inherited subscribe(false, ...).
 */
package app.login;

import com.orange.rich.app.App;
import com.orange.rich.data.HttpReqData;
import com.orange.rich.data.HttpReqModel;
import com.orange.rich.data.net.req.UpgradeAppReqWithData;

import app.mvp.view.HomePresenter;
import app.mvp.view.HomeView;
import app.net.api.ApiManager;
import app.net.rx.ErrorToastTransformer;
import app.net.rx.HttpTransformer;
import app.presenter.base.ApiPresenter;
import app.util.CommonUtils;

import io.reactivex.Flowable;

import java.util.Locale;

public class MainPagePresenter extends ApiPresenter<HomeView> implements HomePresenter {

    @Override
    public void loadFirstAd() {
        HttpReqModel req = new HttpReqModel();
        // These calls need no fields, so a bare Object is sent as the request data.
        req.setReqData(new HttpReqData(new Object()));
        Flowable flowable = ApiManager.getInstance().client.apiService.fetchFirstAds(req)
                .compose(new HttpTransformer())
                .compose(new ErrorToastTransformer(true));
        FirstAdSubscriber subscriber = new FirstAdSubscriber(this);
        flowable.subscribe(subscriber);
        subscribe(false, subscriber);
    }

    @Override
    public void loadUnread() {
        HttpReqModel req = new HttpReqModel();
        req.setReqData(new HttpReqData(new Object()));
        Flowable flowable = ApiManager.getInstance().client.apiService.fetchUnread(req)
                .compose(new HttpTransformer())
                .compose(new ErrorToastTransformer(true));
        UnReadSubscriber subscriber = new UnReadSubscriber(this);
        flowable.subscribe(subscriber);
        subscribe(false, subscriber);
    }

    @Override
    public void checkUpgrade() {
        HttpReqModel httpReqModel = new HttpReqModel();
        UpgradeAppReqWithData data = new UpgradeAppReqWithData();
        // The version code and channel come from App.instance. A null channel falls back to
        // "GUANGWANG", and toUpperCase(Locale.ROOT) keeps the mapping independent of the device
        // locale, so "abc" is sent as "ABC" on any locale.
        data.setVersionCode(CommonUtils.getVersionCode(App.instance));
        String channelName = CommonUtils.getChannelName(App.instance);
        if (channelName == null)
            channelName = "GUANGWANG";
        data.setChannelCode(channelName.toUpperCase(Locale.ROOT));
        httpReqModel.setReqData(new HttpReqData(data));
        Flowable flowable = ApiManager.getInstance().client.apiService.checkUpgrade(httpReqModel)
                .compose(new HttpTransformer())
                .compose(new ErrorToastTransformer(true));
        // Here the result goes to UpgradeSubscriber, while SettingPresenter's identical request
        // goes to UpgradeAppSubscriber.
        UpgradeSubscriber subscriber = new UpgradeSubscriber(this);
        flowable.subscribe(subscriber);
        subscribe(false, subscriber);
    }
}
