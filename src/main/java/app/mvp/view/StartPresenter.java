package app.mvp.view;

import app.mvp.base.Presenter;

/**
 * Presenter bound to StartView: first ads, unread count and upgrade check.
 */
public interface StartPresenter extends Presenter<StartView> {

    void loadFirstAd();

    void loadUnread();

    void checkUpgrade();
}
