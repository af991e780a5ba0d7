/*
 * Builds and refreshes a scrolling home page of advert sections, a notice marquee, an article list
 * and a service-phone footer, and runs the startup dialogs. initData wires views and adapters,
 * restores the last saved page data and unread count from ConfigStore, then asks the presenter for
 * fresh data, which returns through the HomeView callbacks showFirstAd, showUnRead, showUpgrade
 * and onStartComplete. handleFirstAd sorts advert entries into shared lists by their advert code,
 * and each layout method rebuilds one section from its list and hides that section when the list
 * is empty. Dialogs follow a fixed chain: the policy dialog while the global OPEN_ALLOW_POLICY
 * value is "0", otherwise the presenter's upgrade check, with showUpgrade falling back to the
 * first-ad dialog in several branches. ConfigStore keys keep dialog frequency counters and
 * upgrade-shown state across launches.
 */
package com.orange.rich.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import core.config.store.ConfigStore;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;
import com.liys.dialoglib.LDialog;
import com.orange.rich.R;
import com.orange.rich.adapter.IBannerAdapter;
import com.orange.rich.app.App;
import com.orange.rich.data.general.AdData;
import com.orange.rich.data.general.FirstAdData;
import com.orange.rich.data.net.UnReadData;
import com.orange.rich.data.net.UpgradeAppData;
import com.orange.rich.origin.BaseFragment;
import com.orange.rich.widget.CutomizedProBar;
import com.orange.rich.widget.MarqueeView;
import com.orange.rich.widget.RefreshHeaderGeneral;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

