package app.mvp.view;

import app.mvp.base.Presenter;

/**
 * Presenter bound to InsuranceView.
 */
public interface InsuranceProductPresenter extends Presenter<InsuranceView> {
}
