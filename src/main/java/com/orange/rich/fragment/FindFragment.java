/*
 * Shows the discovery screen from one info payload that the presenter delivers to showFindInfo.
 * That method splits the adverts into a rotating banner and a grid of hot items, fills the debate
 * card with vote percentages and the user's choice, and rebuilds the article tabs with one page
 * fragment per article type. Loads start from initData, onRetry, pull-to-refresh, and a return
 * from either circle page opened by onClick. initData and onRetry pass true, the others false. The
 * list fields are refilled in place by each load that carries the matching section, so a load
 * missing a section leaves that section's last data and views as they were.
 */
package com.orange.rich.fragment;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.orange.rich.R;
import com.orange.rich.adapter.FindHotAdAdapter;
import com.orange.rich.adapter.IBannerAdapter;
import com.orange.rich.adapter.MyFragmentPagerAdapter;
import com.orange.rich.app.App;
import com.orange.rich.data.general.AdData;
import com.orange.rich.data.general.FindInfoData;
import com.orange.rich.origin.BaseFragment;
import app.login.FindPresenter;
import app.util.CommonUtils;
import com.orange.rich.utils.NumberUtils;
import com.orange.rich.utils.StatisticsUtils;
import app.mvp.view.FindView;
import com.orange.rich.widget.RefreshHeaderGeneral;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the FindView callback target for FindPresenter and as the refresh listener of its own
 * SmartRefreshLayout.
 */
public class FindFragment extends BaseFragment<FindPresenter> implements FindView, OnRefreshListener {

    /**
     * Shared by both circle pages started in onClick; onActivityResult matches only this value to
     * decide whether to reload.
     */
    public static int requestCode = 0X10;

    @BindView(R.id.find_refresh_layout)
    public SmartRefreshLayout mFindRefreshLayout;
    @BindView(R.id.banner_find)
    public Banner mBannerFind;
    @BindView(R.id.find_hot_ad_rcv)
    public RecyclerView mFindHotAdRcv;
    @BindView(R.id.find_tl)
    public TabLayout mFindTl;
    @BindView(R.id.find_vp)
    public ViewPager mFindVp;
    @BindView(R.id.tv_talk_title)
    public TextView mTvTalkTitle;
    @BindView(R.id.tv_talk_num)
    public TextView mTvTalkNum;
    @BindView(R.id.tv_talk_summary)
    public TextView mTvTalkSummary;
    @BindView(R.id.tv_talk_obverse)
    public TextView mTvTalkObverse;
    @BindView(R.id.tv_talk_reverse)
    public TextView mTvTalkReverse;
    @BindView(R.id.status_area)
    public View statusArea;
    @BindView(R.id.ll_talk_find)
    public LinearLayout mLlTalkFind;
    @BindView(R.id.tv_talk_find)
    public TextView mTvTalkFind;
    @BindView(R.id.ll_talk_select_vote)
    public LinearLayout mLlTalkSelectVote;
    @BindView(R.id.ll_talk_select_end)
    public LinearLayout mLlTalkSelectEnd;
    @BindView(R.id.rl_select_blue)
    public RelativeLayout mRlSelectBlue;
    @BindView(R.id.rl_select_red)
    public RelativeLayout mRlSelectRed;
    @BindView(R.id.tv_obverse_percent)
    public TextView mTvObversePercent;
    @BindView(R.id.tv_obverse_suc)
    public TextView mTvObverseSuc;
    @BindView(R.id.tv_reverse_percent)
    public TextView mTvReversePercent;
    @BindView(R.id.tv_reverse_suc)
    public TextView mTvReverseSuc;
    @BindView(R.id.tv_obverse_result)
    public TextView mTvObverseResult;
    @BindView(R.id.tv_reverse_result)
    public TextView mTvReverseResult;

    public MyFragmentPagerAdapter pagerAdapter;
    /**
     * Parallel to articleTitles: the page at index i is titled by articleTitles.get(i), and both
     * lists are rebuilt together.
     */
    public List<Fragment> fragments = new ArrayList<>();
    public List<String> articleTitles = new ArrayList<>();
    public FindHotAdAdapter hotAdAdapter;
    /**
     * Holds the adverts grouped for the banner; the hot-item adapter and its click listener read
     * hotAds through the same list object.
     */
    public List<AdData> bannerAds = new ArrayList<>();
    public List<AdData> hotAds = new ArrayList<>();
    /**
     * Kept from the latest load so onClick can build the detail address from its id; stays null
     * until a payload with a talk section arrives.
     */
    public FindInfoData.TalkInfoBean talkInfo;
    /**
     * Layout weights of the two vote bars, parsed from the percentage strings; also compared to
     * pick the winner once the talk is closed.
     */
    public float obversePercentWeight;
    public float reversePercentWeight;

