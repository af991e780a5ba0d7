/*
 * Signs the user in with a phone number and an SMS code. The send-code button checks the phone and
 * starts a captcha flow whose listener is set in initView; dismissDialog then starts the countdown
 * and blocks further sends. The submit button checks the phone, the code length, the agreement and
 * the network before calling the presenter. showLogin stores the returned account data, reports
 * the event and opens main, and back must be pressed twice within two seconds to exit.
 */
package com.orange.rich.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orange.rich.R;
import com.orange.rich.app.App;
import com.orange.rich.data.net.LoginData;
import com.orange.rich.origin.BaseActivity;

import app.mvp.base.Presenter;
import app.login.LoginPresenter;
import app.ui.LoginAgreementSpan;
import app.ui.LoginCountdownHandler;
import app.ui.LoginPrivacySpan;
import app.ui.PhoneSubmitListener;
import app.ui.PhoneTextWatcher;
import app.util.AnalyticsHelper;
import app.util.CommonUtils;
import app.util.ToastUtil;
import app.captcha.CaptchaManager;
import app.mvp.view.SmsLoginPresenter;
import app.mvp.view.LoginView;

import core.config.store.ConfigStore;

import java.util.HashMap;

public class LoginActivity extends BaseActivity<SmsLoginPresenter> implements LoginView {
    @BindView(R.id.hm)
    public TextView user_linkage;
    @BindView(R.id.fs)
    public TextView judge_phone;
    @BindView(R.id.g3)
    public EditText phone_et;
    @BindView(R.id.gc)
    public EditText pwd_et;
    @BindView(R.id.ae)
    public ImageView agreeIv;

    /**
     * 1 means the agreement box is ticked and 0 means it is not. Login is refused while the value
     * is 0.
     */
    public int agreed = 1;
    public String agreementUrl;
    public String privacyPolicy;
    public CaptchaManager verifier;
    public long lastBackPressTime;
    /**
     * While this is true the send-code button does nothing. dismissDialog sets it.
     */
    public boolean codeSent = false;
    public int countdownSeconds = 60;
    /**
     * Counts down from countdownSeconds. The static accessors let the countdown handler read,
     * reset and decrement it.
     */
    public int remainingSeconds = countdownSeconds;
    public Handler handler = new LoginCountdownHandler(this);

    @Override
    public int getLayoutId() {
        return R.layout.a5;
    }

