/*
 * Adds no members and inherits ApiPresenter's init loading and subscription tracking for
 * AccountListBaseView.
 */
package app.login;

import app.mvp.base.Presenter;
import app.mvp.view.AccountListBaseView;
import app.presenter.base.ApiPresenter;

public class BannerPresenter extends ApiPresenter<AccountListBaseView> implements Presenter<AccountListBaseView> {

}
