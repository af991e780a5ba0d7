/*
 * Subscriber for the logout request that calls onLogout on the SettingPresenter's view for each
 * value it receives.
 */
package app.login;

import app.net.rx.HttpSubscriber;

public class LogoutSubscriber extends HttpSubscriber<Object> {

    public final SettingPresenter presenter;

    public LogoutSubscriber(SettingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object data) {
        presenter.view.onLogout();
    }
}
