/*
 * Shows a fund product page. The presenter loads FundProductData and calls showFundProduct, which
 * splits the adverts into a top grid and a carousel, fills the popular-group and selected-fund
 * lists, and builds a clickable footer line. Each section's container is shown when its list has
 * items and hidden otherwise, so the page shows only sections that have data. Loading starts from
 * lazyLoad, a pull-to-refresh or onRetry. The adapters built during display are kept in fields and
 * handed out through static accessors to code that holds only the fragment reference.
 */
package com.orange.rich.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orange.rich.R;
import com.orange.rich.adapter.FundPeopleGroupAdapter;
import com.orange.rich.adapter.FundSelectedGroupAdapter;
import com.orange.rich.adapter.FundTopAdAdapter;
import com.orange.rich.adapter.IBannerAdapter;
import com.orange.rich.app.App;
import com.orange.rich.data.general.AdData;
import com.orange.rich.data.general.FundListBean;
import com.orange.rich.data.general.FundProductData;
import com.orange.rich.data.general.GroupFundListBean;
import com.orange.rich.origin.BaseFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

import app.login.FundPresenter;
import app.mvp.view.FundView;
import app.ui.listener.FundAdItemClickListener;
import app.ui.listener.FundGroupItemClickListener;
import app.ui.listener.FundImageLinkSpan;
import app.ui.listener.FundListItemClickListener;
import app.util.CommonUtils;
import app.util.TextUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends BaseFragment typed with FundPresenter, so presenter, activity and the overridden hooks
 * initData, lazyLoad and onRetry come from the base class.
 */
public class FundListFragment extends BaseFragment<FundPresenter> implements FundView, OnRefreshListener {

    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout mRefreshLayout;    //刷新控件

    /**
     * Grid of the adverts with code B02; it is hidden when there are none.
     */
    @BindView(R.id.fund_action_rcv)
    public RecyclerView mFundRcv;
    @BindView(R.id.banner_fund)
    public Banner mBannerFund;
    @BindView(R.id.ll_banner_fund)
    public LinearLayout mLlBannerFund;

    @BindView(R.id.fund_people_group_rcv)
    public RecyclerView mFundPeopleGroupRcv;       //人气个组合
    @BindView(R.id.ll_fund_group)
    public LinearLayout mLlFundGroup;

    @BindView(R.id.fund_select_group_rcv)
    public RecyclerView mFundSelectGroupRcv;
    @BindView(R.id.ll_fund_select)
    public LinearLayout mLlFundSelect;

    @BindView(R.id.tv_fund_bottom_desc)
    public TextView mTvFundBottomDesc;
    @BindView(R.id.tv_select_fund)
    public TextView mTvSelectFund;
    @BindView(R.id.tv_you_fund)
    public TextView mTvYouFund;
    @BindView(R.id.tv_people_fund)
    public TextView mTvPeopleFund;

    /**
     * Adapters are rebuilt on each showFundProduct call that has data for them, and stay null
     * until then, so the static getters below can return null.
     */
    public FundSelectedGroupAdapter selectedGroupAdapter;
    public FundPeopleGroupAdapter peopleGroupAdapter;

    public FundTopAdAdapter topAdAdapter;

    /**
     * Both lists are cleared and refilled only when the response carries a non-empty advert list,
     * and entries are routed into them by advert code.
     */
    public List<AdData> bannerAdList = new ArrayList<>();
    public List<AdData> topAdList = new ArrayList<>();

    /**
     * Sets the three section titles in bold and registers this fragment as the pull-to-refresh
     * listener; it uses bound views, so the view binding must already have run.
     */
    @Override
    public void initData() {
        mTvSelectFund.setText("精选基金");
        mTvYouFund.setText("为你推荐");
        mTvPeopleFund.setText("人气组合");

        CommonUtils.setBoldText(mTvSelectFund);
        CommonUtils.setBoldText(mTvYouFund);
        CommonUtils.setBoldText(mTvPeopleFund);

        mRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_fund_list;
    }

    @Override
    public FundPresenter createPresenter() {
        return new FundPresenter();
    }

