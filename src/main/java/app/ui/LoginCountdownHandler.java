/*
 * Runs the login screen's SMS code resend countdown: message 1 re-posts itself every second and
 * shows the remaining seconds on judge_phone.
 */
package app.ui;

import android.os.Handler;
import android.os.Message;

import com.orange.rich.ui.activity.LoginActivity;

public class LoginCountdownHandler extends Handler {
    public final LoginActivity activity;

    public LoginCountdownHandler(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            // From 3, the label reads 3s, 2s, 1s; then the prompt returns, the count resets to its
            // full length, and the code-sent flag clears.
            if (LoginActivity.getRemainingSeconds(activity) <= 0) {
                activity.judge_phone.setText("获取验证码");
                LoginActivity.setRemainingSeconds(activity, LoginActivity.getCountdownSeconds(activity));
                LoginActivity.setCodeSent(activity, false);
            } else {
                activity.judge_phone.setText(LoginActivity.getRemainingSeconds(activity) + "s");
                LoginActivity.decrementRemainingSeconds(activity);
                sendEmptyMessageDelayed(1, 1000);
            }
        }
    }
}
