package app.login;

import app.mvp.base.Presenter;
import app.mvp.view.HomeBaseView;
import app.presenter.base.ApiPresenter;

/**
 * Adds nothing to ApiPresenter; it only binds it to HomeBaseView.
 */
public class NoticePresenter extends ApiPresenter<HomeBaseView> implements Presenter<HomeBaseView> {

}
