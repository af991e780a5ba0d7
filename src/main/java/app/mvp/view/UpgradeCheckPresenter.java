package app.mvp.view;

import app.mvp.base.Presenter;

/**
 * Presenter bound to UpgradeCheckView: upgrade check and logout.
 */
public interface UpgradeCheckPresenter extends Presenter<UpgradeCheckView> {

    void checkUpgrade();

    void logout();
}
