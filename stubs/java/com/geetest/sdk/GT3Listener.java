// Stand-in for the Geetest GT3 captcha SDK, which no registry serves: the captcha flow callbacks.
package com.geetest.sdk;

public abstract class GT3Listener {

    /** The flow started: the app requests a challenge from its server and hands it to GT3ConfigBean.setApi1Json. */
    public abstract void onButtonClick();

    /** The user closed the captcha dialog without answering. */
    public abstract void onClosed(int code);

    /** The captcha dialog is shown for the given challenge. */
    public abstract void onDialogReady(String challenge);

    /** The user's answer as JSON: geetest_challenge, geetest_validate, geetest_seccode. */
    public abstract void onDialogResult(String result);

    public abstract void onFailed(GT3ErrorBean errorBean);

    /** The challenge was received (1) or rejected (0). */
    public abstract void onReceiveCaptchaCode(int code);

    public abstract void onStatistics(String statistics);

    public abstract void onSuccess(String result);
}
