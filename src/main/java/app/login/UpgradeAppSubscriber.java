package app.login;

import com.orange.rich.data.net.UpgradeAppData;

import app.net.rx.HttpSubscriber;

/**
 * Forwards the upgrade data from SettingPresenter.checkUpgrade to the view's showUpgradeInfo.
 */
public class UpgradeAppSubscriber extends HttpSubscriber<UpgradeAppData> {

    public final SettingPresenter presenter;

    public UpgradeAppSubscriber(SettingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(UpgradeAppData bean) {
        presenter.view.showUpgradeInfo(bean);
    }
}
