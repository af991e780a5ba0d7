/*
 * Reports the outcome of the validate request. On error it shows the Geetest failed dialog and
 * submits 0; on success it shows the success dialog and submits 1. Both reports go through the
 * manager's listener cast to PhoneSubmitListener, and a null listener only skips the report.
 */
package app.captcha;

import app.net.rx.HttpSubscriber;
import app.ui.PhoneSubmitListener;

public class CaptchaVerifyObserver extends HttpSubscriber<Object> {

    public final CaptchaManager manager;

    public CaptchaVerifyObserver(CaptchaManager manager) {
        this.manager = manager;
    }

    @Override
    public void onError(Throwable cause) {
        super.onError(cause);
        manager.getGeetest().showFailedDialog();
        if (manager.listener == null) return;
        ((PhoneSubmitListener) manager.listener).submitPhone(0);
    }

    @Override
    public void onNext(Object o) {
        CaptchaManager.CaptchaResultListener listener;
        try {
            // If showing the success dialog throws, the failed dialog is shown instead and nothing
            // is reported.
            manager.getGeetest().showSuccessDialog();
            if (manager.listener == null) return;
            listener = manager.listener;
        } catch (Exception e) {
            e.printStackTrace();
            manager.getGeetest().showFailedDialog();
            return;
        }
        PhoneSubmitListener submitListener = (PhoneSubmitListener) listener;
        try {
            // If submitPhone throws, the failed dialog appears after the success dialog was
            // already shown.
            submitListener.submitPhone(1);
        } catch (Exception e) {
            e.printStackTrace();
            manager.getGeetest().showFailedDialog();
        }
    }
}
