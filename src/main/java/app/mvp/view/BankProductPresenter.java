package app.mvp.view;

import app.mvp.base.Presenter;

/**
 * Presenter bound to BankProductView.
 */
public interface BankProductPresenter extends Presenter<BankProductView> {
}
