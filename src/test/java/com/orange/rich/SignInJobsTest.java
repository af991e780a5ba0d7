/*
 * Drives the sign-in screens end to end against the server that StandIn runs. Each test starts
 * from reset state, reaches LoginActivity the way the app does after its first run, and taps real
 * views. The helpers build on each other: openCaptcha types a number and waits for a new dialog to
 * show, answer taps that dialog, submit fills both fields and taps login, and signIn chains them
 * using the code the server last issued. Network replies arrive from background threads, so checks
 * wait through StandIn.await, and the main looper is drained after every test.
 */
package com.orange.rich;

import static com.orange.rich.StandIn.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import app.net.api.ApiManager;
import app.ui.toast.ToastManager;
import app.util.CommonUtils;

import com.orange.rich.data.net.req.GtData;
import com.orange.rich.ui.WebViewActivity;
import com.orange.rich.ui.activity.AdActivity;
import com.orange.rich.ui.activity.LoginActivity;
import com.orange.rich.ui.activity.MainActivity;
import com.orange.rich.ui.activity.NicknameActivity;
import com.orange.rich.ui.activity.SettingActivity;
import com.orange.rich.ui.activity.StartActivity;

import core.config.store.ConfigStore;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Sign-in: SMS code behind the captcha, login, agreement links, leaving with back, nickname. */
@RunWith(RobolectricTestRunner.class)
public class SignInJobsTest {

    /**
     * Shadowing this Application exposes the activities the app starts and lets the test grant
     * permissions.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() throws Exception {
        // Without this reset, state left by an earlier test, such as a click debounce or a current
        // activity, would carry into this one.
        StandIn.fresh();
    }

    @After
    public void idle() {
        // runs what the last taps posted (ButterKnife re-enables clicks with a post)
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
    }

    /** The app's start after the first run, with no token: StartActivity -> AdActivity -> skip -> LoginActivity. */
    private LoginActivity fromStart() {
        // Marks the first run as done so StartActivity takes the after-first-run path to
        // AdActivity.
        ConfigStore.putKept("first_start", "1");
        // Granting storage read beforehand lets start-up go ahead without a permission request.
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Robolectric.buildActivity(StartActivity.class).setup();
        // Lets delayed start-up work on the main looper run, up to one second of looper time,
        // before the started screen is followed.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // follow throws unless the next started activity is AdActivity, so a changed start-up path
        // fails here first.
        StandIn.follow(AdActivity.class).findViewById(R.id.kk).performClick();
        return StandIn.follow(LoginActivity.class);
    }

