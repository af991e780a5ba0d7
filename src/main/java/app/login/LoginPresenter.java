/*
 * Drives SMS login. sendSmsCode requests a code for a mobile number, and login sends that number
 * with the code and device details. Each method builds its payload, starts the request and then
 * tracks the subscriber; only login asks the view for a loading state.
 */
package app.login;

import android.os.Build;

import com.orange.rich.app.App;
import com.orange.rich.data.HttpReqData;
import com.orange.rich.data.HttpReqModel;
import com.orange.rich.data.net.req.LoginReqData;
import com.orange.rich.data.net.req.LoginVerifyReqWithData;

import app.mvp.view.LoginView;
import app.mvp.view.SmsLoginPresenter;
import app.net.api.ApiManager;
import app.net.rx.ErrorToastTransformer;
import app.net.rx.HttpTransformer;
import app.presenter.base.ApiPresenter;
import app.util.CommonUtils;

import core.config.store.ConfigStore;

import io.reactivex.Flowable;

public class LoginPresenter extends ApiPresenter<LoginView> implements SmsLoginPresenter {
    @Override
    public void sendSmsCode(String mobile) {
        HttpReqModel req = new HttpReqModel();
        LoginVerifyReqWithData data = new LoginVerifyReqWithData();
        data.setMobile(mobile);
        // The purpose key is the fixed string "LOGIN" for every code request from this presenter.
        data.setTempKey("LOGIN");
        req.setReqData(new HttpReqData(data));
        Flowable flowable = ApiManager.getInstance().client.apiService.sendSms(req)
                .compose(new HttpTransformer())
                .compose(new ErrorToastTransformer(true));
        // On success SmsCodeSubscriber only dismisses the view's dialog.
        SmsCodeSubscriber subscriber = new SmsCodeSubscriber(this);
        flowable.subscribe(subscriber);
        subscribe(false, subscriber);
    }

    @Override
    public void login(String mobile, String code) {
        HttpReqModel req = new HttpReqModel();
        LoginReqData data = new LoginReqData();
        data.setMobile(mobile);
        data.setValidCode(code);
        String channelName = CommonUtils.getChannelName(App.instance);
        // When no channel name is found, the fixed fallback "guanWang" is sent as the device
        // source instead.
        if (channelName == null)
            channelName = "guanWang";
        data.setDeviceSource(channelName);
        StringBuilder sb = new StringBuilder();
        // Joins manufacturer and release with a single space, so manufacturer M on release 10
        // sends "M 10".
        sb.append(Build.MANUFACTURER).append(" ").append(Build.VERSION.RELEASE);
        data.setSysVersion(sb.toString());
        // A token that was never stored is sent as an empty string, not null.
        data.setDeviceToken(ConfigStore.getKeptString("deviceToken", ""));
        data.setDeviceModel(Build.MODEL);
        req.setReqData(new HttpReqData(data));
        Flowable flowable = ApiManager.getInstance().client.apiService.login(req)
                .compose(new HttpTransformer())
                .compose(new ErrorToastTransformer(true));
        LoginSubscriber subscriber = new LoginSubscriber(this, view);
        flowable.subscribe(subscriber);
        // true here, so the view shows its loading state while the login runs.
        subscribe(true, subscriber);
    }
}
