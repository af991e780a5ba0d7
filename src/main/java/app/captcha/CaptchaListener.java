/*
 * Routes Geetest captcha callbacks back to one CaptchaManager. A button click checks the manager's
 * phone number and, if it passes, starts the challenge request. The dialog result is handed to the
 * manager for server-side verification. Every other callback only logs under the manager's log
 * tag.
 */
package app.captcha;

import android.text.TextUtils;
import android.util.Log;

import com.geetest.sdk.GT3ErrorBean;
import com.geetest.sdk.GT3Listener;

import app.util.CommonUtils;
import app.util.ToastUtil;

public class CaptchaListener extends GT3Listener {
    public final CaptchaManager manager;

    public CaptchaListener(CaptchaManager manager) {
        this.manager = manager;
    }

    @Override
    public void onButtonClick() {
        // An empty or invalid phone stops here with a toast, so no challenge request is sent; the
        // manager's phone must be set before the captcha button is pressed.
        if (TextUtils.isEmpty(manager.phone) || !CommonUtils.isPhoneNumber(manager.phone)) {
            ToastUtil.showAtBottom("输入正确手机号");
            return;
        }
        manager.requestChallenge(manager.phone);
    }

    @Override
    public void onClosed(int i) {
        Log.e(manager.logTag, "GT3BaseListener-->onClosed-->" + i);
    }

    @Override
    public void onDialogReady(String string) {
        Log.e(manager.logTag, "GT3BaseListener-->onDialogReady-->" + string);
    }

    @Override
    public void onDialogResult(String string) {
        Log.e(manager.logTag, "GT3BaseListener-->onDialogResult-->" + string);
        // The result string is the JSON that verifyChallenge parses for geetest_challenge and
        // geetest_validate; if parsing fails there, only a stack trace is printed.
        manager.verifyChallenge(string);
    }

    @Override
    public void onFailed(GT3ErrorBean gT3ErrorBean) {
        Log.e(manager.logTag, "GT3BaseListener-->onFailed-->" + gT3ErrorBean.toString());
    }

    @Override
    public void onReceiveCaptchaCode(int i) {
        Log.e(manager.logTag, "GT3BaseListener-->onReceiveCaptchaCode-->" + i);
    }

    @Override
    public void onStatistics(String string) {
        Log.e(manager.logTag, "GT3BaseListener-->onStatistics-->" + string);
    }

    @Override
    public void onSuccess(String string) {
        Log.e(manager.logTag, "GT3BaseListener-->onSuccess-->" + string);
    }
}
