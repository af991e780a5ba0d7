package app.login;

import app.mvp.base.Presenter;
import app.mvp.view.InsuranceBaseView;
import app.presenter.base.ApiPresenter;

/**
 * Adds nothing to ApiPresenter; it only binds it to InsuranceBaseView.
 */
public class LoanPresenter extends ApiPresenter<InsuranceBaseView> implements Presenter<InsuranceBaseView> {

}
