/*
 * Robolectric tests of the app's web screens, each reached the way a user gets there:
 * StartActivity to the splash ad, then a tap on the ad (the ad's page over MainActivity) or a skip
 * (MainActivity with its tabs). The WebView's getView gives the platform android.webkit.WebView,
 * and through its shadow the tests act as the page: they call the chrome and view clients, use the
 * JsBridge registered as "orange", and open file choosers. Other helpers act as the system: they
 * answer permission dialogs and return results from pickers and cameras. Each test starts signed
 * in with a later-run flag, so launching leads to the splash ad and loaded URLs carry the token.
 */
package com.orange.rich;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.widget.TextView;

import app.util.CommonUtils;
import app.web.ui.JsBridge;

import com.orange.rich.fragment.H5Fragment;
import com.orange.rich.fragment.RichProductFragment;
import com.orange.rich.ui.WebViewActivity;
import com.orange.rich.ui.activity.AdActivity;
import com.orange.rich.ui.activity.MainActivity;
import com.orange.rich.ui.activity.NetErrorSolveActivity;
import com.orange.rich.ui.activity.StartActivity;
import com.orange.rich.widget.WebActivity1;
import com.tencent.smtt.sdk.WebView;

import core.config.store.ConfigStore;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

/** The web pages, each from the app's start: WebViewActivity, its JS bridge, file upload, the H5 tab, WebActivity1, the network-error page. */
@RunWith(RobolectricTestRunner.class)
public class WebJobsTest {

    private Application app;
    /**
     * The token from StandIn.signIn, expected on every page URL of a token host.
     */
    private String token;

    @Before
    public void signedIn() throws Exception {
        StandIn.fresh();
        app = RuntimeEnvironment.getApplication();
        // allowed when the app started (StartActivity asks for it); the others are asked when needed
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        token = StandIn.signIn("13800000011");
        // Marks a later run, so StartActivity leads to the splash ad rather than the guide.
        ConfigStore.putKept("first_start", "1");
    }

    /** Start -> splash ad; returns it, built. */
    private static AdActivity splashAd() {
        Robolectric.buildActivity(StartActivity.class).setup();
        // One second of looper time lets StartActivity's data load and redirect complete before
        // the ad is followed.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return StandIn.follow(AdActivity.class);
    }

