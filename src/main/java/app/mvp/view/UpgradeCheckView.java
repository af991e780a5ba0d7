package app.mvp.view;

import com.orange.rich.data.net.UpgradeAppData;

import app.mvp.base.BaseView;

/**
 * Upgrade info and onNoUpgrade are separate callbacks for the two outcomes.
 */
public interface UpgradeCheckView extends BaseView {
    void showUpgradeInfo(UpgradeAppData upgradeAppData);

    void onNoUpgrade();
}
