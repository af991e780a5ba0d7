package app.mvp.view;

import app.mvp.base.Presenter;

/**
 * Presenter bound to FundView.
 */
public interface FundProductPresenter extends Presenter<FundView> {
}