    /** Start -> splash ad -> a tap on the ad starts MainActivity with the ad's page on top: returns the page's intent (Robolectric hands the last started first). */
    private Intent tapTheAd() {
        // The view R.id.i6 receives the tap; idling then runs any work the tap posted before the
        // queue is read.
        splashAd().findViewById(R.id.i6).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Intent page = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), Shadows.shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        return page;
    }

    /** Start -> splash ad -> skip: MainActivity with the server's tabs. */
    private ActivityController<MainActivity> mainActivity() {
        // The view R.id.kk is the skip; the resulting MainActivity intent is built and returned
        // only after main's ad data has arrived.
        splashAd().findViewById(R.id.kk).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Intent intent = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, intent).setup();
        StandIn.await(() -> main.get().adDataList != null);
        return main;
    }

    private static android.webkit.WebView page(WebView webView) {
        // Every page-side call goes through this platform view, since only it has a Robolectric
        // shadow.
        return (android.webkit.WebView) webView.getView();
    }

    private static ShadowWebView shadow(WebView webView) {
        return Shadows.shadowOf(page(webView));
    }

    private static WebChromeClient.FileChooserParams accepting(String type) {
        // A chooser in open mode with one accept type and no capture; the accept type is what the
        // app uses to choose between picking images and videos.
        return new WebChromeClient.FileChooserParams() {
            public int getMode() { return MODE_OPEN; }
            public String[] getAcceptTypes() { return new String[]{type}; }
            public boolean isCaptureEnabled() { return false; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
            public Intent createIntent() { return null; }
        };
    }

    /** The page's file input asks for a file of the type; holds what the page receives. */
    private static Uri[][] chooseFile(WebView webView, String type) {
        // A one-slot holder, because the callback lambda cannot assign a local; the slot stays
        // null until the app answers, so callers read it after pick or shoot.
        Uri[][] received = new Uri[1][];
        ValueCallback<Uri[]> callback = value -> received[0] = value;
        shadow(webView).getWebChromeClient().onShowFileChooser(page(webView), callback, accepting(type));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return received;
    }

    /** The picker the app started for the request code answers with a file. */
    private static void pick(Activity host, int requestCode) {
        ShadowActivity.IntentForResult picker = Shadows.shadowOf(host).getNextStartedActivityForResult();
        assertEquals(requestCode, picker.requestCode);
        // The answer carries a content URI ending in the request code, so a test can tell which of
        // the app's requests was answered.
        Shadows.shadowOf(host).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://picked/" + requestCode)));
    }

    /** The camera that the app started takes a photo and answers with an empty intent; gives its request code. */
    private static int shoot(Activity host) {
        ShadowActivity.IntentForResult camera = Shadows.shadowOf(host).getNextStartedActivityForResult();
        // The returned intent has no data, the case in which the app must fall back to the photo
        // URI it prepared.
        Shadows.shadowOf(host).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
        return camera.requestCode;
    }

    /** The user answers the permission dialog that the app opened. */
    private void answer(Activity host, String permission, boolean grant) {
        ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(host).getLastRequestedPermission();
        assertEquals(permission, asked.requestedPermissions[0]);
        if (grant) {
            // A grant is recorded in the shadow application first, so a permission check made in
            // the callback agrees with the answer.
            Shadows.shadowOf(app).grantPermissions(permission);
        }
        host.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aWebPageOpensWithTheTokenShowsTitleAndProgressRoutesLinksGoesBackAndCloses() {
        Intent intent = tapTheAd();
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        ShadowWebView page = shadow(web.webView);
        String link = StandIn.server().baseUrl() + "/h5/activity/newcomer";
        // The ad's link is loaded with the token appended as a query parameter.
        assertEquals(link + "?token=" + token, page.getLastLoadedUrl());

        // Progress below 100 shows the bar with that value; at 100 it hides. A received title is
        // copied into the screen's title text.
        page.getWebChromeClient().onProgressChanged(page(web.webView), 40);
        assertEquals(View.VISIBLE, web.progressBar.getVisibility());
        assertEquals(40, web.progressBar.getProgress());
        page.getWebChromeClient().onReceivedTitle(page(web.webView), "新人专享福利");
        assertEquals("新人专享福利", web.titleTextView.getText().toString());
        page.getWebChromeClient().onProgressChanged(page(web.webView), 100);
        assertEquals(View.GONE, web.progressBar.getVisibility());

        // The title bar is hidden on the first page and appears once the page has navigated
        // elsewhere.
        assertEquals(View.GONE, web.titleView.getVisibility());
        String other = StandIn.server().baseUrl() + "/img/banner1.png";
        // http links are taken over and loaded by the WebView itself; other schemes are handed to
        // the system as a view intent with that URI.
        assertTrue(page.getWebViewClient().shouldOverrideUrlLoading(page(web.webView), other));
        assertEquals(other, page.getLastLoadedUrl());
        assertEquals(View.VISIBLE, web.titleView.getVisibility());
        assertTrue(page.getWebViewClient().shouldOverrideUrlLoading(page(web.webView), "alipays://platformapi/startapp"));
        assertEquals(Uri.parse("alipays://platformapi/startapp"), Shadows.shadowOf(app).getNextStartedActivity().getData());

        // While the page has history, both the back key and the back button call goBack; once it
        // has none, back finishes the screen.
        page.setCanGoBack(true);
        assertTrue(web.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, page.getGoBackInvocations());
        web.titleView.findViewById(R.id.back).performClick();
        assertEquals(2, page.getGoBackInvocations());
        assertFalse(web.isFinishing());
        page.setCanGoBack(false);
        web.titleView.findViewById(R.id.back).performClick();
        assertTrue(web.isFinishing());

        WebViewActivity again = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        // The view with the constraintlayout stop id closes a fresh screen directly, without going
        // back through history.
        again.titleView.findViewById(androidx.constraintlayout.widget.R.id.stop).performClick();
        assertTrue(again.isFinishing());
    }

    @Test
    public void theBridgeGivesTokenUserAndReportsEvents() throws Exception {
        // The user number is stored so the bridge's info and event logging have a value to report.
        ConfigStore.put("user_no", (Object) "U011");
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, tapTheAd()).setup().get();
        JsBridge bridge = (JsBridge) shadow(web.webView).getJavascriptInterface("orange");

        // the page calls in on the bridge's own thread; a page of another host gets no token
        CompletableFuture<String> fromPage = CompletableFuture.supplyAsync(bridge::getToken);
        StandIn.await(fromPage::isDone);
        assertEquals(token, new JSONObject(fromPage.get()).getString("token"));
        // After the page navigates to another host, getToken answers with an empty token.
        shadow(web.webView).getWebViewClient().shouldOverrideUrlLoading(page(web.webView), "http://other.example/page");
        assertEquals("", new JSONObject(bridge.getToken()).getString("token"));
        assertEquals("U011", new JSONObject(bridge.getInfomation()).getString("userNo"));
        // The event's attributes are themselves a JSON string, and a needUserId of "1" adds the
        // user id to what is logged under "eee".
        bridge.addBuried("{\"eventID\":\"Um_Event_Share\",\"attributes\":\"{\\\"page\\\":\\\"newcomer\\\"}\",\"needUserId\":\"1\"}");
        String logged = ShadowLog.getLogsForTag("eee").stream().map(log -> log.msg)
                .filter(msg -> msg.startsWith("event = Um_Event_Share")).findFirst().get();
        assertTrue(logged, logged.contains("page = newcomer") && logged.contains("Um_Key_UserID = U011"));
    }

    @Test
    public void theBridgeOpensPagesReloadsOnReturnCallsJumpsToATabAndCloses() throws Exception {
        ActivityController<MainActivity> main = mainActivity();
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, tapTheAd()).setup().get();
        ShadowWebView page = shadow(web.webView);
        JsBridge bridge = (JsBridge) page.getJavascriptInterface("orange");

        // An isWeb of "1" opens the path under the H5 host with the token, started for result with
        // request code 101 from this screen.
        bridge.openNewPage("{\"isWeb\":\"1\",\"path\":\"mine/points\",\"returnUpdate\":\"1\"}");
        ShadowActivity.IntentForResult opened = Shadows.shadowOf(web).getNextStartedActivityForResult();
        assertEquals(101, opened.requestCode);
        assertEquals(StandIn.server().baseUrl() + "/h5/mine/points?token=" + token, opened.intent.getStringExtra("h5_url"));
        // returnUpdate of "1" makes an OK result reload the page, but only after a delay, hence
        // the 300 ms of looper time.
        Shadows.shadowOf(web).receiveResult(opened.intent, Activity.RESULT_OK, null);
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertEquals(1, page.getReloadInvocations());

        // Calling needs CALL_PHONE; once it is granted the app starts ACTION_CALL with a tel URI
        // for the given number.
        bridge.callPhone("{\"phoneNum\":\"4008001234\"}");
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        answer(web, Manifest.permission.CALL_PHONE, true);
        Intent call = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals(Uri.parse("tel:4008001234"), call.getData());

        // The jump starts MainActivity; delivering it to the existing main with newIntent selects
        // the tab of the rich product fragment.
        bridge.toFirstLevelPage("{\"tag\":\"rich\",\"tabIndex\":\"1\"}");
        Intent jump = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), jump.getComponent().getClassName());
        main.newIntent(jump);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        RichProductFragment rich = main.get().richProductFragment;
        assertEquals(main.get().fragments.indexOf(rich), main.get().currentIndex);

        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        bridge.closeWeb();
        assertTrue(web.isFinishing());
    }

    @Test
    public void aWebPageAsksForTheCameraThenUploadsAPickedFileOrAVideo() {
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, tapTheAd()).setup().get();
        Uri[][] image = chooseFile(web.webView, "image/*");
        // An image chooser asks for the camera first; a video chooser later opens its picker with
        // code 201 and no new request.
        answer(web, Manifest.permission.CAMERA, true);
        pick(web, 200);
        assertEquals(Uri.parse("content://picked/200"), image[0][0]);
        Uri[][] video = chooseFile(web.webView, "video/*");
        pick(web, 201);
        assertEquals(Uri.parse("content://picked/201"), video[0][0]);
        // a later chooser of no type picks images again, and a camera that answers with an empty intent gives its photo
        Uri[][] photo = chooseFile(web.webView, "");
        assertEquals(200, shoot(web));
        assertEquals(web.getChromeClient().imageUri, photo[0][0]);
    }

    @Test
    public void aRefusedCameraIsToastedAndSendsTheUserToTheAppsSettings() {
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, tapTheAd()).setup().get();
        chooseFile(web.webView, "image/*");
        // A refusal toasts the warning and opens the app's details settings for result with
        // request code 100 and the package URI.
        answer(web, Manifest.permission.CAMERA, false);
        assertEquals("摄像机权限被拒绝，请在设置里面开启相应权限，若无相应权限部分功能将无法使用",
                StandIn.toast());
        ShadowActivity.IntentForResult settings = Shadows.shadowOf(web).getNextStartedActivityForResult();
        assertEquals(100, settings.requestCode);
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.intent.getAction());
        assertEquals(Uri.parse("package:com.orange.rich"), settings.intent.getData());
    }

    @Test
    public void theH5TabLoadsItsLinkRoutesLinksReloadsAndUploads() {
        ActivityController<MainActivity> main = mainActivity();
        H5Fragment h5 = main.get().h5Fragment;
        // Selecting the H5 tab by its index loads the tab's link with the token.
        main.get().navigationGroup.setPos(main.get().fragments.indexOf(h5));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        ShadowWebView page = shadow(h5.webView);
        assertEquals(StandIn.server().baseUrl() + "/h5/tab/loan?token=" + token, page.getLastLoadedUrl());

        // This custom scheme is also loaded by the WebView itself, and it switches the chrome
        // client into video mode.
        assertTrue(page.getWebViewClient().shouldOverrideUrlLoading(page(h5.webView), "orange://vedio/record"));
        assertEquals("orange://vedio/record", page.getLastLoadedUrl());
        assertTrue(h5.chromeClient.videoMode);
        Uri[][] video = chooseFile(h5.webView, "video/*");
        // In the tab the picker and camera are started from MainActivity, so their results are
        // received there.
        pick(main.get(), 201);
        assertEquals(Uri.parse("content://picked/201"), video[0][0]);
        // a camera that answers with an empty intent gives its photo
        Uri[][] photo = chooseFile(h5.webView, "image/*");
        answer(main.get(), Manifest.permission.CAMERA, true);
        shoot(main.get());
        assertEquals(h5.chromeClient.imageUri, photo[0][0]);
        // The tab's loading dialog shows when a page starts and goes when it finishes.
        page.getWebViewClient().onPageStarted(page(h5.webView), "orange://vedio/record", null);
        assertTrue(h5.loadingDialog.isShowing());
        page.getWebViewClient().onPageFinished(page(h5.webView), "orange://vedio/record");
        assertFalse(h5.loadingDialog.isShowing());

        ((JsBridge) page.getJavascriptInterface("orange")).openNewPage("{\"isWeb\":\"1\",\"path\":\"entry/sign\",\"returnUpdate\":\"1\"}");
        ShadowActivity.IntentForResult opened = Shadows.shadowOf(main.get()).getNextStartedActivityForResult();
        // From the tab the same bridge call uses request code 100, not 101; on an OK result the
        // URL stays as it was and a reload follows after the delay.
        assertEquals(100, opened.requestCode);
        Shadows.shadowOf(main.get()).receiveResult(opened.intent, Activity.RESULT_OK, null);
        assertEquals(StandIn.server().baseUrl() + "/h5/tab/loan?token=" + token, page.getLastLoadedUrl());
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertEquals(1, page.getReloadInvocations());
    }

    @Test
    public void pageLinksGetTheStoredHostAndTheTokenOnlyOnTokenHosts() {
        // Reaching the splash ad first stores the H5 host that toH5Url reads.
        splashAd();
        String h5 = StandIn.server().baseUrl() + "/h5/";
        // A bare path gets the H5 host in front and the token added with "&" because it already
        // has a query; a URL that already carries a token keeps it.
        assertEquals(h5 + "fund/detail?id=f201&token=" + token, CommonUtils.toH5Url("fund/detail?id=f201"));
        assertEquals(h5 + "about?token=given", CommonUtils.toH5Url(h5 + "about?token=given"));
        // A URL on another host comes back unchanged, and with the kept H5 host empty even a bare
        // path gives an empty string.
        assertEquals("https://other.example/about", CommonUtils.toH5Url("https://other.example/about"));
        ConfigStore.putKept("h5_host", (Object) "");
        assertEquals("", CommonUtils.toH5Url("fund/detail?id=f201"));
    }

    @Test
    public void webActivity1OpensItsPageFromItsIntent() {
        Intent intent = new Intent(app, WebActivity1.class);
        // The activity must be declared in the manifest to resolve here.
        assertNotNull(app.getPackageManager().resolveActivity(intent, 0));
        WebActivity1 ocr = Robolectric.buildActivity(WebActivity1.class, intent).setup().get();
        assertEquals("https://ocr-test.example/ttf/v1/ocr/openOcrCcint?token=YOUR_TOKEN",
                Shadows.shadowOf((android.webkit.WebView) ocr.webView.getView()).getLastLoadedUrl());
        // The camera is granted in advance, so the image chooser goes straight to the camera, and
        // the empty answer delivers the activity's cameraImageUri.
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        Uri[][] photo = chooseFile(ocr.webView, "image/*");
        shoot(ocr);
        assertEquals(ocr.cameraImageUri, photo[0][0]);
    }

    @Test
    public void theErrorBarOpensTheNetworkErrorPageWhichGoesBack() {
        Intent intent = tapTheAd();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // The network is dropped before the screen is built, so the error bar is visible from the
        // start without any broadcast.
        Shadows.shadowOf(cm).setActiveNetworkInfo(null);
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, web.errorLayout.getVisibility());
        web.errorLayout.performClick();
        NetErrorSolveActivity solve = StandIn.follow(NetErrorSolveActivity.class);
        assertEquals("未能连接到互联网", ((TextView) solve.title.findViewById(R.id.center_word)).getText().toString());
        // The help screen's back control finishes it, returning to the page below.
        solve.title.findViewById(R.id.back_click).performClick();
        assertTrue(solve.isFinishing());
    }
}
