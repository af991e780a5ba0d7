package app.presenter.base;

import com.orange.rich.data.net.req.LoginInitData;

import app.mvp.base.LoginInitView;
import app.net.rx.HttpSubscriber;

/**
 * Handles the login-init response for ApiPresenter. callback2 may be null; saving happens either
 * way.
 */
public class LoginInitSubscriber extends HttpSubscriber<LoginInitData> {

    public final ApiPresenter presenter;

    public final LoginInitView callback2;

    public LoginInitSubscriber(ApiPresenter presenter, LoginInitView callback2) {
        this.presenter = presenter;
        this.callback2 = callback2;
    }

    @Override
    public void onNext(LoginInitData data) {
        // Data is saved before the callback runs, so saved values are already in place when
        // onLoginInit runs.
        presenter.saveInitData(data);
        if (callback2 != null) {
            callback2.onLoginInit(data);
        }
    }

    /**
     * With no callback, errors stop here and nothing else is notified.
     */
    @Override
    public void handleError(Throwable e) {
        if (callback2 == null) {
            return;
        }
        callback2.onLoginFailed();
    }
}
