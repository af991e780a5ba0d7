package app.login;

import app.net.rx.HttpSubscriber;

public class LogoutSubscriber extends HttpSubscriber<Object> {

    public final UpgradePresenter presenter;

    public LogoutSubscriber(UpgradePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object data) {
        presenter.view.onLogout();
    }
}
