package app.mvp.view;

import app.mvp.base.Presenter;

/**
 * Presenter bound to FindView.
 */
public interface FindInfoPresenter extends Presenter<FindView> {
}
