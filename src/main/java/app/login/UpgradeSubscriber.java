package app.login;

import com.orange.rich.data.net.UpgradeAppData;

import app.net.rx.HttpSubscriber;

public class UpgradeSubscriber extends HttpSubscriber<UpgradeAppData> {

    public final MainPagePresenter presenter;

    public UpgradeSubscriber(MainPagePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(UpgradeAppData bean) {
        // Forwards the upgrade data from MainPagePresenter.checkUpgrade to the view's showUpgrade.
        presenter.view.showUpgrade(bean);
    }
}
