/*
 * Settings-screen presenter with two requests, an upgrade check and logout. Each is wrapped in
 * HttpReqModel, run through HttpTransformer and then ErrorToastTransformer(true), and delivered to
 * a subscriber that holds this presenter. The upgrade check matches MainPagePresenter's but
 * reports to UpgradeAppSubscriber, and the logout result reaches the view through
 * LogoutSubscriber.
 */
package app.login;

import com.orange.rich.app.App;
import com.orange.rich.data.HttpReqData;
import com.orange.rich.data.HttpReqModel;
import com.orange.rich.data.net.req.UpgradeAppReqWithData;

import app.mvp.view.UpgradeCheckPresenter;
import app.mvp.view.UpgradeCheckView;
import app.net.api.ApiManager;
import app.net.rx.ErrorToastTransformer;
import app.net.rx.HttpTransformer;
import app.presenter.base.ApiPresenter;
import app.util.CommonUtils;

import io.reactivex.Flowable;

import java.util.Locale;

public class SettingPresenter extends ApiPresenter<UpgradeCheckView> implements UpgradeCheckPresenter {

    @Override
    public void checkUpgrade() {
        HttpReqModel httpReqModel = new HttpReqModel();
        UpgradeAppReqWithData data = new UpgradeAppReqWithData();
        data.setVersionCode(CommonUtils.getVersionCode(App.instance));
        String channelName = CommonUtils.getChannelName(App.instance);
        // A null channel falls back to "GUANGWANG". The code is always sent upper-cased, so a
        // channel "abc" is sent as "ABC".
        if (channelName == null)
            channelName = "GUANGWANG";
        // Locale.ROOT keeps the upper-casing the same on every device locale, so letters such as i
        // are not changed by locale-specific case rules.
        data.setChannelCode(channelName.toUpperCase(Locale.ROOT));
        httpReqModel.setReqData(new HttpReqData(data));
        Flowable flowable = ApiManager.getInstance().client.apiService.checkUpgrade(httpReqModel)
                .compose(new HttpTransformer())
                .compose(new ErrorToastTransformer(true));
        UpgradeAppSubscriber subscriber = new UpgradeAppSubscriber(this);
        flowable.subscribe(subscriber);
        subscribe(false, subscriber);
    }

    @Override
    public void logout() {
        HttpReqModel httpReqModel = new HttpReqModel();
        // Logout carries no fields, so a bare Object is the request data.
        httpReqModel.setReqData(new HttpReqData(new Object()));
        Flowable flowable = ApiManager.getInstance().client.apiService.logout(httpReqModel)
                .compose(new HttpTransformer())
                .compose(new ErrorToastTransformer(true));
        // LogoutSubscriber reads this presenter's view field when each value arrives.
        LogoutSubscriber subscriber = new LogoutSubscriber(this);
        flowable.subscribe(subscriber);
        subscribe(false, subscriber);
    }
}
