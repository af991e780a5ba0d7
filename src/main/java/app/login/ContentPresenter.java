/*
 * Declares nothing of its own, relying only on ApiPresenter's inherited behaviour for
 * SplashBaseView.
 */
package app.login;

import app.mvp.base.Presenter;
import app.mvp.view.SplashBaseView;
import app.presenter.base.ApiPresenter;

public class ContentPresenter extends ApiPresenter<SplashBaseView> implements Presenter<SplashBaseView> {

}
