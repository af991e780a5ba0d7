package app.mvp.view;

import app.mvp.base.Presenter;

/**
 * Presenter bound to AccountView; it adds no methods of its own.
 */
public interface AccountPresenter extends Presenter<AccountView> {

}
