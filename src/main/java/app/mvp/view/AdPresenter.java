package app.mvp.view;

import app.mvp.base.Presenter;

/**
 * Presenter bound to AdView; it adds no methods of its own.
 */
public interface AdPresenter extends Presenter<AdView> {
}
