/*
 * Tests the me tab and the settings screen in Robolectric. Most tests go through meTab, which
 * signs in through StandIn, runs StartActivity, builds MainActivity, taps the me tab, lays the
 * window out and clears the started-activity queue. open then taps one view and reads the single
 * intent that tap started. settings goes through meTab and continues into SettingActivity. Each
 * test gets a new StandIn.fresh state first and ends by idling the main looper.
 */
package com.orange.rich;

import static com.orange.rich.StandIn.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import app.net.api.ApiManager;
import app.ui.DownloadCallback;
import app.util.AppPaths;

import com.gyf.immersionbar.ImmersionBar;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.orange.rich.fragment.OurFragment;
import com.orange.rich.ui.activity.LoginActivity;
import com.orange.rich.ui.activity.MainActivity;
import com.orange.rich.ui.activity.NicknameActivity;
import com.orange.rich.ui.activity.SettingActivity;
import com.orange.rich.ui.activity.StartActivity;

import core.config.store.ConfigStore;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The me tab and the settings screen, from the app's start with a stored token, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /** ButterKnife re-enables its clicks from a post: run it before Robolectric clears the looper. */
    @After
    public void idle() {
        // Runs only tasks that are already due; delayed posts stay in the queue.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Before
    public void fresh() throws Exception {
        StandIn.fresh();
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The start screen stores the init data; then MainActivity as StartActivity starts it for a signed-in user, with the me tab tapped. */
    static OurFragment meTab(String mobile) throws Exception {
        StandIn.signIn(mobile);
        // The nickname is stored before any screen starts, because the greeting asserted later is
        // "Hi, " followed by the nik_na value.
        ConfigStore.put("nik_na", "橙子");
        // Granting storage read up front means no permission request is pending while
        // StartActivity sets up.
        Shadows.shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Robolectric.buildActivity(StartActivity.class).setup();
        // One second of main-looper time lets the start screen's delayed steps run.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // getNextStartedActivity removes the intent it returns, so the guide intent is used up
        // here and that guide is never built; MainActivity is built directly on the next line.
        StandIn.await(() -> Shadows.shadowOf(app()).getNextStartedActivity() != null); // the guide, on a first start
        return mine(Robolectric.buildActivity(MainActivity.class, new Intent(app(), MainActivity.class)).setup().get());
    }

    /** Taps the me tab of the main screen once the server's tabs are in. */
    static OurFragment mine(MainActivity main) {
        StandIn.await(() -> main.adDataList != null); // the server's tabs
        main.findViewById(R.id.nv_tab_mine).performClick();
        // Waiting for both visibility and a non-null money field keeps the assertions from running
        // before the account answer is shown.
        StandIn.await(() -> main.ourFragment.isVisible() && main.ourFragment.money != null);
        // Rows have to be laid out before fundRv.getChildAt and topAdRv.getChildAt can return
        // them.
        layout(main);
        // After this clear, each later open call reads only the intent of its own tap.
        Shadows.shadowOf(app()).clearNextStartedActivities();
        return main.ourFragment;
    }

    /**
     * Measures the decor view at exactly 1080 by 5000 pixels and lays it out. The tall height
     * makes RecyclerView create the rows the tests then read by index.
     */
    static void layout(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 5000);
    }

    /** Taps a view and gives the activity class and h5_url of the screen it opened. */
    static String open(View view) {
        view.performClick();
        // peekNextStartedActivity waits without removing anything. getNextStartedActivity then
        // takes the intent off the queue, so the next open starts from an empty queue.
        StandIn.await(() -> Shadows.shadowOf(app()).peekNextStartedActivity() != null);
        Intent intent = Shadows.shadowOf(app()).getNextStartedActivity();
        // A tap on the settings row gives ".ui.activity.SettingActivity null", because a native
        // screen carries no h5_url extra.
        return intent.getComponent().getShortClassName() + " " + intent.getStringExtra("h5_url");
    }

    static String h5(String path) {
        // h5("about") gives ".ui.WebViewActivity " + baseUrl + "/h5/about". Callers use startsWith
        // so anything the app appends after the path still matches.
        return ".ui.WebViewActivity " + StandIn.server().baseUrl() + "/h5/" + path;
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void meTabShowsTheAccountCentreWithItsEyeToggle() throws Exception {
        // The xhdpi qualifier fixes the density, so the spacer's pixel height can be compared with
        // ImmersionBar's value.
        OurFragment me = meTab("13900000001");
        // the spacer is as tall as the status bar, in pixels
        assertEquals(ImmersionBar.getStatusBarHeight(me), me.statuArea.getLayoutParams().height);
        assertEquals("Hi, 橙子", me.user_na.getText().toString());
        // The points, coupon and kept counters are joined with single spaces.
        assertEquals("1280 3 5", me.integral_word.getText() + " " + me.coupon_word.getText() + " " + me.keep_up_word.getText());
        // The money text is grouped in thousands with two decimals.
        assertEquals("128,650.32", me.moneyText.getText().toString());
        // Child 0 of fundRv is the header that holds the eye, so the fund rows start at index 1.
        assertEquals("100,000.00", text(me.fundRv.getChildAt(1), R.id.tv_item_value));
        assertEquals("28,650.32", text(me.fundRv.getChildAt(2), R.id.tv_item_value));
        // The insurance row's value is empty, so the joined text is the title followed by a single
        // space.
        assertEquals("保险 ", text(me.fundRv.getChildAt(3), R.id.title) + " " + text(me.fundRv.getChildAt(3), R.id.tv_item_value));
        assertEquals(4, me.topAdRv.getChildCount());
        assertEquals("优惠券", text(me.topAdRv.getChildAt(1), R.id.tv_title));
        assertEquals(2, me.large_ad_ll.getChildCount());

        View eye = me.fundAdapter.getHeaderLayout().findViewById(R.id.ll_our_header_eye);
        eye.performClick();
        // The window is laid out again so the rows the toggle changed are rebound before they are
        // read.
        layout(me.activity);
        assertEquals("******", me.moneyText.getText().toString());
        assertEquals("******", text(me.fundRv.getChildAt(1), R.id.tv_item_value));
        // While hidden, a row whose value is empty stays empty instead of showing asterisks.
        assertEquals("", text(me.fundRv.getChildAt(3), R.id.tv_item_value));
        // A second tap shows the amounts again.
        eye.performClick();
        layout(me.activity);
        assertEquals("128,650.32", me.moneyText.getText().toString());
        assertEquals("28,650.32", text(me.fundRv.getChildAt(2), R.id.tv_item_value));
    }

    @Test
    public void eachPartOfTheMeTabOpensItsPage() throws Exception {
        OurFragment me = meTab("13900000002");
        View root = me.getView();
        // Each open takes one intent off the queue, so every tap is checked only against the page
        // it opened.
        assertTrue(open(me.fundRv.getChildAt(1)).startsWith(h5("mine/bank-financing")));
        assertTrue(open(me.fundRv.getChildAt(2)).startsWith(h5("mine/fund")));
        assertTrue(open(me.fundRv.getChildAt(3)).startsWith(h5("mine/policy-index")));
        assertTrue(open(me.topAdRv.getChildAt(3)).startsWith(h5("service/online")));
        assertTrue(open(me.large_ad_ll.getChildAt(1)).startsWith(h5("activity/checkup")));
        assertTrue(open(root.findViewById(R.id.rl_integral)).startsWith(h5("integral/my-integral")));
        assertTrue(open(root.findViewById(R.id.rl_coupon)).startsWith(h5("mine/coupon-index")));
        assertTrue(open(root.findViewById(R.id.rl_collect)).startsWith(h5("mine/collect-index")));
        assertTrue(open(root.findViewById(R.id.rl_fund_service)).startsWith(h5("service/service-center")));
        assertEquals(".ui.activity.SettingActivity null", open(root.findViewById(R.id.rl_out_setting)));
    }

    @Test
    public void pullToRefreshAndShowingTheTabAgainReload() throws Exception {
        OurFragment me = meTab("13900000003");
        // Clearing the label first means the wait passes only after the reload writes "1280"
        // again.
        me.integral_word.setText("");
        me.refreshLayout.autoRefresh();
        // One second of looper time lets the refresh layout start its refresh.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        StandIn.await(() -> "1280".equals(me.integral_word.getText().toString()));

        me.integral_word.setText("");
        // Tapping the index tab hides this fragment; showing it again must load the data again.
        me.activity.findViewById(R.id.nv_tab_index).performClick();
        StandIn.await(() -> me.isHidden());
        me.activity.findViewById(R.id.nv_tab_mine).performClick();
        StandIn.await(() -> !me.isHidden() && "1280".equals(me.integral_word.getText().toString()));
    }

    @Test
    public void theFirstOpenWithNotificationsOffRemindsOnce() throws Exception {
        // Notifications are turned off before the me tab first opens.
        Shadows.shadowOf(app().getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        OurFragment me = meTab("13900000004");
        Dialog reminder = null;
        // The reminder is found by its open button. The assertion inside the loop fails if a
        // second shown dialog also has that button, so exactly one reminder may be shown.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.findViewById(R.id.tv_notify_open) != null) {
                assertEquals(null, reminder);
                reminder = d;
            }
        }
        // If no dialog matched, reminder is still null here, and the call throws and fails the
        // test.
        assertTrue(reminder.isShowing());
        reminder.findViewById(R.id.tv_notify_open).performClick();
        assertFalse(reminder.isShowing());
        // Tapping the open button closes the reminder and starts the app-notification settings
        // screen.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, Shadows.shadowOf(app()).getNextStartedActivity().getAction());

        int shown = ShadowDialog.getShownDialogs().size();
        // The tab is shown again and its data reloaded. The dialog count must not change, so the
        // reminder appears only on the first show.
        me.onHiddenChanged(false);
        me.integral_word.setText("");
        StandIn.await(() -> "1280".equals(me.integral_word.getText().toString()));
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    /**
     * Reaches SettingActivity through its row in the me tab, starting from a new sign-in.
     */
    static SettingActivity settings(String mobile) throws Exception {
        OurFragment me = meTab(mobile);
        me.getView().findViewById(R.id.rl_out_setting).performClick();
        return StandIn.follow(SettingActivity.class);
    }

    @Test
    public void settingsRowsOpenTheNicknameAndTheStoredPages() throws Exception {
        SettingActivity settings = settings("13900000005");
        layout(settings);
        View about = settings.findViewById(R.id.setting_about);
        // Both the text and the icon of the about row must be shown.
        assertTrue(about.findViewById(R.id.tv_common).isShown() && about.findViewById(R.id.image_common).isShown());
        assertEquals("关于我们 V1.0.0", text(about, R.id.tv_common) + " " + text(settings.findViewById(R.id.setting_version), R.id.tv_right_common));
        settings.findViewById(R.id.setting_nickname).performClick();
        // The nickname screen receives the stored nickname in the nik_na extra.
        assertEquals("橙子", StandIn.follow(NicknameActivity.class).getIntent().getStringExtra("nik_na"));
        assertTrue(open(settings.findViewById(R.id.setting_about)).startsWith(h5("about")));
        assertTrue(open(settings.findViewById(R.id.setting_agreement)).startsWith(h5("agreement/service")));
        assertTrue(open(settings.findViewById(R.id.setting_privacy)).startsWith(h5("agreement/privacy")));
        assertTrue(open(settings.findViewById(R.id.setting_feedback)).startsWith(h5("feedback")));
        // The back control finishes the settings screen.
        settings.findViewById(R.id.back_click).performClick();
        assertTrue(settings.isFinishing());
    }

    /** The downloader's service, bound as Android would bind it (Robolectric starts no service by itself), and its folder. */
    static void downloaderService() {
        // Builds the downloader's service inside the test process and takes its binder.
        Intent intent = new Intent(app(), FileDownloadService.SeparateProcessService.class);
        IBinder binder = Robolectric.buildService(FileDownloadService.SeparateProcessService.class, intent).create().get().onBind(intent);
        // From here on, bindService for this component gets this binder, so it has to be
        // registered before the version check starts a download.
        Shadows.shadowOf(app()).setComponentNameAndServiceForBindService(intent.getComponent(), binder);
    }

    /**
     * Only the most recent dialog is checked, so an older dialog that holds the id does not end
     * the wait.
     */
    static Dialog dialogWith(int id) {
        StandIn.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void aNewerVersionIsDownloadedWithProgressAndInstalled() throws Exception {
        downloaderService();
        SettingActivity settings = settings("13900000006");
        settings.findViewById(R.id.setting_version).performClick();
        Dialog upgrade = dialogWith(R.id.upgrade);
        assertEquals("发现新版本 V1.1.0", text(upgrade.getWindow().getDecorView(), R.id.title));
        upgrade.findViewById(R.id.upgrade).performClick();
        // Tapping upgrade closes the upgrade dialog; the next dialog is the progress one, found by
        // its install_now button.
        assertFalse(upgrade.isShowing());
        View progress = dialogWith(R.id.install_now).getWindow().getDecorView();
        assertEquals("0%", text(progress, R.id.left));
        // Records every percentage shown after the starting 0%.
        List<String> shown = new ArrayList<>();
        ((TextView) progress.findViewById(R.id.left)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                shown.add(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // The downloader hands its callbacks to the main thread with a short delay: let the clock run.
        StandIn.await(() -> {
            // Each poll advances ten milliseconds of main-looper time; the loop ends once the
            // install intent has been started.
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            return Shadows.shadowOf(app()).peekNextStartedActivity() != null;
        });
        for (String percent : shown) {
            // Accepts 0 to 100 with no leading zero, such as "7%", "42%" and "100%", and rejects
            // "07%" and "101%".
            assertTrue(percent, percent.matches("(\\d|[1-9]\\d|100)%"));
        }
        assertEquals("100%", shown.get(shown.size() - 1));
        assertTrue(settings.installButton.isEnabled());
        Intent install = Shadows.shadowOf(app()).getNextStartedActivity();
        // The install intent is ACTION_VIEW with the APK MIME type.
        assertEquals(Intent.ACTION_VIEW + " application/vnd.android.package-archive", install.getAction() + " " + install.getType());
        assertTrue(new File(AppPaths.upgradeDir, "orange.apk").length() > 0);
        settings.installButton.performClick();
        // The install button starts an intent with the same data URI as the automatic install.
        assertEquals(install.getData(), Shadows.shadowOf(app()).getNextStartedActivity().getData());

        // Progress of a large package, in percent without overflow.
        new DownloadCallback(settings, null).progress(null, 30_000_000, 60_000_000);
        // 30,000,000 × 100 is 3,000,000,000, which is more than Integer.MAX_VALUE. The shown 50%
        // is half of 60,000,000, and the install button is off again below 100%.
        assertEquals("50%", text(progress, R.id.left));
        assertFalse(settings.installButton.isEnabled());
        // a server that gives no total size
        new DownloadCallback(settings, null).progress(null, 1024, -1);
        // A total of -1 shows 0% instead of a negative or undefined percentage.
        assertEquals("0%", text(progress, R.id.left));
    }

    @Test
    public void noNewerVersionShowsTheMessage() throws Exception {
        // Raising the installed long version code to 2 makes the check find no newer version.
        Shadows.shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(app().getPackageName()).setLongVersionCode(2);
        SettingActivity settings = settings("13900000007");
        settings.findViewById(R.id.setting_version).performClick();
        StandIn.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("已是最新版本", StandIn.toast());
        // No activity is started, so no download dialog and no install follow.
        assertEquals(null, Shadows.shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void logoutEndsTheSessionAndOpensLogin() throws Exception {
        SettingActivity settings = settings("13900000008");
        // The token is kept so it can be sent again after logout.
        String token = ConfigStore.getString("token", "");
        settings.findViewById(R.id.setting_logout).performClick();
        StandIn.follow(LoginActivity.class);
        // Joining the two values yields an empty string only if both the token and the nickname
        // were cleared.
        assertEquals("", ConfigStore.getString("token", "") + ConfigStore.getString("nik_na", ""));
        assertTrue(settings.isFinishing());
        // Puts back the old token only in local storage; the direct API call must then answer
        // 10005, which shows the server ended that session.
        ConfigStore.put("token", token);
        assertEquals(10005, ApiManager.getInstance().client.apiService.fetchAccountCenter(StandIn.body(new Object())).blockingFirst().getCode());
    }

    @Test
    public void anAnswer10005LogsOut() throws Exception {
        OurFragment me = meTab("13900000009");
        // Ends the session on the server while the local token stays; the next refresh then gets
        // 10005, and the app signs out.
        ApiManager.getInstance().client.apiService.logout(StandIn.body(new Object())).blockingFirst();
        me.refreshLayout.autoRefresh();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        StandIn.follow(LoginActivity.class);
        assertEquals("", ConfigStore.getString("token", ""));
        assertTrue(me.activity.isFinishing());
    }
}
