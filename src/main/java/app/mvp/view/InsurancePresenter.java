/*
 * Presenter marker bound through its type parameter to InsuranceView.
 */
package app.mvp.view;

import app.mvp.base.Presenter;

public interface InsurancePresenter extends Presenter<InsuranceView> {
}