    @Override
    public void initData() {
        mTvTalkFind.setText("有财圈");
        CommonUtils.setBoldText(mTvTalkFind);

        // Only pull-to-refresh is offered; the page has no paging to load more.
        mFindRefreshLayout.setEnableLoadMore(false);
        //设置刷新监听和刷新头
        mFindRefreshLayout.setOnRefreshListener(this);
        mFindRefreshLayout.setRefreshHeader(new RefreshHeaderGeneral(activity));

        // A reported height of 0 falls back to a dimension resource, so the spacer view above the
        // content is never collapsed to nothing.
        int statusBarHeight = ImmersionBar.getStatusBarHeight(this);
        if (statusBarHeight == 0) {
            statusBarHeight = (int) App.self.getResources().getDimension(R.dimen.status_bar_default_height);
        }
        statusArea.getLayoutParams().height = statusBarHeight;

        //获取发现页信息
        presenter.loadFindInfo(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_find;
    }

    @Override
    public FindPresenter createPresenter() {
        return new FindPresenter();
    }

    @Override
    public void onRetry() {
        // Guards against a retry arriving before a presenter exists.
        if(presenter != null) {
            presenter.loadFindInfo(true);
        }
    }

    @Override
    public void showFindInfo(final FindInfoData findInfo) {
        // A null payload changes nothing, so the screen keeps showing the previous load.
        if(findInfo != null){
            //广告位区域
            List<AdData> advertList = findInfo.getAdverts();
            // With no adverts at all, both the banner and the hot grid are hidden in the else
            // branch below.
            if(advertList != null && advertList.size() > 0){
                bannerAds.clear();
                hotAds.clear();
                //按广告位编码分组
                List<AdData> advertListMapValue;
                // Each advert goes to at most one group by its code; unknown codes are skipped,
                // and the order inside each group follows the server order.
                for(int i = 0; i < advertList.size(); i++){
                    switch (advertList.get(i).getAdvertCode()) {
                        case "C01":
                            advertListMapValue = bannerAds;
                            break;
                        case "C02":
                            advertListMapValue = hotAds;
                            break;
                        default:
                            advertListMapValue = null;
                            break;
                    }
                    if (advertListMapValue == null) {
                        continue;
                    }

                    advertListMapValue.add(advertList.get(i));
                }

                //Banner轮播广告
                List<AdData> bannerList = bannerAds;
                if(bannerList != null && bannerList.size() > 0) {
                    mBannerFind.setVisibility(View.VISIBLE);
                    //指示器
                    RectangleIndicator rectangleIndicator = new RectangleIndicator(activity);

                    // The banner is given a fresh adapter on each load and observes this
                    // fragment's lifecycle. Normal and selected indicator bars share width and
                    // height and differ only in color, with square corners.
                    mBannerFind.setAdapter(new IBannerAdapter(activity, bannerList)).setIndicator(rectangleIndicator).addBannerLifecycleObserver(this)//添加生命周期观察者
                            .getIndicatorConfig().setNormalColor(ContextCompat.getColor(App.self, R.color.banner_indicator_normal))
                            .setNormalWidth((int) App.self.getResources().getDimension(R.dimen.find_indicator_width))
                            .setSelectedColor(ContextCompat.getColor(App.self, R.color.banner_indicator_selected))
                            .setSelectedWidth((int) App.self.getResources().getDimension(R.dimen.find_indicator_width))
                            .setHeight((int) App.self.getResources().getDimension(R.dimen.find_indicator_height)).setRadius(0);
                } else {
                    mBannerFind.setVisibility(View.GONE);
                }

                //热门活动
                List<AdData> hotList = hotAds;
                if(hotList != null && hotList.size() > 0) {
                    mFindHotAdRcv.setVisibility(View.VISIBLE);

                    // The span count given to the constructor is replaced at once: 1 item gives 1
                    // column, 2 give 2, and 5 give 2 columns over 3 rows.
                    GridLayoutManager layoutManager = new GridLayoutManager(activity, hotList.size());
                    layoutManager.setSpanCount(hotList.size() <= 2 ? hotList.size() : 2);
                    mFindHotAdRcv.setLayoutManager(layoutManager);

                    hotAdAdapter = new FindHotAdAdapter(hotList);
                    mFindHotAdRcv.setAdapter(hotAdAdapter);

                    //热门活动点击
                    hotAdAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // The position indexes the same list the adapter was built on, so it
                            // maps straight to the tapped advert; a null entry is ignored.
                            AdData adData = hotList.get(position);
                            if(adData != null) {
                                CommonUtils.startUrl(activity, adData.getAdvertUrl());
                            }
                        }
                    });
                } else {
                    mFindHotAdRcv.setVisibility(View.GONE);
                }

            } else {
                mBannerFind.setVisibility(View.GONE);
                mFindHotAdRcv.setVisibility(View.GONE);
            }

