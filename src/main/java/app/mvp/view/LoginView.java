/*
 * Login view: receives LoginData, shows a text message and can dismiss a dialog.
 */
package app.mvp.view;

import com.orange.rich.data.net.LoginData;

import app.mvp.base.BaseView;

public interface LoginView extends BaseView {
    void showLogin(LoginData loginData);

    void showMessage(String message);

    void dismissDialog();
}
