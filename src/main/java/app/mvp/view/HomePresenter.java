package app.mvp.view;

import app.mvp.base.Presenter;

/**
 * Presenter bound to HomeView; loads the bottom ads.
 */
public interface HomePresenter extends Presenter<HomeView> {

    void loadAds();
}