            //有财圈
            talkInfo = findInfo.getTalkInfo();
            if(talkInfo != null){
                mLlTalkFind.setVisibility(View.VISIBLE);
                //主题
                mTvTalkTitle.setText(talkInfo.getTitle());
                //参与人数
                mTvTalkNum.setText("已参与 " + talkInfo.getNumberOfVoters() + "人");
                //辩论描述
                mTvTalkSummary.setText(talkInfo.getSummary());
                //正方
                mTvTalkObverse.setText(talkInfo.getObverseName());
                //反方
                mTvTalkReverse.setText(talkInfo.getReverseName());
                //正方的选择结果百分比
                mTvObversePercent.setText(talkInfo.getObversePercentage() + "%");
                //反方的选择结果百分比
                mTvReversePercent.setText(talkInfo.getReversePercentage() + "%");

                //按百分比计算两侧的布局权重
                obversePercentWeight = NumberUtils.parseRoundedFloat(talkInfo.getObversePercentage());
                // Each bar's share of the row equals its weight over the sum, e.g. 60 and 40 give
                // the blue bar 60% and the red 40%. Width 0 lets the weights alone decide it.
                reversePercentWeight = NumberUtils.parseRoundedFloat(talkInfo.getReversePercentage());

                LinearLayout.LayoutParams blueParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, obversePercentWeight);
                mRlSelectBlue.setLayoutParams(blueParams);

