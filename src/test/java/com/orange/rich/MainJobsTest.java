/*
 * Robolectric tests that drive the main screen the way a user reaches it: StartActivity with a
 * stored token, then the ad screen, then MainActivity, all talking to the StandIn server. start()
 * is the shared entry point. It signs in only when no token is stored, skips the ad, and waits
 * until both the bottom-tab ads and the home articles have arrived. launchOffline() must follow an
 * earlier start() in the same test, because it only shows what that run cached: every io-scheduled
 * Rx task is parked on a TestScheduler that never advances. tearDown undoes that handler.
 * layout(), tap(), dialogWith() and completeDownloads() stand in for the screen, the user's taps,
 * dialog lookup and the system DownloadManager.
 */
package com.orange.rich;

import static com.orange.rich.StandIn.assertExits;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.ComponentName;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.test.platform.app.InstrumentationRegistry;

import com.liulishuo.filedownloader.services.FileDownloadService;
import com.orange.rich.data.general.AdData;
import com.orange.rich.data.general.FirstAdData;
import com.orange.rich.data.net.UpgradeAppData;
import com.google.gson.Gson;
import com.orange.rich.fragment.FindFragment;
import com.orange.rich.fragment.H5Fragment;
import com.orange.rich.fragment.MainPageFragment;
import com.orange.rich.fragment.OurFragment;
import com.orange.rich.fragment.RichProductFragment;
import com.orange.rich.ui.activity.AdActivity;
import com.orange.rich.ui.activity.MainActivity;
import com.orange.rich.ui.activity.StartActivity;
import com.orange.rich.widget.NavigationLinearLayout;
import com.orange.rich.widget.RefreshHeaderGeneral;

import app.ui.listener.ApkDownloadListener;
import app.ui.toast.ToastManager;
import app.util.AppPaths;

