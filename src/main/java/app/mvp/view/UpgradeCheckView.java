package app.mvp.view;

import com.orange.rich.data.net.UpgradeAppData;

import app.mvp.base.BaseView;

/**
 * Settings screen: the upgrade info, and onLogout once the logout request succeeds.
 */
public interface UpgradeCheckView extends BaseView {
    void showUpgradeInfo(UpgradeAppData upgradeAppData);

    void onLogout();
}
