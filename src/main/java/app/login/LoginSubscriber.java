/*
 * Shows login data on LoginPresenter's view. On failure it first shows the error's message, which
 * may be null, and then lets HttpSubscriber handle the error.
 */
package app.login;

import com.orange.rich.data.net.LoginData;

import app.mvp.base.BaseView;
import app.net.rx.HttpSubscriber;

public class LoginSubscriber extends HttpSubscriber<LoginData> {

    public final LoginPresenter presenter;

    public LoginSubscriber(LoginPresenter presenter, BaseView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable th) {
        presenter.view.showMessage(th.getMessage());
        super.onError(th);
    }

    @Override
    public void onNext(LoginData info) {
        presenter.view.showLogin(info);
    }
}