    @Override
    public void showFundProduct(FundProductData data) {
        // A null response leaves every section exactly as it was.
        if (data == null) {
            return;
        }
        List<AdData> advertList = data.getAdvertList();  //基金顶部 广告数据 B02  底部广告 B03
        if (advertList != null && advertList.size() > 0) {
            bannerAdList.clear();
            topAdList.clear();
            // Codes other than B03 and B02 are ignored.
            for (int i = 0; i < advertList.size(); i++) {
                switch (advertList.get(i).getAdvertCode()) {
                    case "B03":
                        bannerAdList.add(advertList.get(i));
                        break;
                    case "B02":
                        topAdList.add(advertList.get(i));
                        break;
                }
            }
            //顶部广告
            if (topAdList.size() > 0) {
                mFundRcv.setVisibility(View.VISIBLE);
                // Example: 3 top adverts give 3 columns in one row; 6 adverts give 4 columns, so
                // the last 2 wrap to a second row.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, topAdList.size());
                gridLayoutManager.setSpanCount(topAdList.size() > 4 ? 4 : topAdList.size());  //最多支持4列
                mFundRcv.setLayoutManager(gridLayoutManager);
                topAdAdapter = new FundTopAdAdapter(topAdList);
                mFundRcv.setAdapter(topAdAdapter);
                topAdAdapter.setOnItemClickListener(new FundAdItemClickListener(this));
            } else {
                mFundRcv.setVisibility(View.GONE);
            }

            if (bannerAdList.size() > 0) {
                mLlBannerFund.setVisibility(View.VISIBLE);

                // The indicator is a row of rectangles sized from dimension resources, and
                // addBannerLifecycleObserver ties the carousel to this fragment's lifecycle.
                RectangleIndicator normalIndicator = new RectangleIndicator(activity);
                mBannerFund.setAdapter(new IBannerAdapter(activity, bannerAdList))
                        .setIndicator(normalIndicator)
                        .addBannerLifecycleObserver(this)
                        .getIndicatorConfig()
                        .setNormalColor(ContextCompat.getColor(App.instance, R.color.color_dedede))
                        .setNormalWidth((int) App.instance.getResources().getDimension(R.dimen.dp_4))
                        .setSelectedColor(ContextCompat.getColor(App.instance, R.color.color_ff8409))
                        .setSelectedWidth((int) App.instance.getResources().getDimension(R.dimen.dp_4))
                        .setHeight((int) App.instance.getResources().getDimension(R.dimen.dp_2))
                        .setRadius(0);
            } else {
                mLlBannerFund.setVisibility(View.GONE);
            }
        } else {
            // With no adverts at all, both advert areas are hidden.
            mLlBannerFund.setVisibility(View.GONE);
            mFundRcv.setVisibility(View.GONE);
        }

        List<GroupFundListBean> groupFundList = data.getGroupFundList();
        //人气组合
        if (groupFundList != null && groupFundList.size() > 0) {
            mLlFundGroup.setVisibility(View.VISIBLE);
            mFundPeopleGroupRcv.setLayoutManager(new LinearLayoutManager(activity));
            // Focus and nested scrolling are turned off so the vertical list neither takes focus
            // nor scrolls on its own inside the page.
            mFundPeopleGroupRcv.setFocusable(false);
            mFundPeopleGroupRcv.setNestedScrollingEnabled(false);
            peopleGroupAdapter = new FundPeopleGroupAdapter(groupFundList);
            mFundPeopleGroupRcv.setAdapter(peopleGroupAdapter);
            peopleGroupAdapter.setOnItemClickListener(new FundGroupItemClickListener(this));
        } else {
            mLlFundGroup.setVisibility(View.GONE);
        }
        //精选基金
        List<FundListBean> fundList = data.getFundList();
        if (fundList != null && fundList.size() > 0) {
            mLlFundSelect.setVisibility(View.VISIBLE);
            // Selected funds scroll horizontally in a single row.
            mFundSelectGroupRcv.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
            selectedGroupAdapter = new FundSelectedGroupAdapter(fundList);
            mFundSelectGroupRcv.setAdapter(selectedGroupAdapter);
            selectedGroupAdapter.setOnItemClickListener(new FundListItemClickListener(this));
        } else {
            mLlFundSelect.setVisibility(View.GONE);
        }

        //fundDesc不为空时标记其所在区间, 否则标记前4个字
        String fundDesc = data.getFundDesc() == null ? "" : data.getFundDesc();
        String fundCertNo = data.getFundCertNo() == null ? "" : data.getFundCertNo();

        // The prefix before fundDesc has 7 characters, so a fundDesc of "ABCD" gives the span 7 to
        // 11, exactly the fundDesc text. A blank or whitespace-only fundDesc keeps 0 to 4, the
        // first four characters of the prefix.
        int indexstart = 0;
        int indexend = 4;
        if (!TextUtil.isBlank(fundDesc)) {
            indexstart = 7;
            indexend = indexstart + fundDesc.length();
        }

        SpannableStringBuilder stringBuilder = new SpannableStringBuilder("基金销售服务由" + fundDesc + "提供\n基金销售资格证号:" + fundCertNo);
        // The link span handles taps and the colour span marks the same range.
        stringBuilder.setSpan(new FundImageLinkSpan(this, data), indexstart, indexend, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        stringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_72a0ff)), indexstart, indexend, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        mTvFundBottomDesc.setText(stringBuilder);
        // LinkMovementMethod is needed for the clickable span to receive taps; the transparent
        // highlight stops a coloured box from showing on press.
        mTvFundBottomDesc.setMovementMethod(LinkMovementMethod.getInstance());
        mTvFundBottomDesc.setHighlightColor(Color.TRANSPARENT);
    }

    @OnClick({R.id.fund_index_zero, R.id.fund_index_two})
    public void onClick(View view) {
        int i = view.getId();
        String fundUrl;
        if (i == R.id.fund_index_zero) {
            fundUrl = "wealth/fund-index?type=0";
        } else if (i == R.id.fund_index_two) {
            fundUrl = "wealth/fund-index?type=2";
        } else {
            return;
        }
        CommonUtils.openH5(fundUrl);
    }

    @Override
    public void lazyLoad() {
        presenter.loadFundProducts(true);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        presenter.loadFundProducts(false);
        // finishRefresh runs as soon as the request is issued, so the pull indicator closes
        // without waiting for showFundProduct.
        mRefreshLayout.finishRefresh();
    }

    /**
     * Static accessors expose the host activity and the adapters to code that holds only the
     * fragment.
     */
    public static Activity getHostActivity(FundListFragment fragment) {
        return fragment.activity;
    }

    public static FundTopAdAdapter getTopAdAdapter(FundListFragment fragment) {
        return fragment.topAdAdapter;
    }

    public static FundSelectedGroupAdapter getSelectedGroupAdapter(FundListFragment fragment) {
        return fragment.selectedGroupAdapter;
    }

    public static FundPeopleGroupAdapter getPeopleGroupAdapter(FundListFragment fragment) {
        return fragment.peopleGroupAdapter;
    }

    // 重新加载
    @Override
    public void onRetry() {
        // Does nothing when presenter is null.
        if (presenter != null)
            presenter.loadFundProducts(true);
    }
}
