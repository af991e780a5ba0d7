/*
 * Presenter marker whose type parameter binds it to BankProductView.
 */
package app.mvp.view;

import app.mvp.base.Presenter;

public interface SplashPresenter extends Presenter<BankProductView> {
}
