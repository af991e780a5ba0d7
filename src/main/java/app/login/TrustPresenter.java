package app.login;

import app.mvp.base.Presenter;
import app.mvp.view.FundListBaseView;
import app.presenter.base.ApiPresenter;

/**
 * Adds nothing to ApiPresenter; it only binds it to FundListBaseView.
 */
public class TrustPresenter extends ApiPresenter<FundListBaseView> implements Presenter<FundListBaseView> {

}
