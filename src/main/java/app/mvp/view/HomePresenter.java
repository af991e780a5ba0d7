package app.mvp.view;

import app.mvp.base.Presenter;

/**
 * Presenter bound to HomeView; it adds no methods of its own.
 */
public interface HomePresenter extends Presenter<HomeView> {
}
