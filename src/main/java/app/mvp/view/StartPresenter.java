package app.mvp.view;

import app.mvp.base.Presenter;

/**
 * Presenter bound to StartView; loads the start ads.
 */
public interface StartPresenter extends Presenter<StartView> {

    void loadAds();
}
