package app.mvp.view;

import app.mvp.base.Presenter;

/**
 * Presenter bound to HomeView: first ads, unread count and upgrade check.
 */
public interface HomePresenter extends Presenter<HomeView> {

    void loadFirstAd();

    void loadUnread();

    void checkUpgrade();
}
