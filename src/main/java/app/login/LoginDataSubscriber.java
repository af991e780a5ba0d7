package app.login;

import com.orange.rich.data.net.LoginData;

import app.net.rx.HttpSubscriber;

/**
 * Shows login data through LoginPresenter2's view. Unlike LoginSubscriber, it passes no view to
 * HttpSubscriber.
 */
public class LoginDataSubscriber extends HttpSubscriber<LoginData> {

    public final LoginPresenter2 presenter;

    public LoginDataSubscriber(LoginPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(LoginData data) {
        presenter.view.onUpdateNick(data);
    }
}
