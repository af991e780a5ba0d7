/*
 * Forwards the account request's result to the presenter's view: a success shows the AccountData,
 * and a failure is logged.
 */
package app.login;

import app.util.LogUtil;
import app.net.rx.HttpSubscriber;

import com.orange.rich.data.net.AccountData;

public class AccountSubscriber
        extends HttpSubscriber<AccountData> {

    public final HomeDataPresenter presenter;


    public AccountSubscriber(HomeDataPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleError(Throwable throwable) {
        LogUtil.debug("net err = " + throwable.toString());
        // On failure only the loading indicator is hidden, and no account data reaches the view.
        presenter.view.hideAccountLoading();
    }

    @Override
    public void onNext(AccountData accountData) {
        presenter.view.showAccount(accountData);
    }
}
