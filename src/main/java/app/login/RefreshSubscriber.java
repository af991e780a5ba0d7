package app.login;

import app.net.rx.HttpSubscriber;

public class RefreshSubscriber extends HttpSubscriber<Object> {

    public final UpgradePresenter presenter;

    public RefreshSubscriber(UpgradePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object start) {
        presenter.view.onNoUpgrade();
    }
}