import app.ui.listener.AdItemClickListener;
import app.ui.listener.AdListClickListener;
import app.ui.listener.AgreementSpan;
import app.ui.listener.AllowPolicyClickListener;
import app.ui.listener.ApkDownloadListener;
import app.ui.listener.ApkInstallClickListener;
import app.ui.listener.ArticleListAdapter;
import app.ui.listener.BackKeyListener;
import app.ui.listener.BannerListAdapter;
import app.ui.listener.DialogAdClickListener;
import app.ui.listener.DialogDismissClickListener;
import app.ui.listener.ExitAppClickListener;
import app.ui.listener.FeatureAdClickListener;
import app.ui.listener.HotAdClickListener;
import app.ui.listener.MessageDetailClickListener;
import app.ui.listener.NewsAdClickListener;
import app.ui.listener.NewsItemClickListener;
import app.ui.listener.PrivacyPolicySpan;
import app.ui.listener.ProductAdItemClickListener;
import app.ui.listener.RefreshListener;
import app.ui.listener.ScrollBackgroundListener;
import app.ui.listener.ShadowAdAdapter;
import app.ui.listener.UpdateDialogListener;
import app.ui.listener.UpgradeDialogListener;
import app.mvp.view.HomePresenter;
import app.mvp.view.HomeView;
import app.login.MainPagePresenter;
import app.util.AnalyticsHelper;
import app.util.AppPaths;
import app.util.CommonUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class MainPageFragment extends BaseFragment<HomePresenter> implements HomeView {
    @BindView(R.id.main_refreshLayout)
    public SmartRefreshLayout refreshLayout;

    /**
     * allLists holds these exact list instances, so handleFirstAd clears and refills them in
     * place; assigning a new list to one of these fields would detach it from allLists and from
     * the adapters built over it in initData.
     */
    public List<AdData> bannerList = new ArrayList<>();
    public List<AdData> topAdList = new ArrayList<>();
    /**
     * Default column count for the top advert grid; handleFirstAd narrows the grid to the item
     * count when there are one to three items.
     */
    public int spanCount = 4;

    public List<AdData> hotKeepFundList = new ArrayList<>();
    public List<AdData> starFundList = new ArrayList<>();
    public List<AdData> guaranteeList = new ArrayList<>();
    public List<AdData> littlerList = new ArrayList<>();
    public List<AdData> largerList = new ArrayList<>();
    public List<AdData> firstDialogList = new ArrayList<>();

    public BaseQuickAdapter<AdData, BaseViewHolder> topAdAdapter;
    public BaseQuickAdapter<AdData, BaseViewHolder> starFundAdapter;
    public BaseQuickAdapter<FirstAdData.Article, BaseViewHolder> articleAdapter;

    @BindView(R.id.top_rv)
    public RecyclerView topAdRv;
    @BindView(R.id.hot_keep_fund_with_rv)
    public LinearLayout hotKeepFundWithRv;
    @BindView(R.id.star_fund_rv)
    public RecyclerView starFundRv;
    @BindView(R.id.guarantee_rv)
    public LinearLayout guaranteeRv;
    @BindView(R.id.littler_ad_rv)
    public LinearLayout littlerAdRv;
    @BindView(R.id.larger_ad_rv)
    public LinearLayout largerAdRv;

    @BindView(R.id.article_rv)
    public RecyclerView articleRv;

    @BindView(R.id.t_line11)
    public View t_line11;

    @BindView(R.id.info_total)
    public TextView info_total;
    @BindView(R.id.marqueeView)
    public MarqueeView marqueeView;
    @BindView(R.id.server_phone)
    public TextView server_phone;
    @BindView(R.id.notify)
    public LinearLayout notify;
    @BindView(R.id.loop_iv)
    public ImageView loop_iv;
    @BindView(R.id.banner)
    public Banner<AdData, IBannerAdapter> banner;
    public IBannerAdapter bannerAdapter;
    @BindView(R.id.topLl)
    public FrameLayout topLl;
    @BindView(R.id.t_line0)
    public View t_line0;
    @BindView(R.id.t_line1)
    public View t_line1;
    @BindView(R.id.t_line10)
    public View t_line10;
    @BindView(R.id.t_line12)
    public View t_line12;
    /**
     * Filled by setSectionTitles with five header views whose indices match sectionNames.
     */
    public View[] sectionTitles;

    @BindView(R.id.ntv)
    public NestedScrollView ntv;

    @BindView(R.id.hot_keep_fund_with_title)
    public View hot_keep_fund_with_title;
    @BindView(R.id.t_line2)
    public View t_line2;

    @BindView(R.id.star_fund_title)
    public View star_fund_title;
    @BindView(R.id.guarantee_title)
    public View guarantee_title;

    @BindView(R.id.larger_ad_title)
    public View larger_ad_title;
    @BindView(R.id.article_with_title)
    public View article_with_title;

    /**
     * Default header texts, index-aligned with sectionTitles. handleFirstAd overwrites entries 0
     * to 3 with advert place names, while entry 4, the article header, keeps its default.
     */
    public String[] sectionNames = {"热销存款", "明星基金", "甄选保障", "新手实用锦囊", "资讯推荐"};

    public FirstAdData.NoticeInfo noticeInfo;
    public String kefuUrl;
    public GridLayoutManager gridLayoutManager;

    /**
     * Index i holds adverts whose code is "A" followed by i + 1, so "A1" lands in bannerList and
     * "A8" in firstDialogList. The lists are declared above this field, so they already exist when
     * the initializer adds them; reordering would add nulls.
     */
    public List<List<AdData>> allLists = new ArrayList<List<AdData>>() {
        {
            add(bannerList);
            add(topAdList);
            add(hotKeepFundList);
            add(starFundList);
            add(guaranteeList);
            add(littlerList);
            add(largerList);
            add(firstDialogList);
        }
    };
    /**
     * The four advert lists whose first entry supplies the header text for sectionNames 0 to 3, in
     * the same order as sectionTitles.
     */
    public List<List<AdData>> groupLists = new ArrayList<>();
    public List<FirstAdData.Article> articles = new ArrayList<>();

    /**
     * Cleared after the first successful showFirstAd, so later pull-to-refresh results do not open
     * the policy dialog again.
     */
    public boolean needPolicyCheck = true;

    public Gson gson = new Gson();
    public RefreshHeaderGeneral refreshHeader;

    public MainPageFragment() {
        // These instances are created but not kept.
        new ArrayList<BaseQuickAdapter<AdData, BaseViewHolder>>() {};
        new Handler();
    }

    public void setTabListener(TabSelectListener tabListener) {
        this.tabListener = tabListener;
    }

    /**
     * Optional; selectTab does nothing while this is null.
     */
    public TabSelectListener tabListener;

    public interface TabSelectListener {
        void onTabSelect(int index);
    }

    public LDialog policyDialog;

    /**
     * Dismisses the policy dialog first so its window is not left attached to an activity that is
     * going away.
     */
    @Override
    public void onDestroy() {
        if (policyDialog != null) {
            policyDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void initData() {
        // The header is set before it is read back and cast below, so getRefreshHeader returns
        // this RefreshHeaderGeneral.
        refreshLayout.setRefreshHeader(new RefreshHeaderGeneral(activity));
        refreshLayout.setOnRefreshListener(new RefreshListener(this));
        refreshHeader = (RefreshHeaderGeneral) refreshLayout.getRefreshHeader();
        refreshHeader.setTextColor(ContextCompat.getColor(activity, R.color.color3C));
        refreshHeader.setRefreshImageResource(R.mipmap.v2);
        ((RefreshHeaderGeneral) refreshLayout.getRefreshHeader()).setLoadingRoteWithDraw(R.mipmap.v4);

        // bannerList is still empty at this point, so only the else branch runs and shows the
        // loop_iv placeholder; bannerAdapter is created just below and is only touched once the
        // list has entries.
        updateBanner();

        RectangleIndicator indicator = new RectangleIndicator(activity);
        bannerAdapter = new IBannerAdapter(activity, bannerList);
        banner.setAdapter(bannerAdapter).setIndicator(indicator).addBannerLifecycleObserver(this);
        // Indicator sizes are read from dimension resources of the application context, so they do
        // not depend on the hosting activity.
        banner.getIndicatorConfig()
                .setNormalColor(ContextCompat.getColor(App.instance, R.color.colorB3))
                .setNormalWidth((int) App.instance.getResources().getDimension(R.dimen.dp_8))
                .setSelectedColor(ContextCompat.getColor(App.instance, R.color.color3C))
                .setSelectedWidth((int) App.instance.getResources().getDimension(R.dimen.dp_8))
                .setHeight((int) App.instance.getResources().getDimension(R.dimen.dp_5))
                .setRadius(0);

        marqueeView.setContent("");
        marqueeView.setRunWithOverwidth((int) App.instance.getResources().getDimension(R.dimen.marquee_overwidth));
        marqueeView.setOnClickListener(new MessageDetailClickListener(this));

        topAdAdapter = new BannerListAdapter(this, R.layout.item_top_ad, topAdList);
        topAdRv.setAdapter(topAdAdapter);
        gridLayoutManager = new GridLayoutManager(activity, spanCount);

        topAdRv.setLayoutManager(gridLayoutManager);
        // The grid manager is created with the default span count; handleFirstAd may later change
        // it to match the item count.
        setupRecyclerView(topAdRv, gridLayoutManager);

        topAdAdapter.setOnItemClickListener(new AdItemClickListener(this));

        layoutHotKeepFund();

        starFundAdapter = new ShadowAdAdapter(this, R.layout.item_rect_ad, starFundList);
        starFundRv.setAdapter(starFundAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        starFundRv.setLayoutManager(manager);
        setupRecyclerView(starFundRv, manager);
        starFundAdapter.setOnItemClickListener(new ProductAdItemClickListener(this));

        layoutGuarantee();

        layoutLittlerAds();

        layoutLargerAds();

        articleAdapter = new ArticleListAdapter(this, R.layout.item_article, articles);
        articleRv.setAdapter(articleAdapter);
        LinearLayoutManager actManager = new LinearLayoutManager(activity);
        articleRv.setLayoutManager(actManager);
        setupRecyclerView(articleRv, actManager);
        articleAdapter.setOnItemClickListener(new NewsItemClickListener(this));

        setSectionTitles();

        // Cached JSON from the last handleFirstAd call is applied before the network request, so
        // the page shows previous content at once; unparsable cache is ignored and the page stays
        // empty until fresh data arrives.
        String firstData = ConfigStore.getString("first_info_data", "");
        if (!TextUtils.isEmpty(firstData)) {
            try {
                FirstAdData data = gson.fromJson(firstData, FirstAdData.class);
                handleFirstAd(data);
            } catch (Exception e) {
            }
        }
        // The unread badge is restored the same way from the JSON that showUnRead saved last time.
        String unReadStr = ConfigStore.getString("un_read", "");
        if (!TextUtils.isEmpty(unReadStr)) {
            try {
                UnReadData data = gson.fromJson(unReadStr, UnReadData.class);
                showUnRead(data);
            } catch (Exception e) {
            }
        }

        // Fresh data is requested even when cached content was shown; a non-empty cache also
        // reveals the content view and turns off needNetworkCheck.
        loadData();
        if (!TextUtils.isEmpty(firstData)) {
            showContent();
            needNetworkCheck = false;
        }
        // Attached last, after every section has been laid out, so scroll events only reach a
        // fully built page.
        ntv.setOnScrollChangeListener(new ScrollBackgroundListener(this));
    }

    /**
     * Pairs each header view with the sectionNames entry at the same index, sets its module_title
     * text in fake bold, and hides the more arrow and link on the large-ad header. Called again by
     * handleFirstAd after the names change, so every header view must contain a module_title
     * child.
     */
    public final void setSectionTitles() {
        sectionTitles = new View[5];

        sectionTitles[0] = hot_keep_fund_with_title;
        sectionTitles[1] = star_fund_title;
        sectionTitles[2] = guarantee_title;
        sectionTitles[3] = larger_ad_title;
        sectionTitles[4] = article_with_title;


        for (int i = 0; i < sectionTitles.length; i++) {
            TextView tv = sectionTitles[i].findViewById(R.id.module_title);
            tv.setText(sectionNames[i]);
            tv.getPaint().setFakeBoldText(true);
        }


        larger_ad_title.findViewById(R.id.more_iv).setVisibility(View.GONE);
        larger_ad_title.findViewById(R.id.access_more_tv).setVisibility(View.GONE);
    }

    /**
     * Records the first dialog advert's frequency and count so showFirstDialog can tell whether
     * the server settings changed since the last launch; does nothing when firstDialogList is
     * empty.
     */
    public final void saveFirstDialogConfig() {
        if (CommonUtils.isNotEmpty(firstDialogList)) {
            ConfigStore.put("first_dialog_freq", firstDialogList.get(0).getDialogFreq());
            ConfigStore.put("first_dialog_nu", firstDialogList.get(0).getDialogNum());
        }
    }

    /**
     * Reuses child views through adjustChildCount instead of clearing them, then binds child c to
     * hotKeepFundList entry c; the whole section, including its divider and header, is hidden when
     * the list is empty.
     */
    public final void layoutHotKeepFund() {
        boolean visible = CommonUtils.isNotEmpty(hotKeepFundList);
        if (visible) {
            adjustChildCount(hotKeepFundWithRv, hotKeepFundList, R.layout.item_half_ad);

            for (int c = 0; c < hotKeepFundList.size(); c++) {
                View child = hotKeepFundWithRv.getChildAt(c);
                // Children after the first get a top margin to space the stacked cards; the first
                // child keeps the layout params it already has.
                if (c != 0) {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.topMargin = (int) App.instance.getResources().getDimension(R.dimen.main_top_margin);
                    child.setLayoutParams(params);
                }
                ImageView ivContent = child.findViewById(R.id.image);
                CommonUtils.loadCroppedImage(hotKeepFundList.get(c).getHighPhoto(), ivContent);
                // The child's list index is stored as its tag before the click listener is
                // attached.
                child.setTag(c);
                child.setOnClickListener(new FeatureAdClickListener(this));
            }
        }

        int vs = visible ? View.VISIBLE : View.GONE;
        t_line0.setVisibility(vs);
        hot_keep_fund_with_title.setVisibility(vs);
        hotKeepFundWithRv.setVisibility(vs);
    }

    /**
     * Rebuilds the section from scratch as rows of two half-width cells, tagging each cell with
     * its index in guaranteeList before attaching AdListClickListener.
     */
    public final void layoutGuarantee() {
        guaranteeRv.removeAllViews();
        boolean visible = CommonUtils.isNotEmpty(guaranteeList);

        if (visible) {
            int size = guaranteeList.size();
            // Rounds up for an odd count: 5 items give 5 / 2 + 1 = 3 rows, and in the last row pos
            // 5 fails the pos < size check, so that row holds one cell.
            int rows = size % 2 == 0 ? (size / 2) : (size / 2 + 1);
            for (int row = 0; row < rows; row++) {
                LinearLayout ll = new LinearLayout(activity);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // With a weight sum of 2 and each cell weighted 1 at zero width, a lone last cell
                // takes half the row instead of stretching across it.
                ll.setWeightSum(2);
                ll.setLayoutParams(lp);
                int cols = 2;
                for (int col = 0; col < cols; col++) {
                    int pos = row * 2 + col;
                    if (pos < size) {
                        View root = LayoutInflater.from(activity).inflate(R.layout.item_half_ad, null);
                        LinearLayout itemLl = root.findViewById(R.id.item_parent);
                        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
                        llp.weight = 1;
                        llp.rightMargin = llp.leftMargin = (int) App.instance.getResources().getDimension(R.dimen.dp_1);
                        llp.bottomMargin = (int) App.instance.getResources().getDimension(R.dimen.dp_6);
                        itemLl.setLayoutParams(llp);

                        ImageView ivContent = root.findViewById(R.id.image);
                        CommonUtils.loadCroppedImage(guaranteeList.get(pos).getHighPhoto(), ivContent);
                        ll.addView(root);

                        root.setTag(pos);
                        root.setOnClickListener(new AdListClickListener(this));
                    }
                }
                guaranteeRv.addView(ll);
            }
        }

        int vs = visible ? View.VISIBLE : View.GONE;
        t_line2.setVisibility(vs);
        guarantee_title.setVisibility(vs);
        guaranteeRv.setVisibility(vs);
    }

    /**
     * Same two-column rebuild as layoutGuarantee but with item_rect_ad cells, wider side margins
     * and HotAdClickListener; this section has no header view to toggle.
     */
    public final void layoutLittlerAds() {
        littlerAdRv.removeAllViews();

        boolean visible = CommonUtils.isNotEmpty(littlerList);
        if (visible) {
            int size = littlerList.size();
            int rows = size % 2 == 0 ? size / 2 : size / 2 + 1;
            for (int row = 0; row < rows; row++) {
                LinearLayout ll = new LinearLayout(activity);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                ll.setWeightSum(2);
                ll.setLayoutParams(lp);
                int cols = 2;
                for (int col = 0; col < cols; col++) {
                    int pos = row * 2 + col;
                    if (pos < size) {
                        View child = LayoutInflater.from(activity).inflate(R.layout.item_rect_ad, null);
                        LinearLayout.LayoutParams clp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
                        clp.weight = 1;
                        clp.rightMargin = clp.leftMargin = (int) App.instance.getResources().getDimension(R.dimen.dp_10);
                        clp.bottomMargin = (int) App.instance.getResources().getDimension(R.dimen.main_bottom_margin);
                        child.setLayoutParams(clp);
                        ImageView ivContent = child.findViewById(R.id.iv_image);
                        CommonUtils.loadCroppedImage(littlerList.get(pos).getHighPhoto(), ivContent);
                        ll.addView(child);
                        child.setTag(pos);
                        child.setOnClickListener(new HotAdClickListener(this));
                    }
                }
                littlerAdRv.addView(ll);
            }
        }

        int vs = visible ? View.VISIBLE : View.GONE;
        t_line10.setVisibility(vs);
        littlerAdRv.setVisibility(vs);

    }

    /**
     * Shows the banner and hides the placeholder image when bannerList has entries, otherwise the
     * reverse; bannerAdapter must already exist whenever the list is non-empty.
     */
    public final void updateBanner() {
        if (CommonUtils.isNotEmpty(bannerList)) {
            bannerAdapter.notifyDataSetChanged();
            banner.setVisibility(View.VISIBLE);
            loop_iv.setVisibility(View.GONE);
        } else {
            loop_iv.setVisibility(View.VISIBLE);
            banner.setVisibility(View.GONE);
        }
    }


    /**
     * Leaves without a dialog when there is no first dialog advert or its image path is empty.
     */
    public final void showFirstDialog() {
        if (!CommonUtils.isNotEmpty(firstDialogList)) {
            return;
        }
        String path = firstDialogList.get(0).getHighPhoto();
        if (TextUtils.isEmpty(path)) {
            return;
        }


        // Decides whether to show from the advert's frequency and count against saved values,
        // which default to 90000 when never saved.
        boolean show = false;
        if (CommonUtils.isNotEmpty(firstDialogList)) {
            int freq = firstDialogList.get(0).getDialogFreq();
            int num = firstDialogList.get(0).getDialogNum();
            // A zero frequency or count only saves the settings and leaves show false, so the
            // dialog is not shown.
            if (freq == 0 || num == 0) {
                saveFirstDialogConfig();
            } else {
                int freqConfig = ConfigStore.getInt("first_dialog_freq", 90000);
                int numConfig = ConfigStore.getInt("first_dialog_nu", 90000);

                // Same settings as last time: within one period key from
                // CommonUtils.formatDate(freq) the dialog shows while the shown count is below
                // num. With num 2 and a saved count of 1, it shows and the count becomes 2; the
                // next call in that period sees 2 > 2 false and stays hidden.
                if (freq == freqConfig && num == numConfig) {
                    String typePopPre = ConfigStore.getString("first_dialog_show_with_type", "");
                    int nuPopPre = ConfigStore.getInt("first_dialog_show_with_nu", 0);
                    String typeNew = CommonUtils.formatDate(freq);

                    if (typeNew.equals(typePopPre)) {
                        if (num > nuPopPre) {
                            show = true;
                            ConfigStore.put("first_dialog_show_with_nu", nuPopPre + 1);
                        }
                    } else {
                        // A new period key restarts the count at 1 for this showing.
                        show = true;

                        ConfigStore.put("first_dialog_show_with_type", typeNew);
                        ConfigStore.put("first_dialog_show_with_nu", 1);
                    }
                } else {
                    // Changed server settings always show the dialog and reset the period key and
                    // count, as if this were the first showing.
                    show = true;

                    saveFirstDialogConfig();
                    String typeNew = CommonUtils.formatDate(freq);
                    ConfigStore.put("first_dialog_show_with_type", typeNew);
                    ConfigStore.put("first_dialog_show_with_nu", 1);
                }
            }
        }

        if (!show) {
            return;
        }


        // Built only after the frequency check passes, so a suppressed dialog creates no window.
        LDialog dialog = LDialog.newInstance(activity, R.layout.dialog_general)
                .setWidth((int) App.instance.getResources().getDimension(R.dimen.upgrade_dialog_width));
        ImageView view = dialog.findViewById(R.id.image);
        CommonUtils.loadImageWithPlaceholders(path, view, R.mipmap.dialog_place_holder_default, R.mipmap.dialog_place_holder_default);
        view.setOnClickListener(new DialogAdClickListener(this, dialog));

        dialog.getView(R.id.close).setOnClickListener(new DialogDismissClickListener(this, dialog));

        // Outside touches and the back key are both blocked, so the close view and the image click
        // are the only ways to leave the dialog.
        dialog.setCanceledOnTouchOutside(false);
        CommonUtils.blockBackKey(dialog);
        dialog.show();
    }

    /**
     * Requests the page data and the unread count; nothing is requested while no presenter is
     * attached.
     */
    public final void loadData() {
        if (presenter != null) {
            ((MainPagePresenter) presenter).loadFirstAd();
            ((MainPagePresenter) presenter).loadUnread();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Forwards the current hidden state, which makes every resume reload the unread count.
     */
    @Override
    public void onResume() {
        super.onResume();
        onHiddenChanged(isHidden());
    }

    /**
     * Reloads the unread count on every visibility change, whether the fragment was shown or
     * hidden.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        if (presenter != null) {
            ((MainPagePresenter) presenter).loadUnread();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    }

    /**
     * Header clicks report an analytics event and pass a tab index to tabListener; the message and
     * service areas open in-app pages, the service one using kefuUrl from the last handleFirstAd
     * call.
     */
    @OnClick({R.id.message_parent, R.id.server_parent, R.id.star_fund_title,
            R.id.hot_keep_fund_with_title, R.id.article_with_title, R.id.guarantee_title
    })
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.message_parent:
                CommonUtils.openH5("mine/message-index");
                break;
            case R.id.server_parent:
                CommonUtils.openH5(kefuUrl);

                break;
            case R.id.star_fund_title:
                selectTab(1);
                AnalyticsHelper.reportButtonClick(activity, "首页明星基金更多按钮", "首页", "首页明星基金更多按钮");
                break;
            case R.id.hot_keep_fund_with_title:
                selectTab(0);
                AnalyticsHelper.reportButtonClick(activity, "首页存款更多按钮", "首页", "首页存款更多按钮");
                break;
            case R.id.guarantee_title:
                // The indices 0, 1, 10 and 100 are passed to tabListener as they are; selectTab
                // does not remap them.
                selectTab(10);
                AnalyticsHelper.reportButtonClick(activity, "首页保险更多按钮", "首页", "首页保险更多按钮");
                break;
            case R.id.article_with_title:
                selectTab(100);
                AnalyticsHelper.reportButtonClick(activity, "金融资讯更多按钮", "首页", "金融资讯更多按钮");
                break;

        }
    }

    public final void selectTab(int index) {
        if (tabListener != null) {
            tabListener.onTabSelect(index);
        }
    }

    /**
     * Nested scrolling is turned off so that the enclosing NestedScrollView scrolls the whole
     * page, and focus is turned off so a list gaining focus does not jump the scroll position.
     */
    public final void setupRecyclerView(RecyclerView recyclerView, LinearLayoutManager manager) {
        recyclerView.setFocusable(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        manager.setAutoMeasureEnabled(true);
        manager.setSmoothScrollbarEnabled(true);
    }

    /**
     * A null result leaves the page and the refresh spinner as they are.
     */
    @Override
    public void showFirstAd(FirstAdData data) {
        if (data == null) {
            return;
        }

        handleFirstAd(data);


        // The policy check runs after the data is applied and before needPolicyCheck is cleared,
        // so it happens at most once per fragment instance.
        showPolicyDialog();

        refreshLayout.finishRefresh();
        needPolicyCheck = false;

    }

    /**
     * Caches the response as JSON for the next initData, then updates the footer, notice, articles
     * and every advert section. The advert lists are only cleared when the response contains
     * adverts, so an empty advert list keeps the previous sections as they are.
     */
    public final void handleFirstAd(FirstAdData data) {

        String firstInfo = gson.toJson(data);
        ConfigStore.put("first_info_data", firstInfo);

        String kefu = data.getKefuPhone();
        // Falls back to the last phone number saved globally when the response has none, and saves
        // a new number when one is present.
        if (TextUtils.isEmpty(kefu)) {
            kefu = ConfigStore.getGlobalString("KefuPhone", "");
            if (TextUtils.isEmpty(kefu)) {
                kefu = "";
            }
        } else {
            ConfigStore.putGlobal("KefuPhone", data.getKefuPhone());
        }

        // The @@@ placeholder is replaced by the phone number, or by an empty string when none is
        // known.
        String contentTm = "客服电话：@@@\n市场有风险，投资需谨慎";
        contentTm = contentTm.replace("@@@", kefu);
        server_phone.setText(contentTm);

        // The notice bar shows only when the notice has a non-empty title; noticeInfo is stored
        // either way, including when it is null.
        if (data.getNoticeInfo() != null && !TextUtils.isEmpty(data.getNoticeInfo().getTitle())) {
            marqueeView.setContent(data.getNoticeInfo().getTitle());
            notify.setVisibility(View.VISIBLE);
        } else {
            notify.setVisibility(View.GONE);
        }
        noticeInfo = data.getNoticeInfo();
        kefuUrl = data.getKefuUrl();
        // The adapter is only refreshed when articles arrive; with an empty list the old items
        // stay in the adapter but the section is hidden.
        List<FirstAdData.Article> actList = data.getArticleList();
        if (CommonUtils.isNotEmpty(actList)) {
            articles.clear();
            articles.addAll(actList);
            articleAdapter.notifyDataSetChanged();
        }
        articleRv.setVisibility(CommonUtils.isNotEmpty(actList) ? View.VISIBLE : View.GONE);
        t_line12.setVisibility(CommonUtils.isNotEmpty(actList) ? View.VISIBLE : View.GONE);
        article_with_title.setVisibility(CommonUtils.isNotEmpty(actList) ? View.VISIBLE : View.GONE);

        List<AdData> adDataList = data.getEsAdvertList();
        if (!CommonUtils.isNotEmpty(adDataList)) {

            return;
        }

        // All eight lists are cleared before sorting, so a section with no matching codes in this
        // response ends up empty and is hidden.
        for (List<AdData> list : allLists) {
            list.clear();
        }

        // The advert code "A<n>" selects the n-th list in allLists.
        for (AdData entity : adDataList) {
            String adCode = entity.getAdvertCode();
            try {
                // "A4" becomes 4 and goes to index 3, starFundList. A missing code, a non-numeric
                // code, or a number outside 1 to 8 throws, and the catch drops that entry.
                int adCodeInt = Integer.parseInt(adCode.replace("A", ""));
                allLists.get(adCodeInt - 1).add(entity);
            } catch (Exception e) {
            }
        }

        // A section with no adverts gets an empty header text, which setSectionTitles then writes
        // to its header.
        groupLists.clear();
        groupLists.add(hotKeepFundList);
        groupLists.add(starFundList);
        groupLists.add(guaranteeList);
        groupLists.add(largerList);

        for (int i = 0; i < groupLists.size(); i++) {
            List<AdData> singleList = groupLists.get(i);
            if (i < sectionNames.length) {
                if (CommonUtils.isNotEmpty(singleList)) {
                    sectionNames[i] = singleList.get(0).getAdvertPlaceName();
                } else {
                    sectionNames[i] = "";
                }
            }
        }
        setSectionTitles();

        updateBanner();

        // Picks the grid width from the top advert count: 0 items or more than 3 keep spanCount 4,
        // while 2 items give 2 columns, so one to three items fill the row.
        int size = topAdList.size();
        int count = 0;
        if (size < 1) {
            count = spanCount;
        } else if (size > 3) {
            count = spanCount;
        } else {
            count = size;
        }
        gridLayoutManager.setSpanCount(count);
        topAdAdapter.notifyDataSetChanged();


        layoutHotKeepFund();

        // The star fund section shows only when its list has entries; the adapter is set again
        // before the refresh.
        int visibility = View.GONE;
        if (CommonUtils.isNotEmpty(starFundList)) {
            starFundRv.setAdapter(starFundAdapter);
            starFundAdapter.notifyDataSetChanged();
            visibility = View.VISIBLE;
        }
        t_line1.setVisibility(visibility);
        star_fund_title.setVisibility(visibility);
        starFundRv.setVisibility(visibility);

        layoutGuarantee();

        layoutLittlerAds();

        layoutLargerAds();

    }

    /**
     * Like layoutHotKeepFund, reuses children through adjustChildCount, but gives every child side
     * and bottom margins and loads images with a news placeholder; the header and divider hide
     * with the list.
     */
    public final void layoutLargerAds() {
        boolean visible = CommonUtils.isNotEmpty(largerList);

        if (CommonUtils.isNotEmpty(largerList)) {
            adjustChildCount(largerAdRv, largerList, R.layout.item_half_ad);
            int size = largerList.size();
            for (int c = 0; c < size; c++) {
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                View child = largerAdRv.getChildAt(c);
                lp.leftMargin = lp.rightMargin = (int) App.instance.getResources().getDimension(R.dimen.dp_11);
                lp.bottomMargin = (int) App.instance.getResources().getDimension(R.dimen.dp_11);
                child.setLayoutParams(lp);
                ImageView ivContent = child.findViewById(R.id.image);
                CommonUtils.loadCroppedImageWithPlaceholders(largerList.get(c).getHighPhoto(), ivContent, R.mipmap.news_place_holder, R.mipmap.news_place_holder);

                child.setTag(c);
                child.setOnClickListener(new NewsAdClickListener(this));
            }
        }

        int visibility = visible ? View.VISIBLE : View.GONE;
        t_line11.setVisibility(visibility);
        larger_ad_title.setVisibility(visibility);
        largerAdRv.setVisibility(visibility);

    }

    /**
     * Counts above 99 show a fixed two-character mark instead of the number: 150 shows the mark, 7
     * shows "7", and 0 hides the badge. The data is then cached as JSON so initData can restore
     * the badge.
     */
    @Override
    public void showUnRead(UnReadData data) {
        long num = data.getUnReadNum();
        String num_str = "0";
        if (num == 0) {
            info_total.setVisibility(View.GONE);
            num_str = "0";
        } else {
            if (num > 99) {
                info_total.setVisibility(View.VISIBLE);
                num_str = "··";
            } else {
                info_total.setVisibility(View.VISIBLE);
                num_str = num + "";
            }
        }
        info_total.setText(num_str);

        String unreadData = gson.toJson(data);
        ConfigStore.put("un_read", unreadData);

    }


    /**
     * With no download URL, goes straight to the first-ad dialog. Only upgrade ways 1 and 2 lead
     * to a dialog; any other value shows neither the upgrade nor the first-ad dialog.
     */
    @Override
    public void showUpgrade(UpgradeAppData data) {

        boolean validUrl = !TextUtils.isEmpty(data.getUrl());
        if (!validUrl) {
            showFirstDialog();
            return;
        }
        boolean upgrade = false;
        int uw = data.getUpgradeWay();
        if (uw == 1 || uw == 2) {
            upgrade = true;
        }

        if (upgrade) {
            int ro = data.getDialogRepeat();
            boolean pop = false;

            int verData = data.getAppVersionCode();
            // Way 2, or a repeat flag of 1, shows the dialog on every call and records this
            // version as shown.
            if (data.getUpgradeWay() != 1 || ro == 1) {
                ConfigStore.put("dialog_upgrade_ver", verData);
                ConfigStore.put("dialog_upgrade_showed", 1);

                pop = true;
            } else {
                // Way 1 without repeat shows the dialog once per version: a new version code shows
                // it and records it, while the same version shows it only when its saved flag is
                // 0, which this code never writes.
                int verPre = ConfigStore.getInt("dialog_upgrade_ver", 90000);
                int popPre = ConfigStore.getInt("dialog_upgrade_showed", 90000);

                if (verData == (verPre)) {
                    if (popPre == 0) {
                        ConfigStore.put("dialog_upgrade_showed", 1);
                        pop = true;
                    }
                } else {
                    pop = true;
                    ConfigStore.put("dialog_upgrade_ver", verData);
                    ConfigStore.put("dialog_upgrade_showed", 1);
                }
            }


            // When the upgrade dialog is skipped, the first-ad dialog gets its chance instead.
            if (!pop) {
                showFirstDialog();

                return;
            }

            int type = data.getUpgradeWay();
            LDialog dialog = LDialog.newInstance(activity, R.layout.dialog_upgrade);
            dialog.setWidth((int) App.instance.getResources().getDimension(R.dimen.w_dp_560))
                    .setHeight((int) App.instance.getResources().getDimension(R.dimen.w_dp_700))
                    .setOnClickListener(new UpgradeDialogListener(this, data), R.id.upgrade).setOnClickListener(new UpdateDialogListener(this), R.id.close).setCanceledOnTouchOutside(false);
            TextView tvTitle = dialog.findViewById(R.id.title);
            TextView tvContent = dialog.findViewById(R.id.message);
            String title = data.getAppTitle() == null ? "" : data.getAppTitle();
            tvTitle.setText(title);
            try {
                String content = data.getAppDesc() == null ? "" : data.getAppDesc();
                tvContent.setText(content);

            } catch (Exception e) {
            }

            CommonUtils.blockBackKey(dialog);

            // The close view is offered for way 1 and hidden for way 2, leaving only the upgrade
            // button there.
            if (type == 1) {
                dialog.setVisible(R.id.close, true);
            } else if (type == 2) {
                dialog.setVisible(R.id.close, false);
            }
            dialog.show();
        }
    }


    /**
     * Opens the progress dialog with a 0 call to updateUpgradeProgress first, then downloads to a
     * fixed file name under AppPaths.upgradeDir while ApkDownloadListener reports back to the
     * page.
     */
    public static void downloadApk(MainPageFragment page, UpgradeAppData data) {
        page.updateUpgradeProgress(0, data);
        String apkPath = AppPaths.upgradeDir + "/orange.apk";
        BaseDownloadTask downloadTask = FileDownloader.getImpl().create(data.getUrl());
        downloadTask.setPath(apkPath);
        // Forced re-download replaces any file already at that path instead of reusing it.
        downloadTask.setForceReDownload(true);
        downloadTask.setListener(new ApkDownloadListener(page, data));
        downloadTask.start();
    }

    /**
     * Ends the refresh as failed, but still runs the policy check so the startup dialogs appear
     * without page data.
     */
    @Override
    public void onStartComplete() {
        refreshLayout.finishRefresh(false);
        showPolicyDialog();
    }

    /**
     * Returns at once after the first successful showFirstAd. Shows the policy dialog when the
     * global OPEN_ALLOW_POLICY value is "0", which is also the default when it was never set; any
     * other value skips the dialog and asks the presenter to check for an upgrade.
     */
    public final void showPolicyDialog() {
        if (!needPolicyCheck) {
            return;
        }
        String popWithPoly = ConfigStore.getGlobalString("OPEN_ALLOW_POLICY", "0");
        if ("0".equals(popWithPoly)) {
            policyDialog = LDialog.newInstance((Context) new WeakReference(activity).get(), R.layout.dialog_policy)
                    .setWidth((int) App.instance.getResources().getDimension(R.dimen.w_dp_420))
                    .setHeight((int) App.instance.getResources().getDimension(R.dimen.w_dp_770));

            TextView tvPolicy = policyDialog.findViewById(R.id.module_title);
            String allPolicy = "我们非常重视用户个人信息和隐私权的保护，请您在使用我们的产品或服务前认真阅读并确认充分理解隐私政策及用户协议，以便您做出您认为适当的选择。点击“同意”及表示您已阅读、充分理解并同意《用户服务协议》、《隐私协议》的所有条款，我们将尽全力保护您的个人信息安全。";
            SpannableString string = new SpannableString(allPolicy);

            // Each span covers the first occurrence of its target text; start is where the text
            // begins and end is start plus its length, so the trailing separator is part of the
            // first link.
            String target = "《用户服务协议》、";
            int start = allPolicy.indexOf(target);
            AgreementSpan span = new AgreementSpan(this);
            int end = start + target.length();
            string.setSpan(span, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);


            String target2 = "《隐私协议》";
            int start2 = allPolicy.indexOf(target2);
            PrivacyPolicySpan span2 = new PrivacyPolicySpan(this);
            int end2 = start2 + target2.length();
            string.setSpan(span2, start2, end2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            // LinkMovementMethod is needed for the click spans to receive taps, and the white
            // highlight color keeps pressed links from showing a tinted background.
            tvPolicy.setMovementMethod(LinkMovementMethod.getInstance());
            tvPolicy.setHighlightColor(Color.WHITE);
            tvPolicy.setText(string);

            // Outside touches and the back key are blocked below, so these two buttons are the
            // only ways to close the dialog.
            policyDialog.getView(R.id.ok).setOnClickListener(new AllowPolicyClickListener(this));
            policyDialog.findViewById(R.id.exit).setOnClickListener(new ExitAppClickListener(this));

            policyDialog.setCanceledOnTouchOutside(false);

            CommonUtils.blockBackKey(policyDialog);

            policyDialog.show();
        } else {
            ((MainPagePresenter) presenter).checkUpgrade();
        }

    }

    /**
     * Created on the first updateUpgradeProgress call and reused by later ones while it is
     * showing.
     */
    public LDialog upgradeProgressDialog;
    public TextView upgradeConfirmButton;

    /**
     * The first call, or any call after the dialog stopped showing, only creates and shows the
     * dialog and does not apply progress; later calls update the bar and percentage text.
     */
    public final void updateUpgradeProgress(int progress, UpgradeAppData data) {
        if (upgradeProgressDialog != null && upgradeProgressDialog.isShowing()) {
            CutomizedProBar progressBar = (CutomizedProBar) upgradeProgressDialog.getView(R.id.pb1);
            progressBar.setCurrentCount(progress);
            TextView tvProgress = (TextView) upgradeProgressDialog.getView(R.id.left);
            String progressText = progress + "%";
            tvProgress.setText(progressText);
            if (upgradeConfirmButton != null) {
                // The install button is enabled only at exactly 100; any other value greys it out
                // and disables it again.
                if (progress == 100) {
                    upgradeConfirmButton.setBackgroundResource(R.drawable.selector_btn_conform);
                    upgradeConfirmButton.setEnabled(true);
                } else {
                    upgradeConfirmButton.setBackgroundResource(R.drawable.shaper_btn_disable);
                    upgradeConfirmButton.setEnabled(false);
                }
            }
        } else {
            upgradeProgressDialog = LDialog.newInstance(activity, R.layout.dialog_upgrade_custom_progress)
                    .setWidth((int) App.instance.getResources().getDimension(R.dimen.w_dp_560)).setHeight((int) App.instance.getResources().getDimension(R.dimen.w_dp_693));
            upgradeProgressDialog.setCanceledOnTouchOutside(false);
            upgradeProgressDialog.setOnKeyListener(new BackKeyListener(this));
            upgradeConfirmButton = (TextView) upgradeProgressDialog.getView(R.id.install_now);
            upgradeConfirmButton.setOnClickListener(new ApkInstallClickListener(this));
            upgradeProgressDialog.show();
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_main;
    }

    /**
     * Adds or removes child views so the layout has one child per list item, keeping the existing
     * children. With 5 children and 3 items, delta is 2 and indices 4 then 3 are removed; with 1
     * child and 4 items, delta is -3 and three new views are inflated and appended.
     */
    public final void adjustChildCount(LinearLayout rootLayout, List dataList, int layoutId) {
        int currentCount = rootLayout.getChildCount();
        int dataTargetCount = dataList.size();
        int delta = currentCount - dataTargetCount;
        if (delta != 0) {
            int realDelta = delta > 0 ? delta : -delta;
            for (int i = 0; i < realDelta; i++) {
                if (delta > 0) {
                    rootLayout.removeViewAt(currentCount - 1 - i);
                } else {
                    rootLayout.addView(LayoutInflater.from(activity).inflate(layoutId, null));
                }
            }

        }

    }

    /**
     * loadData and the other presenter calls cast presenter to MainPagePresenter, so it must be
     * created here as that type.
     */
    @Override
    public HomePresenter createPresenter() {
        return new MainPagePresenter();
    }

    /**
     * Retrying repeats the same data and unread requests that initData made.
     */
    @Override
    public void onRetry() {
        loadData();
    }


}