    /** Types the mobile, taps the code button and shows the captcha dialog. */
    private static Dialog openCaptcha(LoginActivity login, String mobile) {
        login.phone_et.setText(mobile);
        ShadowLooper.idleMainLooper();
        // Remembering the latest dialog lets the wait below tell a newly shown captcha from one
        // left by an earlier call in the same test.
        Dialog before = ShadowDialog.getLatestDialog();
        login.judge_phone.performClick();
        // Both checks are needed: the new dialog can exist before it is showing, and the old one
        // can still be showing.
        StandIn.await(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Taps the first child of the dialog's content frame; the tests rely on that tap to complete
     * the captcha.
     */
    private static void answer(Dialog captcha) {
        ((ViewGroup) captcha.findViewById(android.R.id.content)).getChildAt(0).performClick();
    }

    private static void submit(LoginActivity login, String mobile, String code) {
        login.phone_et.setText(mobile);
        login.pwd_et.setText(code);
        // the submit button ignores taps within 3 s (wall clock) of the last one
        CommonUtils.lastClickTime = 0;
        // Drains the main looper so work posted by setText settles before the tap.
        ShadowLooper.idleMainLooper();
        login.findViewById(R.id.cu).performClick();
    }

    /** Passes the captcha, waits for the SMS code and submits it. */
    static void signIn(LoginActivity login, String mobile) {
        answer(openCaptcha(login, mobile));
        // codeSent becomes true only after the server's reply is handled on the main thread, so
        // the looper is pumped until then.
        StandIn.await(() -> login.codeSent);
        // The code is read back from the server, so the test does not depend on how codes are
        // generated.
        submit(login, mobile, StandIn.server().lastSmsCode(mobile));
    }

    @Test
    public void aPassedCaptchaSendsTheCodeAndTheButtonCountsDown() {
        LoginActivity login = fromStart();
        String mobile = "13800000011";
        Dialog captcha = openCaptcha(login, mobile);
        // While the captcha is open, the code button's text is still common_white.
        assertEquals(ContextCompat.getColor(app, R.color.common_white), login.judge_phone.getCurrentTextColor());
        answer(captcha);
        StandIn.await(() -> login.codeSent);
        assertEquals("验证码已发送到手机", toast());
        // Six digits, for example 123456, is the form of the code the server issued for this
        // number.
        assertTrue(StandIn.server().lastSmsCode(mobile).matches("\\d{6}"));
        assertFalse(captcha.isShowing());
        // The countdown starts at 60s and loses one step for each second of looper time, so idling
        // 1 s leaves 59s.
        assertEquals("60s", login.judge_phone.getText().toString());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("59s", login.judge_phone.getText().toString());
        // If the count of the verifier's disposables stays the same, a tap during the countdown
        // started no new request.
        int requests = login.verifier.disposables.size();
        login.judge_phone.performClick();
        assertEquals(requests, login.verifier.disposables.size());
        // With 59 s left, idling 60 s runs the countdown out and restores both the button text and
        // codeSent.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertEquals("获取验证码", login.judge_phone.getText().toString());
        assertFalse(login.codeSent);
    }

    @Test
    public void aFailedCaptchaOrAWrongNumberSendsNoCode() throws Exception {
        LoginActivity login = fromStart();
        // Five digits fail the number check before any dialog opens, so getLatestDialog is still
        // null in this reset test.
        login.phone_et.setText("12345");
        login.judge_phone.performClick();
        assertEquals("请输入正确手机号", toast());
        assertNull(ShadowDialog.getLatestDialog());

        String mobile = "13800000012";
        Dialog captcha = openCaptcha(login, mobile);
        // another flow for the same number replaced the challenge that this dialog answers
        GtData gt = new GtData();
        gt.setMobile(mobile);
        // blockingFirst waits until the server has replaced the challenge, so the dialog is always
        // answered after the replacement.
        ApiManager.getInstance().client.apiService.registerGeetest(StandIn.body(gt)).blockingFirst();
        answer(captcha);
        // the code is still requested, and the server refuses it
        StandIn.await(() -> "请先完成图形验证".equals(toast()));
        // No code was stored for this number and codeSent stayed false, so the button shows its
        // idle text again.
        assertNull(StandIn.server().lastSmsCode(mobile));
        assertFalse(login.codeSent);
        assertEquals("获取验证码", login.judge_phone.getText().toString());
    }

    @Test
    public void theIssuedCodeSignsInAndOpensMain() {
        LoginActivity login = fromStart();
        String mobile = "13800000013";
        signIn(login, mobile);
        StandIn.follow(MainActivity.class);
        // LoginActivity finishes itself once main has been started.
        assertTrue(login.isFinishing());
        // Token, user_no and user_na are only checked to be non-empty because the server chooses
        // their values.
        assertTrue(ConfigStore.getString("token", "").length() > 0);
        assertEquals(mobile, ConfigStore.getString("phone", ""));
        // The default nickname ends with the mobile's last four digits: 13800000013 gives 用户0013.
        assertEquals("用户0013", ConfigStore.getString("nik_na", ""));
        assertTrue(ConfigStore.getString("user_no", "").length() > 0);
        assertTrue(ConfigStore.getString("user_na", "").length() > 0);
    }

    @Test
    public void loginNeedsANumberTheCodeAndTheAgreement() {
        LoginActivity login = fromStart();
        String mobile = "13800000014";
        // An empty number is rejected first, before the code is checked.
        submit(login, "", "123456");
        assertEquals("请输入11位正确手机号", toast());
        // With a valid number, an empty code is rejected next.
        submit(login, mobile, "");
        assertEquals("请输入短信验证码", toast());
        // This tap clears the agreement, so the following submit fails on it; the second tap sets
        // it again.
        login.agreeIv.performClick();
        submit(login, mobile, "123456");
        assertEquals("请同意用户服务协议", toast());
        login.agreeIv.performClick();
        answer(openCaptcha(login, mobile));
        StandIn.await(() -> login.codeSent);
        // Picks a code that differs from the issued one: if the server sent 000000, 111111 is
        // used, otherwise 000000.
        submit(login, mobile, "000000".equals(StandIn.server().lastSmsCode(mobile)) ? "111111" : "000000");
        StandIn.await(() -> "验证码错误".equals(toast()));
        // A wrong code starts no screen, keeps the login screen open and stores no token.
        assertNull(Shadows.shadowOf(app).getNextStartedActivity());
        assertFalse(login.isFinishing());
        assertEquals("", ConfigStore.getString("token", ""));
    }

    @Test
    public void agreementAndPrivacyLinksOpenTheirPages() {
        LoginActivity login = fromStart();
        Spanned text = (Spanned) login.user_linkage.getText();
        ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
        // Exactly two clickable spans: the agreement first, then the privacy policy, as the
        // asserts below require.
        assertEquals(2, spans.length);
        spans[0].onClick(login.user_linkage);
        // Each span opens WebViewActivity with the URL stored under its key; the default x keeps a
        // missing key from matching an empty extra.
        assertEquals(ConfigStore.getKeptString("agreement", "x"), StandIn.follow(WebViewActivity.class).getIntent().getStringExtra("h5_url"));
        spans[1].onClick(login.user_linkage);
        assertEquals(ConfigStore.getKeptString("privacy_policy", "x"), StandIn.follow(WebViewActivity.class).getIntent().getStringExtra("h5_url"));
        // The privacy URL begins with the server's base URL, so the page is served by the test
        // server.
        assertTrue(ConfigStore.getKeptString("privacy_policy", "").startsWith(StandIn.server().baseUrl()));
    }

    @Test
    public void backTwiceWithinTwoSecondsLeavesTheApp() {
        LoginActivity login = fromStart();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        login.dispatchKeyEvent(back);
        assertEquals("再按一次退出", toast());
        // the window is measured on the wall clock: the first press was 2.5 s ago
        login.lastBackPressTime -= 2500;
        // Clearing toasts makes the next assertion see a newly shown toast, not the first one.
        ShadowToast.reset();
        // 2.5 s is outside the two-second window, so this press counts as a first press again and
        // shows the hint again.
        login.dispatchKeyEvent(back);
        assertEquals("再按一次退出", toast());
        assertFalse(login.isFinishing());
        // The third press comes within two seconds of the second, so the app calls System.exit(0),
        // which assertExits intercepts.
        StandIn.assertExits(() -> login.dispatchKeyEvent(back));
        assertTrue(login.isFinishing());
    }

    @Test
    public void anEditedNicknameIsSavedAndTheScreenCloses() {
        LoginActivity login = fromStart();
        String mobile = "13800000015";
        signIn(login, mobile);
        StandIn.follow(MainActivity.class);
        // SettingActivity is built directly rather than reached by taps from main.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.setting_nickname).performClick();
        NicknameActivity nick = StandIn.follow(NicknameActivity.class);
        // The field starts with the default nickname stored at sign-in: 13800000015 gives 用户0015.
        assertEquals("用户0015", nick.et.getText().toString());
        nick.et.setText("橙子");
        nick.apply_info.performClick();
        // Waits for the server's reply, after which the screen finishes and the new name is
        // stored.
        StandIn.await(nick::isFinishing);
        assertEquals("修改成功", toast());
        assertEquals("橙子", ConfigStore.getString("nik_na", ""));
    }

    @Test
    public void anUnchangedOrClearedNicknameIsNotSent() {
        // The stored nickname and the one passed in are equal, so the first apply has nothing to
        // send.
        ConfigStore.put("nik_na", "橙子");
        NicknameActivity nick = Robolectric.buildActivity(NicknameActivity.class,
                new Intent(app, NicknameActivity.class).putExtra("nik_na", "橙子")).setup().get();
        nick.apply_info.performClick();
        ShadowLooper.idleMainLooper();
        // Tapping R.id.free_et empties the field, as the next assert checks.
        nick.findViewById(R.id.free_et).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("", nick.et.getText().toString());
        nick.apply_info.performClick();
        ShadowLooper.idleMainLooper();
        // A null disposables field on the presenter means neither apply tap started a request.
        assertNull(((app.login.NicknamePresenter) nick.presenter).disposables);
        assertFalse(nick.isFinishing());
        // The title bar's back control finishes the screen without saving.
        nick.general_title.findViewById(R.id.back_click).performClick();
        assertTrue(nick.isFinishing());
    }
}
