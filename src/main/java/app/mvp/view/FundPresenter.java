/*
 * Presenter marker bound through its type parameter to FundView.
 */
package app.mvp.view;

import app.mvp.base.Presenter;

public interface FundPresenter extends Presenter<FundView>{
}
