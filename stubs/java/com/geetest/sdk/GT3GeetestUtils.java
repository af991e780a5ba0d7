// Stand-in for the Geetest GT3 captcha SDK, which no registry serves: runs the captcha flow with a one-button dialog.
package com.geetest.sdk;

import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;
import android.widget.Button;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class GT3GeetestUtils {
    private Context context;
    private GT3ConfigBean config;
    private Dialog dialog;
    private String result;

    public GT3GeetestUtils(Context context) {
        this.context = context;
    }

    public void init(GT3ConfigBean config) {
        this.config = config;
    }

    /** Starts a flow: the listener fetches a challenge and passes it back through setApi1Json + getGeetest(). */
    public void startCustomFlow() {
        config.getListener().onButtonClick();
    }

    /** Shows the captcha dialog for the challenge in config's api1Json. */
    public void getGeetest() {
        GT3Listener listener = config.getListener();
        String challenge = config.getApi1Json() == null ? "" : config.getApi1Json().optString("challenge");
        if (challenge.isEmpty()) {
            listener.onReceiveCaptchaCode(0);
            listener.onFailed(new GT3ErrorBean("no_challenge", "api1Json holds no challenge"));
            return;
        }
        listener.onReceiveCaptchaCode(1);
        if (dialog != null) {
            dialog.dismiss();
        }
        Dialog captcha = new Dialog(context);
        Button button = new Button(context);
        button.setText("Verify");
        button.setOnClickListener(v -> {
            v.setEnabled(false);
            answer(challenge);
        });
        captcha.setContentView(button);
        captcha.setCanceledOnTouchOutside(config.isCanceledOnTouchOutside());
        captcha.setOnKeyListener((d, keyCode, event) ->
                keyCode == KeyEvent.KEYCODE_BACK && config.isUnCanceledOnTouchKeyCodeBack());
        // closed by the user before answering
        captcha.setOnCancelListener(d -> listener.onClosed(1));
        dialog = captcha;
        captcha.show();
        listener.onDialogReady(challenge);
    }

    private void answer(String challenge) {
        try {
            String validate = md5(challenge + "geetest");
            JSONObject json = new JSONObject();
            json.put("geetest_challenge", challenge);
            json.put("geetest_validate", validate);
            json.put("geetest_seccode", validate + "|jordan");
            result = json.toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        config.getListener().onDialogResult(result);
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The server accepted the answer: closes the dialog. */
    public void showSuccessDialog() {
        closeDialog();
        config.getListener().onSuccess(result);
    }

    /** The server rejected the answer (or could not be asked): closes the dialog. */
    public void showFailedDialog() {
        closeDialog();
        config.getListener().onFailed(new GT3ErrorBean("validate_failed", "the captcha answer was not accepted"));
    }

    private void closeDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /** Releases the dialog and the context. */
    public void destory() {
        closeDialog();
        context = null;
    }
}
