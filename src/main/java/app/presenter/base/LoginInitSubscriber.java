/*
 * Receives the app init response for ApiPresenter.loadInitData, stores it through saveInitData,
 * and reports success or failure to an optional callback.
 */
package app.presenter.base;

import com.orange.rich.data.net.req.LoginInitData;

import app.mvp.base.LoginInitView;
import app.net.rx.HttpSubscriber;

/**
 * Handles the login-init response for ApiPresenter. callback may be null; saving happens either
 * way.
 */
public class LoginInitSubscriber extends HttpSubscriber<LoginInitData> {

    public final ApiPresenter presenter;

    public final LoginInitView callback;

    public LoginInitSubscriber(ApiPresenter presenter, LoginInitView callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public void onNext(LoginInitData data) {
        // Saving comes before the callback, so the stored entries are already in place when
        // onLoginInit runs.
        presenter.saveInitData(data);
        if (callback != null) {
            callback.onLoginInit(data);
        }
    }

    @Override
    public void handleError(Throwable e) {
        // With no callback, the failure goes unreported here.
        if (callback == null) {
            return;
        }
        callback.onLoginFailed();
    }
}
