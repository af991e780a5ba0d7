/*
 * Captcha result callback that sends an SMS code to the trimmed phone number in the login field.
 */
package app.ui;

import app.captcha.CaptchaManager;
import app.login.LoginPresenter;

import com.orange.rich.ui.activity.LoginActivity;

public class PhoneSubmitListener implements CaptchaManager.CaptchaResultListener {

    public final LoginActivity activity;

    public PhoneSubmitListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void submitPhone(int number) {
        String phone = activity.phone_et.getText().toString().trim();
        // getPresenter must return a LoginPresenter, or this cast throws ClassCastException.
        LoginPresenter presenter = (LoginPresenter) LoginActivity.getPresenter(activity);
        presenter.sendSmsCode(phone);
    }
}
