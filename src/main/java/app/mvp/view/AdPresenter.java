package app.mvp.view;

import app.mvp.base.Presenter;

/**
 * Presenter bound to AdView; loads the bottom navigation ads.
 */
public interface AdPresenter extends Presenter<AdView> {

    void loadAds();
}
