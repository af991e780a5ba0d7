package app.mvp.view;

import app.mvp.base.Presenter;

/**
 * Presenter bound to AccountView; loads the account center data.
 */
public interface AccountPresenter extends Presenter<AccountView> {

    void loadHomeData();
}