import core.config.store.ConfigStore;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/** The main screen's jobs (issue 7), from the app's start with a stored token, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MainJobsTest {
    /**
     * The Robolectric application for the current test, reassigned in setUp so no test sees the
     * previous one's instance.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Runs before every test, so start() finds whatever token this call leaves behind and
        // signs in only if that token is empty.
        StandIn.fresh();
    }

    @After
    public void tearDown() {
        // launchOffline replaces the io scheduler with a TestScheduler that is never advanced;
        // without this reset the next test's network calls would never complete.
        RxJavaPlugins.reset();
    }

    /** StartActivity with a stored token: init and bottom ads, the ad screen (skipped), then MainActivity with its tabs. */
    static MainActivity start() throws Exception {
        // Granted before StartActivity is built, so any check for this permission during its setup
        // already passes.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Signing in only when no token is stored lets one test call start() several times (the
        // consent and pop-up tests) while keeping a single session.
        if (ConfigStore.getString("token", "").isEmpty()) {
            StandIn.signIn("13900000007");
        }
        // Stored before StartActivity is built so that its setup reads this value.
        ConfigStore.putKept("first_start", "1");
        Robolectric.buildActivity(StartActivity.class).setup();
        // Advances the main looper clock by one second so delayed work posted by StartActivity
        // runs before the next started activity is followed.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        AdActivity ad = StandIn.follow(AdActivity.class);
        // The view kk is the ad screen's skip control; tapping it moves straight on to
        // MainActivity.
        ad.findViewById(R.id.kk).performClick();
        MainActivity main = StandIn.follow(MainActivity.class);
        // Both conditions are needed: the bottom ads build the tabs and the articles fill the home
        // list, and layout() only creates list rows when their data is already present.
        StandIn.await(() -> main.adDataList != null && !main.mainPageFragment.articles.isEmpty());
        layout(main);
        return main;
    }

    /** The next launch, as StartActivity starts it, with the server's answers held back: only the cache shows. */
    private MainActivity launchOffline() {
        // Every io-scheduled Rx task goes to a fresh TestScheduler that nothing ever advances, so
        // requests never answer and the screen can only show its cached copy.
        RxJavaPlugins.setIoSchedulerHandler(s -> new TestScheduler());
        // Built directly from an Intent, skipping StartActivity and the ad screen, the same way
        // StartActivity launches it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        layout(main);
        return main;
    }

    private static void layout(MainActivity main) {
        View decor = main.getWindow().getDecorView();
        // An exact 1080×1920 measure and layout makes RecyclerViews create their child rows; the
        // getChildAt and getChildCount checks in the tests depend on this pass.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        // Runs the work that layout posted, such as adapter updates, before the caller inspects
        // the views.
        ShadowLooper.idleMainLooper();
    }

    /** Taps the view and gives the h5_url of the WebViewActivity that the tap started. */
    private String tap(View view) {
        // Empties the queue of started activities, so StandIn.opened() can only see the activity
        // this tap starts; the empty loop body is intentional.
        while (Shadows.shadowOf(app).getNextStartedActivity() != null) {
            // drop what was started before
        }
        // performClick returns true only when a click listener ran, so this also asserts that the
        // view is wired.
        assertTrue(view.performClick());
        ShadowLooper.idleMainLooper();
        return StandIn.opened();
    }

    private static boolean logged(String... parts) {
        // Matches only when a single log line under tag "eee" contains every part; parts that
        // appear on separate lines do not count.
        return ShadowLog.getLogsForTag("eee").stream().anyMatch(l -> Arrays.stream(parts).allMatch(l.msg::contains));
    }

    private static String link(String path) {
        // Callers compare with startsWith, so query text or ids after this prefix still match.
        return StandIn.server().baseUrl() + path;
    }

    /** The shown dialog that has the view, or null. */
    private static Dialog dialogWith(int id) {
        // ShadowDialog keeps every dialog ever shown, including dismissed ones; the isShowing
        // check skips those, and the first matching dialog in show order is returned.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(id) != null) {
                return d;
            }
        }
        return null;
    }

    /** Plays the DownloadManager: fetches each queued request to its destination and announces completion. */
    private void completeDownloads() throws Exception {
        // Request ids are tried from 0 upward and ids with no request are skipped, until as many
        // requests have been handled as the shadow holds. With ten requests at ids 0–9 the loop
        // runs ten times; with none it does nothing.
        ShadowDownloadManager downloads = Shadows.shadowOf(app.getSystemService(DownloadManager.class));
        int done = 0;
        for (long id = 0; done < downloads.getRequestCount(); id++) {
            DownloadManager.Request request = downloads.getRequest(id);
            if (request == null) {
                continue;
            }
            done++;
            // Parent folders are created first, because Files.copy fails when the destination
            // directory does not exist.
            File file = new File(Shadows.shadowOf(request).getDestination().getPath());
            file.getParentFile().mkdirs();
            // Fetches the requested URL from the server and overwrites any file already at the
            // destination.
            try (InputStream in = new URL(Shadows.shadowOf(request).getUri().toString()).openStream()) {
                Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
            // The completion broadcast carries the same id, so the app's receiver can match it to
            // the request it queued.
            app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        }
        // Lets receivers and the work they post finish before the caller checks the drawables or
        // files.
        ShadowLooper.idleMainLooper();
    }

    // Job 1: tabs from /ad/bottom/ads, icons applied when their downloads complete, a tap, the cache on the next launch.
    @Test
    public void bottomTabsComeFromTheServerAndItsCache() throws Exception {
        MainActivity main = start();
        NavigationLinearLayout nav = main.navigationGroup;
        // The server's bottom-ads answer yields five tabs, each mapped below to its fragment type.
        assertEquals(5, nav.getQuantity());
        assertEquals("理财", nav.labels.get(1).getText().toString());
        assertTrue(main.fragments.get(0) instanceof MainPageFragment);
        assertTrue(main.fragments.get(1) instanceof RichProductFragment);
        assertTrue(main.fragments.get(2) instanceof FindFragment);
        assertTrue(main.fragments.get(3) instanceof H5Fragment);
        assertTrue(main.fragments.get(4) instanceof OurFragment);
        // Ten download requests come from five tabs with two icons each, a normal one and a
        // selected one.
        assertEquals(10, Shadows.shadowOf(app.getSystemService(DownloadManager.class)).getRequestCount());

        completeDownloads();
        for (int i = 0; i < 5; i++) {
            // Once the downloads complete, every displayed icon has been replaced by a new
            // drawable, so none is the same object as the initial one.
            assertNotSame(nav.normalDrawables.get(i), nav.displayedNormalDrawables.get(i));
            assertNotSame(nav.selectedDrawables.get(i), nav.displayedSelectedDrawables.get(i));
        }
        // Downloaded icons are kept under navigationDir by file name, and the next launch can read
        // them from there.
        assertTrue(new File(AppPaths.navigationDir, "tab_find_off.png").exists());

        // tabThree is the tab at index 2, so currentIndex becomes 2 and the find page is shown
        // while home is hidden.
        nav.tabThree.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(2, main.currentIndex);
        assertTrue(main.findFragment.isVisible());
        assertTrue(main.mainPageFragment.isHidden());
        // The click event log carries both the event name and the tab's label.
        assertTrue(logged("Um_Event_BottomNaviClick", "发现"));

        // The next launch shows the cached list at once; a link other than home/find/rich/me gets an H5 page.
        MainActivity next = launchOffline();
        assertEquals(5, next.navigationGroup.getQuantity());
        assertEquals("借款", next.navigationGroup.labels.get(3).getText().toString());
        assertTrue(next.fragments.get(2) instanceof FindFragment);
        assertTrue(next.fragments.get(4) instanceof OurFragment);
        // Index 3 links to neither home, find, rich nor me, so it becomes an H5Fragment whose url
        // starts with the loan path.
        assertTrue(((H5Fragment) next.fragments.get(3)).url.startsWith(link("/h5/tab/loan")));
        assertTrue(next.mainPageFragment.isVisible());
    }

    // Job 2: an intent with first_page_p / first_page_tag_with_p selects the products tab's sort, or the find tab.
    @Test
    public void tabJumpSelectsTheProductSortOrFind() throws Exception {
        MainActivity main = start();
        // callActivityOnNewIntent delivers the extras to the running activity's onNewIntent;
        // "rich" selects tab index 1 and the tag value "1" selects sort tab 1 inside it.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main,
                new Intent(app, MainActivity.class).putExtra("first_page_p", "rich").putExtra("first_page_tag_with_p", "1"));
        ShadowLooper.idleMainLooper();
        assertEquals(1, main.currentIndex);
        assertEquals(1, main.navigationGroup.getCurrentP());
        assertEquals(1, main.richProductFragment.mRichProductTl.getSelectedTabPosition());

        // Without a tag extra, "find" only switches to tab index 2.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main,
                new Intent(app, MainActivity.class).putExtra("first_page_p", "find"));
        ShadowLooper.idleMainLooper();
        assertEquals(2, main.currentIndex);
        assertTrue(main.findFragment.isVisible());
    }

    // Job 3: the first Back only warns; a second one within 2 s leaves the app.
    @Test
    public void backTwiceWithinTwoSecondsLeaves() throws Exception {
        MainActivity main = start();
        // The first Back press only shows the toast; the activity keeps running.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出", StandIn.toast());
        assertFalse(main.isFinishing());
        // The second press goes through assertExits, which expects the call to leave the app;
        // isFinishing then confirms that the activity finished.
        assertExits(() -> main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(main.isFinishing());
    }

    // Job 4: the home feed from /ad/home/list and the unread badge; refresh, unread on showing again, the cache.
    @Test
    public void homeShowsTheFeedRefreshesAndKeepsACopy() throws Exception {
        MainActivity main = start();
        MainPageFragment home = main.mainPageFragment;
        // Waits for the unread badge to show "3", which arrives after the home feed itself.
        StandIn.await(() -> "3".contentEquals(home.info_total.getText()));
        assertEquals(View.VISIBLE, home.banner.getVisibility());
        assertEquals(3, home.bannerAdapter.getRealCount());
        assertEquals(4, home.topAdRv.getAdapter().getItemCount());
        // getChildCount counts laid-out rows, not adapter items, so these numbers rely on layout()
        // having run in start().
        assertEquals(1, home.hotKeepFundWithRv.getChildCount());
        assertEquals(3, home.starFundRv.getAdapter().getItemCount());
        assertEquals(1, home.guaranteeRv.getChildCount());
        assertEquals(1, home.littlerAdRv.getChildCount());
        assertEquals(2, home.largerAdRv.getChildCount());
        assertEquals(4, home.articleRv.getAdapter().getItemCount());
        assertEquals("明星基金", ((TextView) home.star_fund_title.findViewById(R.id.module_title)).getText().toString());
        assertEquals("理财资讯", ((TextView) home.larger_ad_title.findViewById(R.id.module_title)).getText().toString());
        assertTrue(home.server_phone.getText().toString().contains("400-820-8820"));
        assertEquals(View.VISIBLE, home.notify.getVisibility());

        // the header's image is the background that each state sets: no image covers it
        RefreshHeaderGeneral header = (RefreshHeaderGeneral) home.refreshLayout.getRefreshHeader();
        // The arrow view has no drawable of its own, which lets the header background chosen for
        // each state stay visible.
        assertNull(header.arrowView.getDrawable());
        // The articles are cleared first, so the wait below passes only once the refresh has
        // loaded four articles again.
        home.articles.clear();
        home.refreshLayout.autoRefresh();
        // Two seconds of looper time let the refresh animation and its delayed steps run.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        StandIn.await(() -> home.articles.size() == 4);

        // The badge is blanked, and going to tab two and back makes home fetch the unread count
        // again, so "3" reappears only through a new request.
        home.info_total.setText("");
        main.navigationGroup.tabTwo.performClick();
        main.navigationGroup.tabOne.performClick();
        StandIn.await(() -> "3".contentEquals(home.info_total.getText()));

        // The offline launch gets no answers, so these four values can only come from the cache
        // written during the online run.
        MainPageFragment copy = launchOffline().mainPageFragment;
        assertEquals(4, copy.articles.size());
        assertEquals(3, copy.starFundList.size());
        assertEquals("3", copy.info_total.getText().toString());
        assertTrue(copy.server_phone.getText().toString().contains("400-820-8820"));
    }

    // Job 5: each ad and article opens its page and reports the click; messages, service, notice; "more" switches tabs.
    @Test
    public void homeTapsOpenPagesAndSwitchTabs() throws Exception {
        MainActivity main = start();
        MainPageFragment home = main.mainPageFragment;
        // The banner's ViewPager2 holds an internal RecyclerView as its first child, and the
        // banner pages are that list's children.
        ViewGroup pager = (ViewGroup) home.banner.getViewPager2().getChildAt(0);
        StandIn.await(() -> pager.getChildCount() > 0);
        // Each tap must start exactly one page; tap() returns its h5_url, and the prefix
        // identifies which ad or item was opened.
        assertTrue(tap(pager.getChildAt(0)).startsWith(link("/h5/activity/")));
        assertTrue(tap(home.topAdRv.getChildAt(1)).startsWith(link("/h5/entry/fund")));
        assertTrue(logged("Um_Event_AdClick", "基金优选"));
        assertTrue(tap(home.hotKeepFundWithRv.getChildAt(0)).startsWith(link("/h5/activity/steady")));
        assertTrue(tap(home.starFundRv.getChildAt(0)).startsWith(link("/h5/fund/detail?id=f201")));
        assertTrue(logged("Um_Event_AdClick", "消费升级混合"));
        // The guarantee and small-ad rows are nested: the clickable item is child 1 inside the
        // row's first child.
        assertTrue(tap(((ViewGroup) home.guaranteeRv.getChildAt(0)).getChildAt(1)).startsWith(link("/h5/insurance/detail?id=i302")));
        assertTrue(tap(((ViewGroup) home.littlerAdRv.getChildAt(0)).getChildAt(1)).startsWith(link("/h5/activity/mall")));
        assertTrue(logged("Um_Event_AdClick", "积分商城"));
        assertTrue(tap(home.largerAdRv.getChildAt(1)).startsWith(link("/h5/activity/pension")));
        // Article, message and notice links are checked with contains only, not against the
        // server's base URL.
        assertTrue(tap(home.articleRv.getChildAt(0)).contains("news/detail?id=1001"));
        assertTrue(tap(home.getView().findViewById(R.id.message_parent)).contains("mine/message-index"));
        assertTrue(tap(home.getView().findViewById(R.id.server_parent)).startsWith(link("/h5/service/online")));
        assertTrue(tap(home.marqueeView).contains("mine/message-detail?id=n1001"));

        // The star-fund "more" title switches to the products tab (index 1) with sort tab 1
        // selected, and logs its own event.
        home.star_fund_title.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, main.currentIndex);
        assertEquals(1, main.richProductFragment.mRichProductTl.getSelectedTabPosition());
        assertTrue(logged("首页明星基金更多按钮"));
        // The article section title switches to the find tab at index 2.
        home.article_with_title.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(2, main.currentIndex);
    }

    // Job 6: the policy dialog with its links; exit leaves; OK is remembered and leads to the upgrade check.
    @Test
    public void privacyConsentIsAskedOnceAndLeadsToTheUpgradeCheck() throws Exception {
        MainActivity main = start();
        // The consent dialog is the one shown with an ok button.
        Dialog policy = dialogWith(R.id.ok);
        TextView text = policy.findViewById(R.id.module_title);
        // The title text carries exactly two link spans, in this order: the service agreement and
        // then the privacy policy.
        ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        links[0].onClick(text);
        ShadowLooper.idleMainLooper();
        // getNextStartedActivity removes the intent from the queue, so the next check sees only
        // the second link's page.
        assertTrue(Shadows.shadowOf(app).getNextStartedActivity().getStringExtra("h5_url").startsWith(link("/h5/agreement/service")));
        links[1].onClick(text);
        ShadowLooper.idleMainLooper();
        assertTrue(Shadows.shadowOf(app).getNextStartedActivity().getStringExtra("h5_url").startsWith(link("/h5/agreement/privacy")));
        assertExits(() -> policy.findViewById(R.id.exit).performClick());
        assertTrue(main.isFinishing());
        // Dismissed explicitly, so dialogWith in the next start() cannot find this old dialog
        // again.
        policy.dismiss();

        // The token from the first start is still stored, so this start does not sign in again and
        // only shows the dialog once more.
        start();
        dialogWith(R.id.ok).findViewById(R.id.ok).performClick();
        // Tapping OK stores "1" in the global store, and that is the flag the third start finds.
        assertEquals("1", ConfigStore.getGlobalString("OPEN_ALLOW_POLICY", "0"));
        // Accepting leads on to the upgrade check, whose dialog appears once the server answers.
        StandIn.await(() -> dialogWith(R.id.upgrade) != null);

        // The third start finds the stored consent, so no dialog with an ok button is shown.
        start();
        assertNull(dialogWith(R.id.ok));
    }

    // Job 7: a newer version shows the upgrade dialog; upgrade downloads the APK with progress and installs it.
    @Test
    public void upgradeDownloadsAndInstallsTheApk() throws Exception {
        // Consent is stored beforehand, so no consent dialog appears and the upgrade dialog comes
        // first.
        ConfigStore.putGlobal("OPEN_ALLOW_POLICY", "1");
        MainActivity main = start();
        StandIn.await(() -> dialogWith(R.id.upgrade) != null);
        Dialog upgrade = dialogWith(R.id.upgrade);
        // The title and the visible close button come from the server's newer version with an
        // optional upgrade.
        assertEquals("发现新版本 V1.1.0", ((TextView) upgrade.findViewById(R.id.title)).getText().toString());
        assertEquals(View.VISIBLE, upgrade.findViewById(R.id.close).getVisibility());

        // FileDownloader runs its service in another process; here it is bound in this one.
        Intent bind = new Intent(app, FileDownloadService.SeparateProcessService.class);
        FileDownloadService service = Robolectric.buildService(FileDownloadService.SeparateProcessService.class, bind).create().get();
        // Binding the service's intent now returns the in-process binder, so FileDownloader talks
        // to the service built above.
        Shadows.shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName(app, FileDownloadService.SeparateProcessService.class), service.onBind(bind));
        // On a device the app's external files lie inside external storage, which file_paths shares;
        // Robolectric keeps them apart, and FileProvider keeps the roots it read in an earlier test.
        ShadowEnvironment.setExternalStorageDirectory(new File(AppPaths.upgradeDir).getParentFile().toPath());
        // Clearing FileProvider's static cache makes it read its roots again, this time against
        // the external storage directory set just above.
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
        // Earlier started activities are drained, so the next one in the queue can only be the
        // install intent.
        while (Shadows.shadowOf(app).getNextStartedActivity() != null) {
            // drop what was started before
        }
        upgrade.findViewById(R.id.upgrade).performClick();
        // Tapping upgrade closes the upgrade dialog and opens the progress dialog, found by its
        // progress bar pb1.
        assertFalse(upgrade.isShowing());
        Dialog progress = dialogWith(R.id.pb1);
        assertNotNull(progress);
        // its answers reach the main thread in batches, posted with a short delay
        StandIn.await(() -> {
            // Each check advances the looper by 20 ms, so the delayed batches of download progress
            // are delivered step by step.
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            return Shadows.shadowOf(app).peekNextStartedActivity() != null;
        });
        // The install intent is an ACTION_VIEW on a content URI from the app's FileProvider
        // authority, typed as an Android package.
        Intent install = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("com.orange.rich.fileprovider", install.getData().getAuthority());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(new File(AppPaths.upgradeDir, "orange.apk").length() > 0);
        // After the download completes, the progress text reads 100% and the install button is
        // enabled.
        assertEquals("100%", ((TextView) progress.findViewById(R.id.left)).getText().toString());
        assertTrue(progress.findViewById(R.id.install_now).isEnabled());
        // a server that gives no total size
        new ApkDownloadListener(main.mainPageFragment, null).progress(null, 1024, 0);
        assertEquals("0%", ((TextView) progress.findViewById(R.id.left)).getText().toString());
    }

    // Job 8: the A8 pop-up after the dialogs; its tap opens the page; not again the same day when dialogNum is 1.
    @Test
    public void popUpAdFollowsTheDialogsWithinItsLimit() throws Exception {
        ConfigStore.putGlobal("OPEN_ALLOW_POLICY", "1");
        start();
        StandIn.await(() -> dialogWith(R.id.upgrade) != null);
        // Closing the optional upgrade dialog moves on to the A8 pop-up, which is found by its
        // image view.
        dialogWith(R.id.upgrade).findViewById(R.id.close).performClick();
        Dialog popUp = dialogWith(R.id.image);
        assertNotNull(popUp);
        // Tapping the image opens the coupon page, closes the pop-up and logs the click with the
        // ad's name.
        assertTrue(tap(popUp.findViewById(R.id.image)).startsWith(link("/h5/activity/coupon")));
        assertFalse(popUp.isShowing());
        assertTrue(logged("Um_Event_AdClick", "新人专享加息券"));

        // Counts the dialogs shown so far, so the check below sees any dialog that the second
        // start or the explicit call adds.
        int shown = ShadowDialog.getShownDialogs().size();
        MainPageFragment home = start().mainPageFragment;
        // Waits until the home feed has queued the single A8 ad again.
        StandIn.await(() -> home.firstDialogList.size() == 1);
        home.showFirstDialog();
        // The count is unchanged, so neither the second start nor the explicit call showed a
        // dialog: the pop-up has used its one showing, and the upgrade dialog was already closed
        // for this version.
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    /** An advert as the server sends it. */
    private static String ad(String code, String place) {
        // The code goes through Gson, so a null code is written as JSON null, which the null-code
        // case below needs; the place name is inserted as given.
        return "{\"advertCode\":" + new Gson().toJson(code) + ",\"advertPlaceName\":\"" + place + "\",\"highPhoto\":\"/img/x.png\"}";
    }

    // Rule: "A<n>" goes to the n-th list, other codes are dropped; 1-3 grid icons give that many columns; titles follow the places.
    @Test
    public void advertCodesSortIntoTheirSections() throws Exception {
        MainPageFragment home = start().mainPageFragment;
        // Of the eight adverts, A1 goes to the banner (1), A2 twice to the top ads (2), A4 to star
        // funds (1) and A8 to the pop-up list (1); A9, B01 and the null code are dropped.
        FirstAdData data = new Gson().fromJson("{\"esAdvertList\":[" + String.join(",", ad("A2", "入口"), ad("A4", "基金"), ad("A2", "入口"),
                ad("A9", "x"), ad("B01", "x"), ad(null, "x"), ad("A8", "弹窗"), ad("A1", "轮播")) + "]}", FirstAdData.class);
        home.handleFirstAd(data);
        assertEquals(1, home.bannerList.size());
        assertEquals(2, home.topAdList.size());
        assertEquals(1, home.starFundList.size());
        assertEquals(1, home.firstDialogList.size());
        assertTrue(home.hotKeepFundList.isEmpty() && home.largerList.isEmpty());
        // Two top-ad icons give a grid of two columns.
        assertEquals(2, home.gridLayoutManager.getSpanCount());
        // The star-fund title takes the place name of its A4 advert.
        assertEquals("基金", ((TextView) home.star_fund_title.findViewById(R.id.module_title)).getText().toString());
        // A section whose list stayed empty has its title hidden, while a filled section's title
        // is visible.
        assertEquals(View.GONE, home.hot_keep_fund_with_title.getVisibility());
        assertEquals(View.VISIBLE, home.star_fund_title.getVisibility());
    }

    private static List<AdData> popUp(int freq, int num) {
        // Wrapped in an ArrayList because popUpsShown copies the items into firstDialogList.
        return new ArrayList<>(Arrays.asList(new Gson().fromJson("{\"advertCode\":\"A8\",\"highPhoto\":\"/img/first_dialog.png\",\"dialogFreq\":"
                + freq + ",\"dialogNum\":" + num + "}", AdData.class)));
    }

    private static int popUpsShown(MainPageFragment home, List<AdData> list, int tries) {
        // firstDialogList is replaced by the given list, then the method returns how many dialogs
        // were newly shown over the given number of tries.
        home.firstDialogList.clear();
        home.firstDialogList.addAll(list);
        int before = ShadowDialog.getShownDialogs().size();
        for (int i = 0; i < tries; i++) {
            home.showFirstDialog();
        }
        return ShadowDialog.getShownDialogs().size() - before;
    }

    // Rule: the pop-up shows dialogNum times per dialogFreq period; a zero freq or num never shows it; new settings start over.
    @Test
    public void popUpLimits() throws Exception {
        MainPageFragment home = start().mainPageFragment;
        // A zero frequency (0, 3) or a zero count (1, 0) shows nothing in two tries.
        assertEquals(0, popUpsShown(home, popUp(0, 3), 2));
        assertEquals(0, popUpsShown(home, popUp(1, 0), 2));
        // (1, 2) shows 2 of 4 tries, and (2, 1) shows 1 of 3. The earlier settings used none of
        // these quotas, since new settings start over.
        assertEquals(2, popUpsShown(home, popUp(1, 2), 4));
        assertEquals(1, popUpsShown(home, popUp(2, 1), 3));
    }

    private static UpgradeAppData version(int way, int code) {
        // Builds an upgrade answer pointing at the server's APK, with upgradeWay as given and the
        // title "v" followed by the version code.
        return new Gson().fromJson("{\"url\":\"" + link("/apk/orange.apk") + "\",\"upgradeWay\":" + way
                + ",\"appVersionCode\":" + code + ",\"appTitle\":\"v" + code + "\"}", UpgradeAppData.class);
    }

    // Rule: a forced upgrade (way 2) has no close and asks every time; an optional one (way 1) has a close and asks once per version.
    @Test
    public void forcedAndOptionalUpgrades() throws Exception {
        MainPageFragment home = start().mainPageFragment;
        // The pop-up list is cleared so that no A8 dialog follows the upgrade dialogs shown here.
        home.firstDialogList.clear();
        home.showUpgrade(version(2, 7));
        assertEquals(View.GONE, dialogWith(R.id.upgrade).findViewById(R.id.close).getVisibility());
        dialogWith(R.id.upgrade).dismiss();
        // A forced upgrade (way 2) has no close button and asks again for the same version 7.
        home.showUpgrade(version(2, 7));
        assertNotNull(dialogWith(R.id.upgrade));
        dialogWith(R.id.upgrade).dismiss();

        home.showUpgrade(version(1, 8));
        assertEquals(View.VISIBLE, dialogWith(R.id.upgrade).findViewById(R.id.close).getVisibility());
        // Closing the optional upgrade for version 8 is remembered: asking again for 8 shows
        // nothing, while version 9 asks again.
        dialogWith(R.id.upgrade).findViewById(R.id.close).performClick();
        home.showUpgrade(version(1, 8));
        assertNull(dialogWith(R.id.upgrade));
        home.showUpgrade(version(1, 9));
        assertNotNull(dialogWith(R.id.upgrade));
    }
}
