/*
 * Account view: shows AccountData, with its own hideAccountLoading besides BaseView's hideLoading.
 */
package app.mvp.view;

import com.orange.rich.data.net.AccountData;

import app.mvp.base.BaseView;

public interface AccountView extends BaseView {
    void showAccount(AccountData data);

    void hideAccountLoading();
}
