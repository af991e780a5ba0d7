/*
 * Runs a bottom-navigation screen whose tabs are fragments kept in the fragments list, with list
 * index equal to navigation position. initView builds five default tabs and trims them to the
 * navigation bar's quantity. It replays any navigation config cached in ConfigStore through
 * showAds, then asks the presenter to load fresh data. showAds rebuilds the tabs from each entry's
 * linkUrl, caches the list as JSON, and either uses icons already on disk or wipes the icon
 * directory and downloads every icon through DownloadManager. switchFragment hides and shows tabs
 * by index, and the static accessors hand fields to helper objects that hold a MainActivity.
 */
package com.orange.rich.ui.activity;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import core.config.store.ConfigStore;

import com.google.gson.Gson;
import com.orange.rich.R;
import com.orange.rich.data.general.AdData;
import com.orange.rich.fragment.FindFragment;
import com.orange.rich.fragment.H5Fragment;
import com.orange.rich.fragment.MainPageFragment;
import com.orange.rich.fragment.OurFragment;
import com.orange.rich.fragment.RichProductFragment;
import com.orange.rich.origin.BaseActivity;
import com.orange.rich.origin.BaseFragment;
import com.orange.rich.widget.NavigationLinearLayout;

import app.mvp.view.AdPresenter;
import app.mvp.view.AdView;
import app.login.HomeAdPresenter;
import app.ui.AdListTypeToken;
import app.ui.AdTabsMainPageListener;
import app.ui.DefaultTabsMainPageListener;
import app.ui.NavigationIconCallback;
import app.ui.MainNavigationEventKey;
import app.ui.NavigationSelectListener;
import app.util.AppPaths;
import app.util.CommonUtils;
import app.util.DownloadTask;
import app.util.LogUtil;
import app.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity<AdPresenter> implements AdView {

    /**
     * Assigned by MainActivity_ViewBinding, so it is null until the binding has run.
     */
    @BindView(R.id.navigation_group)
    public NavigationLinearLayout navigationGroup;
    /**
     * These five fields hold the latest instance of each tab type. showAds replaces them, and when
     * several H5 entries exist h5Fragment ends up as the last one created.
     */
    public MainPageFragment mainPageFragment;
    public FindFragment findFragment;
    public H5Fragment h5Fragment;
    public RichProductFragment richProductFragment;
    public OurFragment ourFragment;
    /**
     * Index into fragments of the tab on screen. It becomes -1 after switchFragment(..., -1), and
     * onActivityResult reads it to find the current tab.
     */
    public int currentIndex = 0;
    public FragmentManager fragmentManager;
    /**
     * Null until showAds receives a non-empty list. initView passes this field to the H5 tab even
     * while it is still null.
     */
    public List<AdData> adDataList;
    /**
     * Fragment tags are this prefix plus the list index, so tab 2 is tagged "page2".
     */
    public String fragmentTagPrefix = "page";
    public List<Fragment> fragments = new ArrayList<>();
    /**
     * Starts at 0, so the first back press is always more than 2000 ms later and only shows the
     * toast.
     */
    public long lastBackPressTime;
    /**
     * Also read through the download callback when logging "onPrepare".
     */
    public String TAG = "eee";
    /**
     * Icons are saved here under their URL file names, and all of its files are deleted before a
     * fresh download.
     */
    public File adDir = new File(AppPaths.navigationDir);
    public boolean initialized = true;
    /**
     * Writes the navigation list to ConfigStore as JSON and reads it back in initView.
     */
    public Gson gson = new Gson();

    public MainActivity() {
        new Handler();
    }

    /**
     * 切换显示的 Fragment，-1 表示无。
     */
    public static void switchFragment(MainActivity activity, int from, int to) {
        // When from equals to, no transaction runs and onShow is not called, but currentIndex is
        // still set below.
        if (from != to) {
            FragmentTransaction transaction = activity.fragmentManager.beginTransaction();
            // A from of -1 means nothing is shown yet, so the target is only added under its tag,
            // with nothing hidden.
            if (from == -1) {
                transaction.add(R.id.main_container, activity.fragments.get(to), activity.fragmentTagPrefix + to);
            } else if (to == -1) {
                // A to of -1 hides the current tab and shows nothing in its place.
                transaction.hide(activity.fragments.get(from));
            } else {
                Fragment fromFragment = activity.fragments.get(from);
                Fragment toFragment = activity.fragments.get(to);
                // The old tab is hidden only if it is attached, judged either by isAdded or by a
                // fragment already registered under its tag.
                if (fromFragment.isAdded() || activity.fragmentManager.findFragmentByTag(activity.fragmentTagPrefix + from) != null) {
                    transaction.hide(fromFragment);
                }
                // The target is added the first time it is seen and shown on later visits. For
                // example, going from 0 to 2 first adds "page2", and any later return to 2 only
                // shows it.
                if (!toFragment.isAdded() && activity.fragmentManager.findFragmentByTag(activity.fragmentTagPrefix + to) == null) {
                    transaction.add(R.id.main_container, toFragment, activity.fragmentTagPrefix + to);
                } else {
                    transaction.show(toFragment);
                }
            }
            // Commits even after the state has been saved, so this change may be lost if the
            // activity is restored.
            transaction.commitAllowingStateLoss();
        }
        // Every fragment in the list must be a BaseFragment, because of the cast. onShow runs only
        // on a real switch to a visible tab.
        if (to != -1 && CommonUtils.isNotEmpty(activity.fragments) && from != to) {
            ((BaseFragment) activity.fragments.get(to)).onShow();
        }
        // Updated in every case, including when from equals to and when to is -1.
        activity.currentIndex = to;
    }

    /**
     * These static accessors give objects holding a MainActivity reference access to its fields
     * and to selectTabByCode.
     */
    public static List getAdDataList(MainActivity activity) {
        return activity.adDataList;
    }

    public static void dispatchTabCode(MainActivity activity, int activityTypeCode) {
        activity.selectTabByCode(activityTypeCode);
    }

    /**
     * Stores the flag and returns the same value that was passed in.
     */
    public static boolean setInitialized(MainActivity activity, boolean initialized) {
        activity.initialized = initialized;
        return initialized;
    }

    public static Context getContext(MainActivity activity) {
        return activity.context;
    }

    public static String getTag(MainActivity activity) {
        return activity.TAG;
    }

    public static boolean isInitialized(MainActivity activity) {
        return activity.initialized;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initStatusBar() {
        applyStatusBarMode(MODE_FULL_SCREEN);
    }

    @Override
    public boolean needNetworkCheck() {
        return false;
    }

    /**
     * Must stay a HomeAdPresenter, because initView casts presenter to that type to call loadAds.
     */
    @Override
    public AdPresenter createPresenter() {
        return new HomeAdPresenter();
    }

    @Override
    public void showAds(List<AdData> adDataList) {
        // A null or empty list leaves the current tabs, the field and the cached config untouched.
        if (adDataList == null || adDataList.size() == 0) {//列表为空，则对应的数据为空
            return;
        }
        // Stored before the quantity check, so getAdDataList returns the new list even when no
        // rebuild happens.
        this.adDataList = adDataList;
        // The tabs are rebuilt only when setQuantity returns true. Otherwise only adDataList
        // changes.
        if (navigationGroup.setQuantity(adDataList.size())) {
            // Cached under "Navigation_data"; initView reads this key on the next start and feeds
            // it back through showAds.
            ConfigStore.put("Navigation_data", gson.toJson(adDataList));
            // Removes every fragment the support manager holds, not just the ones in the list, and
            // skips null entries.
            List<Fragment> addedFragments = getSupportFragmentManager().getFragments();
            int size = addedFragments.size();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            for (int i = 0; i < size; i++) {
                if (addedFragments.get(i) != null) {
                    transaction.remove(addedFragments.get(i));
                }
            }
            transaction.commitAllowingStateLoss();
            // Rebuilt in adDataList order, so entry i becomes tab i and navigation position i.
            fragments.clear();
            for (int i = 0; i < adDataList.size(); i++) {
                String linkUrl = adDataList.get(i).getLinkUrl();
                // "home", "find", "rich" and "me" map to native tabs, and any other linkUrl gets a
                // web tab. For example, entries home, a web address and me give MainPage, H5 and
                // Our at indices 0, 1 and 2.
                if ("home".equals(linkUrl)) {
                    mainPageFragment = new MainPageFragment();
                    // Uses the ad-driven tab listener; initView's default home tab uses
                    // DefaultTabsMainPageListener instead.
                    mainPageFragment.setTabListener(new AdTabsMainPageListener(this));
                    fragments.add(mainPageFragment);
                } else if ("find".equals(linkUrl)) {
                    findFragment = new FindFragment();
                    fragments.add(findFragment);
                } else if ("rich".equals(linkUrl)) {
                    richProductFragment = new RichProductFragment();
                    fragments.add(richProductFragment);
                } else if ("me".equals(linkUrl)) {
                    ourFragment = new OurFragment();
                    fragments.add(ourFragment);
                } else {
                    h5Fragment = new H5Fragment();
                    fragments.add(h5Fragment);
                    // The index is taken right after appending a new instance, so it always equals
                    // i.
                    h5Fragment.setUrlFromAd(adDataList, fragments.indexOf(h5Fragment));
                }
            }
            // Always true here, since empty lists return at the top of the method.
            if (CommonUtils.isNotEmpty(adDataList)) {//判断广告是否有效
                final int size1 = adDataList.size();
                final String[] toList = new String[size1];
                boolean isReplace = false;
                // Runs once and acts as a block that the breaks leave early. A break inside the
                // for loop only ends that loop; isReplace then skips the icon loading and the
                // final break ends the block.
                while (true) {
                    // Without the directory, every icon has to be downloaded.
                    if (!adDir.exists()) {
                        isReplace = true;
                        break;
                    }
                    for (int i = 0; i < adDataList.size(); i++) {
                        if (!TextUtils.isEmpty(adDataList.get(i).getGrayPhoto())) {
                            // The local name is navigationDir plus the URL's last segment
                            // including its slash, so a URL ending in /img/tab1.png maps to
                            // navigationDir + "/tab1.png". A URL without any "/" makes
                            // substring(-1) throw.
                            File file = new File(AppPaths.navigationDir + adDataList.get(i).getGrayPhoto().substring(adDataList.get(i).getGrayPhoto().lastIndexOf("/")));
                            if (!file.exists()) {
                                isReplace = true;
                                break;
                            }
                        }
                        if (!TextUtils.isEmpty(adDataList.get(i).getHighPhoto())) {
                            File file = new File(AppPaths.navigationDir + adDataList.get(i).getHighPhoto().substring(adDataList.get(i).getHighPhoto().lastIndexOf("/")));
                            if (!file.exists()) {
                                isReplace = true;
                                break;
                            }
                        }
                    }
                    // All icons are on disk, so each tab loads its gray icon as state 1 and its
                    // highlighted icon as state 0.
                    if (!isReplace) {
                        for (int i = 0; i < adDataList.size(); i++) {
                            navigationGroup.loadIcon(i, adDataList.get(i).getGrayPhoto(), 1);
                            navigationGroup.loadIcon(i, adDataList.get(i).getHighPhoto(), 0);
                        }
                    }
                    break;
                }

                // A single missing icon clears the whole directory, and every icon is then fetched
                // again.
                if (isReplace) {
                    if (adDir.exists()) {//先删除
                        File[] files = adDir.listFiles();
                        for (int i = 0; i < files.length; i++) {//清除原有图片
                            files[i].delete();
                        }
                    }
                }
                // Titles are collected for every entry, while downloads start only when isReplace
                // is set.
                for (int i = 0; i < size1; i++) {
                    final AdData htmlAdData = adDataList.get(i);
                    toList[i] = adDataList.get(i).getTitle();//导航栏文字
                    if (isReplace) {//需要下载的情况
                        loadNavigationIcon(i, htmlAdData, 0);//高亮状态
                        loadNavigationIcon(i, htmlAdData, 1);//灰色状态
                    }
                }
                navigationGroup.setNavigationWord(toList);
            }
            // After a rebuild the selection is reset to the first tab.
            navigationGroup.setPos(0);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 reloads the web view, but only when the current tab is an H5Fragment.
        if (requestCode == 100) {
            if (fragments.get(currentIndex) instanceof H5Fragment) {
                ((H5Fragment) fragments.get(currentIndex)).reloadWebView();
            }
        } else if (requestCode == 200 || requestCode == 201) {
            // Codes 200 and 201 go to the current tab as a file chooser result. If that tab is not
            // an H5Fragment, the ClassCastException is caught and logged, as is any failure inside
            // the handler.
            try {
                ((H5Fragment) fragments.get(currentIndex)).handleFileChooserResult(requestCode, resultCode, data);
            } catch (Exception e) {
                Log.i("eee", "photo er = " + e.toString());
            }
        }
    }

    /**
     * State 0 uses the highlighted photo and any other value uses the gray photo.
     */
    public final void loadNavigationIcon(final int i, final AdData htmlAdData, final int state) {
        String url;
        if (state == 0) {
            url = htmlAdData.getHighPhoto();
        } else {
            url = htmlAdData.getGrayPhoto();
        }

        // An empty URL clears that icon slot with null and downloads nothing.
        if (TextUtils.isEmpty(url)) {
            navigationGroup.loadIcon(i, null, state);
            return;
        }

        // The target path uses the same last-segment rule as the existence check in showAds, so a
        // finished download passes that check on the next start.
        DownloadTask downloadTask = new DownloadTask(MainActivity.this, url, AppPaths.navigationDir + url.substring(url.lastIndexOf("/")));
        // The callback carries the tab index, URL and state, so the finished file can be matched
        // to its slot.
        downloadTask.callback = new NavigationIconCallback(this, i, url, state);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadTask.url));
        request.setAllowedOverRoaming(true);//漫游网络是否可以下载
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN); //不显示下载界面
        request.setTitle(downloadTask.fileName);
        request.setDescription("文件正在下载中......");
        request.setVisibleInDownloadsUi(true);
        //设置下载后文件存放的位置
        File file = new File(downloadTask.fileName);
        request.setDestinationUri(Uri.fromFile(file));
        downloadTask.filePath = file.getAbsolutePath();
        //将下载请求放入队列
        if (downloadTask.downloadManager == null) {
            downloadTask.downloadManager = (DownloadManager) downloadTask.context.getSystemService(DOWNLOAD_SERVICE);
        }
        // The request is enqueued only if the service was obtained, and the returned id is kept on
        // the task.
        if (downloadTask.downloadManager != null) {
            if (downloadTask.callback != null) {
                // The cast holds because the callback was set to a NavigationIconCallback just
                // above.
                Log.d(((NavigationIconCallback) downloadTask.callback).activity.TAG, "onPrepare");
            }
            //开始下载
            downloadTask.downloadId = downloadTask.downloadManager.enqueue(request);
        }
        // Every call registers its own completion receiver, even when nothing was enqueued.
        downloadTask.context.registerReceiver(downloadTask.receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));//注册广播
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Must be set before switchFragment runs, since that method uses it for every transaction.
        fragmentManager = getSupportFragmentManager();

        // Default order is home, rich, find, H5, me, which are indices 0 to 4.
        mainPageFragment = new MainPageFragment();
        mainPageFragment.setTabListener(new DefaultTabsMainPageListener(this));
        richProductFragment = new RichProductFragment();
        findFragment = new FindFragment();
        h5Fragment = new H5Fragment();
        // adDataList is still null here unless showAds ran earlier, and 3 is the H5 tab's default
        // slot.
        h5Fragment.setUrlFromAd(adDataList, 3);
        ourFragment = new OurFragment();


        fragments.clear();
        fragments.add(mainPageFragment);
        fragments.add(richProductFragment);
        fragments.add(findFragment);
        fragments.add(h5Fragment);
        fragments.add(ourFragment);

        // Nulls slots from the top down to the bar's quantity. With maxQuantity 5 and quantity 4,
        // only i = 4 runs and index 3, the H5 tab, is cleared.
        for (int i = NavigationLinearLayout.maxQuantity - 1; i >= navigationGroup.getQuantity(); i--) {
            fragments.set(i - 1, null);
        }

        navigationGroup.removeNullItems(fragments);

        // A cached config rebuilds the tabs at once, before the network result arrives.
        String linkData = ConfigStore.getString("Navigation_data", "");
        if (!TextUtils.isEmpty(linkData)) {
            // AdListTypeToken supplies the generic List<AdData> type that Gson needs to rebuild
            // the list.
            List<AdData> adDataList = gson.fromJson(linkData, new AdListTypeToken(this).getType());//注意此处泛型是实体类，最后得到list集合
            showAds(adDataList);
            LogUtil.debug("data = " + linkData);
        }

        navigationGroup.setNavigationListen(new NavigationSelectListener(this));
        navigationGroup.setNavigationEventWithKey(new MainNavigationEventKey(this));
        navigationGroup.setPos(0);//默认选中首页
        ((HomeAdPresenter) presenter).loadAds();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) { //拦截返回按键
        // The back key is always consumed, so the base class never handles it and the key goes
        // through the double-press check instead.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            handleBackPress();
            return true;  // 已处理事件，不再继续传递
        }
        // All other keys get the default handling.
        return super.onKeyDown(keyCode, event);
    }

    public final void selectTabByName(String tabName, int tabIndex) {
        // "rich" passes tabIndex as a string sort to the first RichProductFragment and selects it.
        // "find" selects the first FindFragment and ignores tabIndex. Any other name, including
        // null, does nothing.
        if ("rich".equals(tabName)) {
            for (Fragment fragment : fragments) {
                if (fragment instanceof RichProductFragment) {
                    ((RichProductFragment) fragment).setSort(tabIndex + "");
                    navigationGroup.setPos(fragments.indexOf(fragment));
                    break;
                }
            }
        } else if ("find".equals(tabName)) {
            for (int i = 0; i < fragments.size(); i++) {
                if (fragments.get(i) instanceof FindFragment) {
                    navigationGroup.setPos(i);
                    break;
                }
            }
        }
    }

    /**
     * 根据 activityTypeCode 选择对应的 Tab。
     */
    public final void selectTabByCode(int activityTypeCode) {
        // Code 0 selects rich with sort "0", 1 with "1", 10 with "2", and 100 selects find. Other
        // codes are ignored.
        if (activityTypeCode == 0) {
            selectTabByName("rich", 0);
        } else if (activityTypeCode == 1) {
            selectTabByName("rich", 1);
        } else if (activityTypeCode == 10) {
            selectTabByName("rich", 2);
        } else if (activityTypeCode == 100) {
            selectTabByName("find", 0);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String first_page_p = intent.getStringExtra("first_page_p");
        String first_page_tag_with_p = intent.getStringExtra("first_page_tag_with_p");
        int mPos = 0;
        // A missing extra keeps position 0. A non-numeric value makes parseInt throw
        // NumberFormatException.
        if (!TextUtils.isEmpty(first_page_tag_with_p)) {
            mPos = Integer.parseInt(first_page_tag_with_p);
        }
        // Without "first_page_p" the name is null and no tab changes.
        selectTabByName(first_page_p, mPos);
    }


    @Override
    public void onResume() {
        super.onResume();
    }


    public void handleBackPress() {
        // Two presses within 2000 ms exit.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            // Shows a toast and starts a new window. For example, presses at 10000 and 11500 ms
            // differ by 1500, so the second one exits; a gap of exactly 2000 also exits, because
            // the test is strict.
            ToastUtil.show("再按一次退出");
            lastBackPressTime = System.currentTimeMillis();
        } else {
            finish();
            // Ends the whole process after closing the activity.
            System.exit(0);
        }
    }
}