    @Override
    public SmsLoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    public void initView(Bundle bundle) {
        String privacyM = "开始使用代表您已同意《用户服务协议》、《隐私政策》";
        SpannableString s = new SpannableString(privacyM);

        ClickableSpan span1 = new LoginAgreementSpan(this);
        // The agreement title together with its trailing separator is 9 characters, so this span
        // runs from its start to 9 past it. The privacy title below is 6 characters.
        s.setSpan(span1, s.toString().indexOf("《用户服务协议》、"), s.toString().indexOf("《用户服务协议》、") + 9, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        ClickableSpan span2 = new LoginPrivacySpan(this);
        s.setSpan(span2, s.toString().indexOf("《隐私政策》"), s.toString().indexOf("《隐私政策》") + 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod the clickable spans would not receive taps.
        user_linkage.setMovementMethod(LinkMovementMethod.getInstance());
        user_linkage.setHighlightColor(Color.WHITE);
        user_linkage.setText(s);
        // The spans read these URLs through the static getters below.
        this.privacyPolicy = ConfigStore.getKeptString("privacy_policy", "");
        this.agreementUrl = ConfigStore.getKeptString("agreement", "");
        verifier = new CaptchaManager(this);
        verifier.listener = new PhoneSubmitListener(this);
        verifier.initGeetest();
        updateAgreeIcon();
    }

    @Override
    public boolean needNetworkCheck() {
        return false;
    }

    @Override
    public void initData() {
        phone_et.addTextChangedListener(new PhoneTextWatcher(this));
    }

    @OnClick({R.id.fs, R.id.cu, R.id.ae})
    public void onClick(View v) {
        String msg = "";
        int id = v.getId();
        if (id != R.id.fs) {
            if (id != R.id.cu) {
                if (id == R.id.ae) {
                    // Flips between 1 and 0, and the icon follows the new value.
                    agreed = agreed == 0 ? 1 : 0;
                    if (agreed == 0) {
                        agreeIv.setBackgroundResource(R.drawable.dp);
                    } else {
                        agreeIv.setBackgroundResource(R.mipmap.agree);
                    }
                }
            } else if (!CommonUtils.isFastClick()) {
                // Checks run in order and the first failure becomes the toast. For example, a
                // 5-character code gives the code message even when the agreement is unticked.
                String phoneNum = phone_et.getText().toString().trim();
                if (!CommonUtils.isPhoneNumber(phoneNum)) {
                    msg = "请输入11位正确手机号";
                } else {
                    String pwdNum = pwd_et.getText().toString().trim();
                    if (pwdNum.length() < 6) {
                        msg = "请输入短信验证码";
                    } else if (agreed == 0) {
                        msg = "请同意用户服务协议";
                    } else if (CommonUtils.isNetworkAvailable()) {
                        ((LoginPresenter) presenter).login(phoneNum, pwdNum);
                        // Returns before the toast, since msg is still empty on this path.
                        return;
                    } else {
                        msg = App.instance.getResources().getString(R.string.im);
                    }
                }
                ToastUtil.show(msg);
            }
        } else if (!this.codeSent) {
            // Runs only while no code is pending. An empty or invalid phone stops here with a
            // toast.
            String phoneNum2 = phone_et.getText().toString().trim();
            if (TextUtils.isEmpty(phoneNum2) || !CommonUtils.isPhoneNumber(phoneNum2)) {
                ToastUtil.show("请输入正确手机号");
                return;
            }
            // The phone is stored on verifier before the captcha flow starts.
            verifier.phone = phoneNum2;
            verifier.geetest.startCustomFlow();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops pending countdown messages and releases the handler.
        handler.removeCallbacksAndMessages(null);
        handler = null;
        CaptchaManager verifier = this.verifier;
        // Either captcha resource may be absent, so each is checked before it is released.
        if (verifier.disposables != null) {
            verifier.disposables.dispose();
        }
        if (verifier.geetest != null) {
            this.verifier.getGeetest().destory();
        }
    }

    @Override
    public void showMessage(String msg) {
        Context context = this.context;
        HashMap<String, String> map = new HashMap<>();
        map.put("Um_Key_Reasons", msg);
        // Records the failure reason as an analytics event.
        AnalyticsHelper.reportEvent(context, "Um_Event_LoginFailed", map);
    }

    @Override
    public void showLogin(LoginData result) {
        startActivity(new Intent(this, MainActivity.class));
        // The stored token is the value the other screens test when choosing main over login.
        ConfigStore.put("token", result.getToken());
        ConfigStore.put("user_na", result.getUsername());
        ConfigStore.put("phone", result.getMobile());
        ConfigStore.put("nik_na", result.getNickname());
        ConfigStore.put("user_no", result.getUserNo());
        ConfigStore.putFlag(App.instance, 1);
        Context context = this.context;
        HashMap<String, String> map = new HashMap<>();
        map.put("Um_Key_LoginType", "手机号认证");
        map.put("Um_Key_UserID", AnalyticsHelper.getUserNo());
        AnalyticsHelper.reportEvent(context, "Um_Event_LoginSuc", map);
        result.getUsername();
        finish();
    }

    // Accessors used by the countdown handler, spans and listeners.
    public static int getRemainingSeconds(LoginActivity activity) {
        return activity.remainingSeconds;
    }

    public static int setRemainingSeconds(LoginActivity activity, int seconds) {
        activity.remainingSeconds = seconds;
        return seconds;
    }

    public static boolean setCodeSent(LoginActivity activity, boolean sent) {
        activity.codeSent = sent;
        return sent;
    }

    /**
     * Post-decrement: returns the value before it drops by one.
     */
    public static int decrementRemainingSeconds(LoginActivity activity) {
        return activity.remainingSeconds--;
    }

    public static int getCountdownSeconds(LoginActivity activity) {
        return activity.countdownSeconds;
    }

    public static Presenter getPresenter(LoginActivity activity) {
        return activity.presenter;
    }

    public static String getAgreementUrl(LoginActivity activity) {
        return activity.agreementUrl;
    }

    public static String getPrivacyPolicy(LoginActivity activity) {
        return activity.privacyPolicy;
    }

    @Override
    public void dismissDialog() {
        // Message 1 starts the countdown in the handler, and codeSent then blocks new sends.
        handler.sendEmptyMessage(1);
        codeSent = true;
        ToastUtil.show("验证码已发送到手机");
    }

    // Exits only when back is pressed twice within two seconds.
    public void exitApp() {
        // lastBackPressTime starts at 0, so the first press always shows the toast. A second press
        // within 2000 ms, for example at 1500 ms, finishes the activity and ends the process.
        if (System.currentTimeMillis() - lastBackPressTime > 2000L) {
            ToastUtil.show("再按一次退出");
            lastBackPressTime = System.currentTimeMillis();
            return;
        }
        finish();
        System.exit(0);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, keyEvent);
        }
        exitApp();
        // Back is always consumed here, so the default back handling never runs.
        return true;
    }

    /**
     * Uses the same mapping as the toggle in onClick and shows the initial state.
     */
    public final void updateAgreeIcon() {
        if (agreed == 0) {
            agreeIv.setBackgroundResource(R.drawable.dp);
        } else {
            agreeIv.setBackgroundResource(R.mipmap.agree);
        }
    }
}
