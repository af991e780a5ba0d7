package app.mvp.view;

import app.mvp.base.Presenter;

/**
 * Presenter bound to StartView; it adds no methods of its own.
 */
public interface StartPresenter extends Presenter<StartView> {
}
