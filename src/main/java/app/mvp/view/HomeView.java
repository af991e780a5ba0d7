package app.mvp.view;

import com.orange.rich.data.general.FirstAdData;
import com.orange.rich.data.net.UnReadData;
import com.orange.rich.data.net.UpgradeAppData;

import app.mvp.base.BaseView;

/**
 * Home page view for the first ad, unread data, upgrade info and completion.
 */
public interface HomeView extends BaseView {
    void showFirstAd(FirstAdData firstAdData);

    void showUnRead(UnReadData unReadData);

    void showUpgrade(UpgradeAppData upgradeAppData);

    void onStartComplete();
}
