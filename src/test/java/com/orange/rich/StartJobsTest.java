/*
 * Robolectric tests that drive the app from its launcher activity and check where each step leads:
 * the storage permission request, the init data kept in ConfigStore, the guide on a first run, the
 * splash ad's countdown, and the choice between login and main by the stored token. They also
 * cover the base screen's error bar and empty view as connectivity changes, the login loading
 * dialog, toast placement and replacement, and what App sets up. Each test starts from
 * StandIn.fresh() and reads started activities from the shadow application's queue. Each
 * getNextStartedActivity call removes one intent from that queue, so the order of reads matters.
 */
package com.orange.rich;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import app.net.api.ApiManager;
import app.net.monitor.NetworkReceiver;
import app.ui.toast.ToastManager;
import app.util.CommonUtils;
import app.util.ToastUtil;

import butterknife.internal.DebouncingOnClickListener;

import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.google.gson.Gson;
import com.orange.rich.app.App;
import com.orange.rich.data.general.AdData;
import com.orange.rich.ui.WebViewActivity;
import com.orange.rich.ui.activity.AdActivity;
import com.orange.rich.ui.activity.GuideActivity;
import com.orange.rich.ui.activity.LoginActivity;
import com.orange.rich.ui.activity.MainActivity;
import com.orange.rich.ui.activity.NetErrorSolveActivity;
import com.orange.rich.ui.activity.NicknameActivity;
import com.orange.rich.ui.activity.StartActivity;
import com.orange.rich.widget.RefreshHeaderGeneral;
import com.orange.rich.widget.RichRefreshFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import core.config.store.ConfigStore;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/** The app's start (StartActivity and where it leads), base screens, toasts and App, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {
    private Application app;
    /**
     * Records every activity the app starts and the permissions granted, so tests can both read
     * navigation and preset permissions.
     */
    private ShadowApplication shadowApp;

    @Before
    public void setUp() throws Exception {
        StandIn.fresh();
        app = RuntimeEnvironment.getApplication();
        shadowApp = Shadows.shadowOf(app);
    }

    /** The manifest's launcher activity, as the launcher starts it. */
    private StartActivity launch() {
        // The intent is resolved from the manifest rather than built from the class, so the next
        // assertion proves StartActivity is the launcher entry point; setup() then runs create,
        // start and resume, which is where the permission request happens.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(StartActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(StartActivity.class, intent).setup().get();
    }

    /** Lets the app's time run until it starts an activity, and gives that intent. */
    private Intent next() {
        // The 15-second limit is wall-clock time, but each pass advances the main looper by 100 ms
        // of its own time, so timers such as the splash countdown move forward while the loop
        // waits.
        long end = System.currentTimeMillis() + 15000;
        while (shadowApp.peekNextStartedActivity() == null) {
            assertTrue("no activity started", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            StandIn.await(() -> true);
        }
        // The loop only peeks, so the first intent started is still queued here and is the one
        // returned and removed.
        return shadowApp.getNextStartedActivity();
    }

    private static String target(Intent intent) {
        return intent.getComponent().getClassName();
    }

    private void network(boolean connected) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Connected installs an active Wi-Fi NetworkInfo; disconnected sets it to null, which the
        // ConnectivityManager shadow reports as no active network.
        Shadows.shadowOf(cm).setActiveNetworkInfo(connected ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
        // The broadcast reaches receivers registered for CONNECTIVITY_ACTION, and the idle second
        // lets it be delivered and any posted view changes run before the caller asserts.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
    }

    // 1. launch: permission asked, then (whatever the answer) init data and start ads load; a first run goes to the guide
    @Test
    public void firstRunAsksPermissionLoadsInitDataAndOpensGuide() {
        StartActivity start = launch();
        ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(start).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, asked.requestedPermissions[0]);
        // The permission dialog is itself queued as a started activity, so it must be taken off
        // here or next() would return it instead of the guide.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowApp.getNextStartedActivity().getAction());
        // The answer is a denial, and the guide still opens, showing the flow goes on whatever the
        // user chooses.
        start.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});

        assertEquals(GuideActivity.class.getName(), target(next()));
        assertTrue(start.isFinishing());
        // Both agreement links are built from the server's base URL, so they show that init data
        // came back and was written to the kept store.
        assertEquals(StandIn.server().baseUrl() + "/h5/agreement/privacy", ConfigStore.getKeptString("privacy_policy", ""));
        assertEquals(StandIn.server().baseUrl() + "/h5/agreement/service", ConfigStore.getKeptString("agreement", ""));
        assertTrue(ConfigStore.getKeptString("rich_sort", "").contains("基金"));
    }

    // 2. splash ad: a later run with start ads opens AdActivity; its countdown 3..0 ends at login when no token is stored
    @Test
    public void laterRunShowsStartAdThatCountsDownToLogin() {
        // A kept "first_start" of "1" marks a later run, and granting the permission up front
        // keeps the dialog out of the queue, so next() yields the ad.
        ConfigStore.putKept("first_start", "1");
        shadowApp.grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        launch();
        Intent toAd = next();
        assertEquals(AdActivity.class.getName(), target(toAd));
        @SuppressWarnings("unchecked")
        List<AdData> ads = (List<AdData>) toAd.getSerializableExtra("enter_ad_data");
        assertEquals(StandIn.server().baseUrl() + "/h5/activity/newcomer", ads.get(0).getLinkUrl());

        AdActivity ad = Robolectric.buildActivity(AdActivity.class, toAd).setup().get();
        // Right after setup the label reads 3 seconds; once the image has loaded as a
        // BitmapDrawable, each 1000 ms of looper time lowers it by one, 3 to 2 to 1, and the step
        // from 1 to 0 starts the next screen.
        assertEquals("3S 跳过 ", ad.word.getText().toString());
        StandIn.await(() -> ad.iv.getDrawable() instanceof BitmapDrawable);
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertEquals("2S 跳过 ", ad.word.getText().toString());
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertEquals("1S 跳过 ", ad.word.getText().toString());
        // At 1 second left nothing may have started yet, so the redirect belongs only to the end
        // of the countdown.
        assertNull(shadowApp.peekNextStartedActivity());
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertEquals(LoginActivity.class.getName(), target(shadowApp.getNextStartedActivity()));
        assertTrue(ad.isFinishing());
    }

    // the splash ad's skip goes to main with a token; a tap opens the ad's page over main, and the countdown then leads nowhere
    @Test
    public void startAdSkipAndTapGoByToken() {
        // A token in ConfigStore's plain store is enough to send the skip to MainActivity instead
        // of LoginActivity.
        ConfigStore.put("token", "t1");
        ArrayList<AdData> ads = new ArrayList<>();
        // The image URL is rewritten to the https scheme so the next check can show such a URL
        // reaches the image request unchanged.
        String photo = StandIn.server().baseUrl().replace("http:", "https:") + "/img/start_ad.png";
        ads.add(new Gson().fromJson("{\"linkUrl\":\"" + StandIn.server().baseUrl() + "/h5/activity/newcomer\",\"highPhoto\":\"" + photo + "\"}", AdData.class));
        Intent intent = new Intent(app, AdActivity.class).putExtra("enter_ad_data", ads);

        // Two separate instances are built from the same intent, one for the skip and one for the
        // tap.
        ActivityController<AdActivity> skipped = Robolectric.buildActivity(AdActivity.class, intent).setup();
        // an image on secure transport is asked for as given
        assertTrue(new DrawableImageViewTarget(skipped.get().iv).getRequest().toString().contains("[model=" + photo + ","));
        // The countdown label doubles as the skip control.
        skipped.get().word.performClick();
        assertEquals(MainActivity.class.getName(), target(shadowApp.getNextStartedActivity()));
        // The skipped instance is torn down before the second is built, so only the tapped
        // instance can add to the queue checked at the end.
        skipped.pause().stop().destroy();

        AdActivity tapped = Robolectric.buildActivity(AdActivity.class, intent).setup().get();
        tapped.iv.performClick();
        // The tap starts two activities; the shadow queue gives the most recent first, so the web
        // page comes out before MainActivity.
        Intent page = shadowApp.getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), target(page));
        assertEquals(ads.get(0).getLinkUrl(), page.getStringExtra("h5_url"));
        assertEquals(MainActivity.class.getName(), target(shadowApp.getNextStartedActivity()));
        // Five seconds of looper time is longer than the 3-second countdown, so an empty queue
        // afterwards shows the tap stopped the countdown's own redirect.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertNull(shadowApp.peekNextStartedActivity());
    }

    // a later run without start ads goes to login or main by the stored token
    @Test
    public void laterRunWithoutAdsGoesByToken() {
        ConfigStore.putKept("first_start", "1");
        // Only create() runs, and redirect is then called directly with the ad list.
        StartActivity start = Robolectric.buildActivity(StartActivity.class).create().get();
        // An empty list and a null both count as no ads: empty with no token leads to login, null
        // with token "t1" leads to main.
        start.redirect(new ArrayList<>());
        assertEquals(LoginActivity.class.getName(), target(shadowApp.getNextStartedActivity()));
        ConfigStore.put("token", "t1");
        start.redirect(null);
        assertEquals(MainActivity.class.getName(), target(shadowApp.getNextStartedActivity()));
    }

    // 3. guide: three pages with a dot each, the selected dot follows the page, the last page hides the dots and shows enter
    @Test
    public void guidePagesDotsAndEnter() {
        // Without "first_start" this is a first run, so the launch leads to the guide, whose
        // intent is reused to build it.
        shadowApp.grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        launch();
        ActivityController<GuideActivity> controller = Robolectric.buildActivity(GuideActivity.class, next()).setup();
        GuideActivity guide = controller.get();
        // One dot per page; R.drawable.cv marks the selected dot and R.drawable.cu the others, as
        // the swap after the page change shows.
        assertEquals(3, guide.vp.getAdapter().getCount());
        assertEquals(3, guide.point_ll.getChildCount());
        assertEquals(R.drawable.cv, dot(guide, 0));
        assertEquals(R.drawable.cu, dot(guide, 1));

        // Passing false switches page without smooth scrolling, so the change of selection is
        // immediate.
        guide.vp.setCurrentItem(1, false);
        StandIn.await(() -> true);
        assertEquals(R.drawable.cu, dot(guide, 0));
        assertEquals(R.drawable.cv, dot(guide, 1));
        assertEquals(View.GONE, ((GuideActivity.GuideFragment) guide.fragments.get(1)).enter.getVisibility());

        guide.vp.setCurrentItem(2, false);
        StandIn.await(() -> true);
        assertEquals(View.GONE, guide.point_ll.getVisibility());
        assertEquals(View.VISIBLE, ((GuideActivity.GuideFragment) guide.fragments.get(2)).enter.getVisibility());

        // recreated, as on a rotation: the last page that the system restores keeps its image, its enter and its host
        controller.recreate();
        StandIn.await(() -> true);
        GuideActivity.GuideFragment last = (GuideActivity.GuideFragment) controller.get().getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.i7 + ":2");
        assertEquals(2131492894, Shadows.shadowOf(last.iv.getDrawable()).getCreatedFromResId());
        TextView enter = last.enter;
        assertEquals(View.VISIBLE, enter.getVisibility());
        // Without a token the enter leads to login and finishes the guide; after a token is
        // stored, a second click on the same view leads to main.
        enter.performClick();
        assertEquals(LoginActivity.class.getName(), target(shadowApp.getNextStartedActivity()));
        assertTrue(controller.get().isFinishing());
        ConfigStore.put("token", "t1");
        enter.performClick();
        assertEquals(MainActivity.class.getName(), target(shadowApp.getNextStartedActivity()));
    }

    private static int dot(GuideActivity guide, int index) {
        // Reads which drawable resource the dot's background was created from, which is how the
        // selected and unselected states are told apart.
        return Shadows.shadowOf(guide.point_ll.getChildAt(index).getBackground()).getCreatedFromResId();
    }

    // 4. base screen: content in the frame; the error bar shows when the network drops, opens the help page, and hides when it is back
    @Test
    public void errorBarFollowsTheNetwork() {
        // NicknameActivity is used as a concrete screen built on the base screen; the network is
        // connected by default here.
        NicknameActivity screen = Robolectric.buildActivity(NicknameActivity.class).setup().get();
        // The screen's content view sits as the first child of the frame with the content id.
        assertSame(screen.contentView, ((ViewGroup) screen.findViewById(com.umeng.umcrash.R.id.content)).getChildAt(0));
        assertEquals(View.VISIBLE, screen.contentView.getVisibility());
        assertEquals(View.GONE, screen.errorLayout.getVisibility());

        // Dropping the network shows the bar, whose click opens the help screen; restoring it
        // hides the bar again.
        network(false);
        assertEquals(View.VISIBLE, screen.errorLayout.getVisibility());
        screen.errorLayout.performClick();
        assertEquals(NetErrorSolveActivity.class.getName(), target(shadowApp.getNextStartedActivity()));

        network(true);
        assertEquals(View.GONE, screen.errorLayout.getVisibility());
    }

    // a screen opened offline shows the empty view; retry keeps it while offline and shows the content once online
    @Test
    public void emptyViewRetries() {
        // The network is dropped before the screen is built, so it opens with the empty view
        // showing, the content hidden and the error bar visible.
        network(false);
        NicknameActivity screen = Robolectric.buildActivity(NicknameActivity.class).setup().get();
        assertEquals(View.VISIBLE, screen.emptyView.getVisibility());
        assertEquals(View.GONE, screen.contentView.getVisibility());
        assertEquals(View.VISIBLE, screen.errorLayout.getVisibility());

        screen.retryButton.performClick();
        StandIn.await(() -> true);
        assertEquals(View.VISIBLE, screen.emptyView.getVisibility());
        // While still offline, retry keeps the empty view and toasts the link_network_warn string.
        assertEquals(app.getString(R.string.link_network_warn), toastText(ShadowToast.getLatestToast()));

        network(true);
        // Once online, retry shows the content at once with no waiting.
        screen.retryButton.performClick();
        assertEquals(View.VISIBLE, screen.contentView.getVisibility());
        assertEquals(View.GONE, screen.emptyView.getVisibility());
    }

    // the loading dialog shows while the login request runs and goes with its answer; the push device token is in that request
    @Test
    public void loginRequestShowsLoadingAndCarriesDeviceToken() {
        // The request body should carry the device token, so the test waits until one is kept
        // before building the login screen.
        StandIn.await(() -> !ConfigStore.getKeptString("deviceToken", "").isEmpty());
        String deviceToken = ConfigStore.getKeptString("deviceToken", "");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.phone_et.setText("13800000001");
        login.pwd_et.setText("000000");
        // A click on the view with id R.id.cu starts the request, and the dialog must already be
        // showing when the click returns.
        login.findViewById(R.id.cu).performClick();
        assertTrue(login.loadingDialog.isShowing());
        StandIn.await(() -> !login.loadingDialog.isShowing());
        // The request is checked through the log lines under the "eee" tag: one must name the
        // login path and hold the device token as a JSON field.
        assertTrue(ShadowLog.getLogsForTag("eee").stream().anyMatch(l -> l.msg.contains("/account/login")
                && l.msg.contains("\"deviceToken\":\"" + deviceToken + "\"")));
    }

    private static String toastText(Toast toast) {
        // Reads the text from the toast's own view, from the TextView with the platform message
        // id.
        return ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    // 5. toasts: show is centred, showAtBottom sits at the bottom, and a newer toast replaces the one showing
    @Test
    public void toastUtilShowsAndReplaces() {
        ToastUtil.show("one");
        Toast first = ShadowToast.getLatestToast();
        assertEquals("one", toastText(first));
        // show centres the toast; showAtBottom places it at the bottom, centred horizontally.
        assertEquals(Gravity.CENTER, first.getGravity());

        ToastUtil.showAtBottom("two");
        StandIn.await(() -> true);
        Toast second = ShadowToast.getLatestToast();
        assertEquals("two", toastText(second));
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, second.getGravity());
        // The first toast is cancelled once the second is shown, and ToastManager then holds one
        // pending toast.
        assertTrue(Shadows.shadowOf(first).isCancelled());
        assertEquals(1, ToastManager.getInstance().pendingToasts.size());
    }

    // 6. App: one instance under both names, the base URL setting, SmartRefreshLayout's default header and footer
    // (the device token: loginRequestShowsLoadingAndCarriesDeviceToken)
    @Test
    public void appSetsInstanceServerAndRefreshDefaults() {
        // The application object is reachable as both App.instance and App.self.
        assertSame(app, App.instance);
        assertSame(app, App.self);
        // The base URL comes from the "rich.baseUrl" system property; Retrofit reports it with a
        // trailing slash.
        assertEquals(System.getProperty("rich.baseUrl") + "/", ApiManager.getInstance().client.retrofit.baseUrl().toString());

        // No header or footer is set on this layout, so the classes found after setContentView are
        // the defaults in force for every SmartRefreshLayout.
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        SmartRefreshLayout refresh = new SmartRefreshLayout(screen);
        screen.setContentView(refresh);
        assertTrue(refresh.getRefreshHeader() instanceof RefreshHeaderGeneral);
        assertTrue(refresh.getRefreshFooter() instanceof RichRefreshFooter);
    }
}