                LinearLayout.LayoutParams redParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, reversePercentWeight);
                mRlSelectRed.setLayoutParams(redParams);

                // Both result labels are reset to gray first, since a choice shown by an earlier
                // load may have turned one of them blue.
                mTvObverseResult.setTextColor(activity.getResources().getColor(R.color.find_result_gray));
                mTvReverseResult.setTextColor(activity.getResources().getColor(R.color.find_result_gray));
                // Closed talk: the winner marker goes to the larger weight, and a tie such as 50
                // against 50 falls to the reverse side.
                if(talkInfo.isClosed()) {
                    if (obversePercentWeight > reversePercentWeight) {
                        mTvObverseSuc.setVisibility(View.VISIBLE);
                        mTvReverseSuc.setVisibility(View.INVISIBLE);
                    } else {
                        mTvObverseSuc.setVisibility(View.INVISIBLE);
                        mTvReverseSuc.setVisibility(View.VISIBLE);
                    }
                    // Without a choice, both sides show plain names; "1" marks the obverse side,
                    // and any other non-null value marks the reverse.
                    if(talkInfo.getChooseResult() == null){
                        mTvObverseResult.setText(talkInfo.getObverseName());
                        mTvReverseResult.setText(talkInfo.getReverseName());
                    } else {
                        if(talkInfo.getChooseResult().equals("1")){
                            mTvObverseResult.setText("已选择：" + talkInfo.getObverseName());
                            mTvObverseResult.setTextColor(activity.getResources().getColor(R.color.theme_blue));
                            mTvReverseResult.setText(talkInfo.getReverseName());
                        } else {
                            mTvReverseResult.setText("已选择：" + talkInfo.getReverseName());
                            mTvReverseResult.setTextColor(activity.getResources().getColor(R.color.theme_blue));
                            mTvObverseResult.setText(talkInfo.getObverseName());
                        }
                    }
                    mLlTalkSelectEnd.setVisibility(View.VISIBLE);
                    mLlTalkSelectVote.setVisibility(View.GONE);
                } else {
                    // Open talk: no winner marker. The vote buttons appear only while the user has
                    // not chosen, otherwise the result row shows the choice.
                    mTvObverseSuc.setVisibility(View.INVISIBLE);
                    mTvReverseSuc.setVisibility(View.INVISIBLE);

                    if(talkInfo.getChooseResult() == null){
                        mLlTalkSelectEnd.setVisibility(View.GONE);
                        mLlTalkSelectVote.setVisibility(View.VISIBLE);
                    } else {
                        if(talkInfo.getChooseResult().equals("1")){
                            mTvObverseResult.setText("已选择：" + talkInfo.getObverseName());
                            mTvObverseResult.setTextColor(activity.getResources().getColor(R.color.theme_blue));
                            mTvReverseResult.setText(talkInfo.getReverseName());
                        } else {
                            mTvReverseResult.setText("已选择：" + talkInfo.getReverseName());
                            mTvReverseResult.setTextColor(activity.getResources().getColor(R.color.theme_blue));
                            mTvObverseResult.setText(talkInfo.getObverseName());
                        }
                        mLlTalkSelectEnd.setVisibility(View.VISIBLE);
                        mLlTalkSelectVote.setVisibility(View.GONE);
                    }
                }
            } else {
                mLlTalkFind.setVisibility(View.GONE);
            }

            //文章标题、内容
            List<FindInfoData.ArticleTypesBean> articleTypeList = findInfo.getArticleTypes();
            // A null list leaves the tabs untouched, while an empty list clears them and installs
            // an adapter with no pages.
            if(articleTypeList != null) {
                articleTitles.clear();
                fragments.clear();

                for(int i = 0; i < articleTypeList.size(); i++) {
                    articleTitles.add(articleTypeList.get(i).getName());
                    // Each page gets its index and the whole payload, so it picks its own article
                    // type from the same data.
                    fragments.add(new FindArticleFragment(i, findInfo));
                }
                // A new adapter is made each load; with this behavior only the visible page is
                // resumed, and the others stay started.
                pagerAdapter = new MyFragmentPagerAdapter(getFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
                // Keeps every page alive up to 11 pages: 4 pages give a limit of 3, 15 pages give
                // 10. A single page keeps the pager's default.
                if(fragments.size() > 1) {
                    if(fragments.size() > 10) {
                        mFindVp.setOffscreenPageLimit(10);
                    } else {
                        mFindVp.setOffscreenPageLimit(fragments.size() - 1);
                    }
                }
                mFindVp.setAdapter(pagerAdapter);
                pagerAdapter.setTitles(articleTitles);
                pagerAdapter.setFragments(fragments);
                pagerAdapter.notifyDataSetChanged();

                // TabLayout reads its titles from the adapter, so this runs after the data is set.
                // The listener of an earlier load goes first; setupWithViewPager adds the tabs' own again.
                mFindVp.clearOnPageChangeListeners();
                mFindTl.setupWithViewPager(mFindVp);
                mFindVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

                    @Override
                    public void onPageSelected(int position) {
                        //热点栏目浏览量
                        String hotName = "有深度";
                        // The label is "热点" when any article type has exactly that name, otherwise
                        // "有深度"; it is sent with the selected page's title.
                        for(int i = 0; i < articleTypeList.size(); i++) {
                            if(articleTypeList.get(i).getName().equals("热点")) {
                                hotName = "热点";
                                break;
                            }
                        }
                        //上报统计
                        StatisticsUtils.statisticEventHitRate(activity, "栏目浏览量", articleTitles.get(position), hotName);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) { }
                });
            }
        }

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        presenter.loadFindInfo(false);
        mFindRefreshLayout.finishRefresh();
    }

    @OnClick({R.id.circle_detail, R.id.tv_circle_more})
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.circle_detail) {
            //有财圈详情
            if (talkInfo != null){
                CommonUtils.startUrlForResult(this, "news/circle-detail?id=" + talkInfo.getId(), requestCode);
            }
        } else if (i == R.id.tv_circle_more) {
            //有财圈列表
            CommonUtils.startUrlForResult(this, "news/circle-list", requestCode);
            //统计埋点
            StatisticsUtils.reportButtonClick(activity, "有财圈更多按钮", "发现", "有财圈更多按钮");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == FindFragment.requestCode) {
            presenter.loadFindInfo(false);
        }
    }
}
