/*
 * Dismisses the view's dialog once the SMS code request succeeds, ignoring the response payload.
 */
package app.login;

import app.net.rx.HttpSubscriber;

public class SmsCodeSubscriber extends HttpSubscriber<Object> {

    public final LoginPresenter presenter;

    public SmsCodeSubscriber(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object data) {
        presenter.view.dismissDialog();
    }
}
