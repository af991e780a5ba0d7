/*
 * Builds the account screen: a pull-to-refresh page with a greeting, points, coupon and favorite
 * counts, a fund list whose header shows the total amount, a grid of small ads and a column of
 * large ads. initData wires the views and adapters once, then calls loadUserName. loadUserName,
 * which also runs on every resume, asks the HomeDataPresenter for account data, and onRetry and
 * onHiddenChanged ask again. The AccountView callbacks take the result: showAccount rewrites
 * fundList and both ad lists in place and notifies the adapters, and hideAccountLoading ends the
 * refresh as unsuccessful. The cached money string and the moneyVisible flag are shared by
 * showAccount and toggleMoneyVisible, so a refresh keeps the current shown or masked state.
 */
package com.orange.rich.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import core.config.store.ConfigStore;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.liys.dialoglib.LDialog;
import com.orange.rich.R;
import com.orange.rich.app.App;
import com.orange.rich.data.general.AdData;
import com.orange.rich.data.net.AccountData;
import com.orange.rich.origin.BaseFragment;
import com.orange.rich.ui.activity.SettingActivity;
import com.orange.rich.widget.DividerItemDecoration;
import com.orange.rich.widget.RefreshHeaderGeneral;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.ui.listener.AdBannerAdapter;
import app.ui.listener.OurFragmentAdItemClickListener;
import app.ui.listener.OurFragmentAdTagClickListener;
import app.ui.listener.OurFragmentClickListener;
import app.ui.listener.OurFragmentMapAdapter;
import app.ui.listener.OurFragmentMenuClickListener;
import app.ui.listener.OurFragmentRefreshListener;
import app.login.HomeDataPresenter;
import app.mvp.view.AccountPresenter;
import app.mvp.view.AccountView;
import app.util.CommonUtils;
import app.util.DismissDialogListener;
import app.util.NotificationSettingsListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OurFragment extends BaseFragment<AccountPresenter> implements AccountView {
  @BindView(R.id.refreshLayout)
  public SmartRefreshLayout refreshLayout;
  @BindView(R.id.statuArea)
  public View statuArea;
  @BindView(R.id.user_na)
  public TextView user_na;
  @BindView(R.id.integral_word)
  public TextView integral_word;
  @BindView(R.id.coupon_word)
  public TextView coupon_word;
  @BindView(R.id.keep_up_word)
  public TextView keep_up_word;
  @BindView(R.id.fund_rv)
  public RecyclerView fundRv;
  @BindView(R.id.top_ad_rv)
  public RecyclerView topAdRv;
  @BindView(R.id.fund_ad_title)
  public View fund_ad_title;
  @BindView(R.id.large_ad_ll)
  public LinearLayout large_ad_ll;
  /**
   * Found in the header view that initData inflates, not bound, so both stay null until initData
   * has run; toggleMoneyVisible and showAccount need them set.
   */
  public TextView moneyText;
  public ImageView eyeIcon;

  public BaseQuickAdapter<HashMap<String, Object>, BaseViewHolder> fundAdapter ;
  public GridLayoutManager topAdLayoutManager;

  /**
   * True means amounts are shown; it starts true, matching the lookTag "1" each fund row gets in
   * initData.
   */
  public boolean moneyVisible = true;


  /**
   * One map per fund row with the keys word, drawId, value and lookTag; initData builds it once
   * and later code only changes values, so the adapter keeps this same list instance.
   */
  public List<HashMap<String, Object>> fundList = new ArrayList<>();
  public String fundUrl;
  public String money;
  /**
   * The three arrays are read with the same index, so entry i of each becomes row i and they must
   * keep the same length.
   */
  public String[] fundNames = new String[]{"银行", "基金", "保险"};
  public int[] fundIcons = new int[]{R.mipmap.fund_info_widget_with_fund, R.mipmap.fund_n2, R.mipmap.fund_n3};
  public String[] fundValues = new String[]{"", "", ""};

  public BaseQuickAdapter<AdData, BaseViewHolder> topAdAdapter;
  public List<AdData> topAdList = new ArrayList<>();
  /**
   * Column count for the ad grid when there are zero or more than three small ads.
   */
  public int topAdSpanCount = 4;

  /**
   * Large ads have no adapter; showAccount turns each into an ImageView whose tag is its index in
   * this list.
   */
  public List<AdData> largeAdList = new ArrayList<>();

  // Shows or hides the amounts in the header and in the fund list
  public static void toggleMoneyVisible(OurFragment fragment) {
    // Showing again writes the cached money only when one exists, so before the first showAccount
    // the masked text stays.
    if (!fragment.moneyVisible) {
      if (!TextUtils.isEmpty(fragment.money)) {
        fragment.moneyText.setText(fragment.money);
      }
      fragment.eyeIcon.setBackgroundResource(R.mipmap.fund_of_look);
      fragment.moneyVisible = true;
    } else {
      fragment.moneyText.setText("******");
      fragment.eyeIcon.setBackgroundResource(R.mipmap.unlook);
      fragment.moneyVisible = false;
    }
    // Rows read lookTag "1" as shown and "0" as hidden; the maps change in place, so the adapter
    // must be notified to redraw them.
    for (HashMap<String, Object> map : fragment.fundList) {
      map.put("lookTag", fragment.moneyVisible ? "1" : "0");
    }
    fragment.fundAdapter.notifyDataSetChanged();
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_our;
  }

  @Override
  public AccountPresenter createPresenter() {
    return new HomeDataPresenter();
  }

  @Override
  public void initData() {
    // The top spacer is given the status bar height so content starts below it; a reported height
    // of 0 falls back to a default dimension.
    int statusHeight = ImmersionBar.getStatusBarHeight(this);
    if (statusHeight == 0) {
      statusHeight = (int) App.instance.getResources().getDimension(R.dimen.status_bar_default_height);
    }
    ViewGroup.LayoutParams layoutParams = statuArea.getLayoutParams();
    layoutParams.height = statusHeight;

    refreshLayout.setRefreshHeader(new RefreshHeaderGeneral(activity));
    // A pull calls OurFragmentRefreshListener; showAccount or hideAccountLoading later ends the
    // refresh.
    refreshLayout.setOnRefreshListener(new OurFragmentRefreshListener(this));
    refreshLayout.setEnableLoadMore(false);

    // fund
    for (int i = 0; i < fundNames.length; i++) {
      // Each row starts with its name, icon, an empty value and lookTag "1", so it starts in the
      // shown state.
      HashMap<String, Object> map = new HashMap<>();
      map.put("word", fundNames[i]);
      map.put("drawId", fundIcons[i]);
      map.put("value", fundValues[i]);
      map.put("lookTag","1");
      fundList.add(map);
    }
    fundAdapter = new OurFragmentMapAdapter(this,R.layout.item_our_fund,fundList);
    fundRv.setAdapter(fundAdapter);
    final LinearLayoutManager layoutManager = new LinearLayoutManager(this.activity);
    fundRv.setLayoutManager(layoutManager);
    // Both lists sit inside the outer refreshable page, so focus and nested scrolling are turned
    // off and auto measure is on to size each list to its items.
    setupRecyclerView(fundRv,layoutManager);
    DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this.activity, 1);
    Drawable drawable = ContextCompat.getDrawable(App.instance, R.drawable.divider_line);
    // getDrawable can return null; then no drawable is set on the decoration.
    if(drawable != null) {
      dividerItemDecoration.setDrawable(drawable);
    }
    fundRv.addItemDecoration(dividerItemDecoration);

    // Inflated with no parent because the adapter adds it as a header; moneyText and eyeIcon must
    // be assigned here before any toggle or showAccount uses them.
    View headerView = LayoutInflater.from(this.activity).inflate(R.layout.header_our,null);
    moneyText = headerView.findViewById(R.id.tv_our_header_money);
    eyeIcon = headerView.findViewById(R.id.iv_eye);
    TextPaint tp = ((TextView) headerView.findViewById(R.id.tv_our_header_label)).getPaint();
    tp.setFakeBoldText(true); //加粗
    headerView.findViewById(R.id.ll_our_header_eye).setOnClickListener(new OurFragmentClickListener(this));

    // The header is placed ahead of the three fund rows in the same list.
    fundAdapter.addHeaderView(headerView);
    fundAdapter.setOnItemClickListener(new OurFragmentMenuClickListener(this));

    // ad
    topAdAdapter = new AdBannerAdapter( this,R.layout.item_our_ad,topAdList);
    topAdRv.setAdapter(topAdAdapter);
    // Starts at topAdSpanCount columns; showAccount sets the span count again for each new ad
    // list.
    topAdLayoutManager = new GridLayoutManager(this.activity, topAdSpanCount);
    topAdRv.setLayoutManager(topAdLayoutManager);
    setupRecyclerView(topAdRv,topAdLayoutManager);

    // The title lives in the fund_ad_title view, which showAccount hides together with the grid
    // when there are no small ads.
    TextView titleView = this.fund_ad_title.findViewById(R.id.tv_title_fund_ad);
    titleView.setText("我的服务");
    TextPaint tp1 = titleView.getPaint();
    tp1.setFakeBoldText(true); //加粗

    topAdAdapter.setOnItemClickListener(new OurFragmentAdItemClickListener(this));

    // user name
    loadUserName();
  }

  /**
   * Takes a LinearLayoutManager so the ad grid's GridLayoutManager can be passed as well.
   */
  public final void setupRecyclerView(RecyclerView recyclerView,LinearLayoutManager layoutManager) {
    recyclerView.setFocusable(false);
    recyclerView.setHasFixedSize(true);
    recyclerView.setNestedScrollingEnabled(false);
    layoutManager.setAutoMeasureEnabled(true);
    layoutManager.setSmoothScrollbarEnabled(true);
  }

  /**
   * Does nothing while presenter is null; the cast relies on createPresenter having built a
   * HomeDataPresenter.
   */
  public final void requestAccountData() {
    if (this.presenter != null) {
      ((HomeDataPresenter) this.presenter).loadHomeData();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // Reads the nickname again and requests the account data on every resume.
    this.loadUserName();
  }

  @OnClick({R.id.rl_out_setting, R.id.rl_integral, R.id.rl_coupon,
      R.id.rl_collect, R.id.rl_fund_service})
  public void onClick(View view) {
    // Apart from settings, each case opens a web page path through CommonUtils.openH5.
    switch (view.getId()) {
      case R.id.rl_out_setting:
        startActivity(new Intent(this.activity, SettingActivity.class));
        break;
      case R.id.rl_integral:
        // 积分
        CommonUtils.openH5("integral/my-integral");
        break;
      case R.id.rl_coupon:
        // 优惠券
        CommonUtils.openH5("mine/coupon-index");
        break;
      case R.id.rl_collect:
        // 收藏
        CommonUtils.openH5("mine/collect-index");
        break;
      case R.id.rl_fund_service:
        // 服务
        CommonUtils.openH5("service/service-center");
        break;
        default:
            break;
    }
  }

  @Override
  public void onRetry() {
    this.requestAccountData();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    // The hidden flag is not checked, so data is requested both when the fragment is shown and
    // when it is hidden.
    this.requestAccountData();
  }

  public final void loadUserName() {
    // The greeting is overwritten only when a nickname is stored; with an empty value the layout's
    // own text stays.
    String nick_name = ConfigStore.getString("nik_na", "");
    if (!TextUtils.isEmpty(nick_name)) {
      user_na.setText("Hi, " + nick_name);
    }

    // Called from both initData and onResume, so each of them starts a data request.
    this.requestAccountData();
  }

  @Override
  public void hideAccountLoading() {
    this.refreshLayout.finishRefresh(false);
  }

  @Override
  public void showAccount(AccountData accountData) {


    // Appending an empty string turns each count into its plain decimal text.
    integral_word.setText(accountData.getIntegral()+"");
    coupon_word.setText(accountData.getCouponNum()+"");
    keep_up_word.setText(accountData.getFavoriteNum()+"");

    // money is cached so toggleMoneyVisible can restore it; the header shows it only while
    // moneyVisible is true.
    money = CommonUtils.formatMoney(accountData.getTotalMoney());

    moneyText.setText(moneyVisible?money:"******");

    // The total sits in the list header, so when isShowMoney is false it is hidden along with the
    // fund rows.
    if(accountData.isShowMoney()){
      fundRv.setVisibility(View.VISIBLE);
    }else {
      fundRv.setVisibility(View.GONE);
    }
    this.fundUrl = accountData.getFundUrl();
    // 更新基金金额
    for (int i = 0; i < fundList.size(); i++) {
      // 银行
      if (i == 0) {
        // Rows 0 and 1 take the bank and fund amounts, and row 2 is never updated here, so it
        // keeps its empty value. An amount of zero or less is stored as an empty string, so 0.0
        // shows nothing rather than a formatted zero.
        double bankMoney = accountData.getBankMoney();
        fundList.get(i).put("value", bankMoney > 0 ? CommonUtils.formatMoney(bankMoney) : "");
      }
      // 基金
      else if (i == 1) {
        double fundMoney = accountData.getFundMoney();
        fundList.get(i).put("value", fundMoney > 0 ? CommonUtils.formatMoney(fundMoney) : "");
      }
    }
    fundAdapter.notifyDataSetChanged();


    // 加载小广告
    List<AdData> adList = accountData.getAdvertDtoList();
    // Both lists are cleared and refilled in place because the grid adapter holds the topAdList
    // instance; ads whose code is neither "D01" nor "D02" are dropped.
    topAdList.clear();
    largeAdList.clear();
    for (int i = 0; i < adList.size(); i++) {
      AdData adData = adList.get(i);
      if ("D01".equals(adData.getAdvertCode())) {
        topAdList.add(adData);
      } else if ("D02".equals(adData.getAdvertCode())) {
        largeAdList.add(adData);
      }
    }

    int topAdListSize = topAdList.size();
    // One to three ads get that many columns so they fill the row; zero or more than three get
    // topAdSpanCount. For example, 2 ads give 2 columns, and 6 ads give 4 columns over two rows.
    int spanCount = topAdListSize >= 1 && topAdListSize <= 3 ? topAdListSize : topAdSpanCount;
    topAdLayoutManager.setSpanCount(spanCount);
    topAdAdapter.notifyDataSetChanged();
    // 无广告的情况下，隐藏"我的服务"


    int visibility = topAdListSize == 0 ? View.GONE : View.VISIBLE;
    // With no small ads, the title and the grid are both removed from the layout.
    fund_ad_title.setVisibility(visibility);
    topAdRv.setVisibility(visibility);

    // 加载大广告
    large_ad_ll.removeAllViews();
    // The image views are rebuilt after removeAllViews, so repeated refreshes do not add duplicate
    // images.
    for (int i = 0; i < largeAdList.size(); i++) {
      ImageView imageView = new ImageView(this.activity);
      imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
      LinearLayout.LayoutParams differmentLP = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      AdData adData = largeAdList.get(i);
      String pictUrl = adData.getHighPhoto();

        CommonUtils.loadImageDefault(pictUrl, imageView);

      // Every image after the first gets a top margin, which spaces them apart without a gap above
      // the first one.
      if (i != 0) {
        differmentLP.topMargin = (int) App.instance.getResources().getDimension(R.dimen.our_top_margin);
      }
      imageView.setLayoutParams(differmentLP);

      large_ad_ll.addView(imageView);
      // The tag holds the index into largeAdList, which the click listener gets through the view
      // and this fragment.
      imageView.setTag(i);
      imageView.setOnClickListener(new OurFragmentAdTagClickListener(this));
    }

    // Ends a pull-to-refresh as successful once the views are rebuilt.
    refreshLayout.finishRefresh();

    // The flag is read with a default of true, so a missing key counts as the first time;
    // ConfigStore.putKept then stores false under the same key.
    SharedPreferences sharedPreferences = App.instance.getSharedPreferences("jinr_not_clear",
        Context.MODE_PRIVATE);
    Boolean isNotClear = sharedPreferences.getBoolean("first_show_notification", true);

    if (isNotClear) {
      ConfigStore.putKept("first_show_notification", false);
      boolean isNotify =
          NotificationManagerCompat.from(App.instance).areNotificationsEnabled();
      // The dialog appears only when notifications are off. Touching outside does not close it;
      // the close icon dismisses it, and the open button goes to NotificationSettingsListener.
      if(!isNotify){
        // init dialog
        LDialog lDialog = LDialog.newInstance(activity, R.layout.dialog_notification);
        TextView openTv = (TextView) lDialog.getView(R.id.tv_notify_open);
        openTv.setText("去开启");
        openTv.setOnClickListener(new NotificationSettingsListener(lDialog));
        View cancleIcon = lDialog.getView(R.id.iv_notifi_personal_close);
        cancleIcon.setOnClickListener(new DismissDialogListener(lDialog));
        lDialog.setCanceledOnTouchOutside(false);
        lDialog.show();
      }
    }
  }
}
