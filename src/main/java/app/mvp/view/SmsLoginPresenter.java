package app.mvp.view;

import app.mvp.base.Presenter;

/**
 * Login presenter: sends the SMS code and logs in.
 */
public interface SmsLoginPresenter extends Presenter<LoginView> {

    void sendSmsCode(String mobile);

    void login(String mobile, String code);
}
