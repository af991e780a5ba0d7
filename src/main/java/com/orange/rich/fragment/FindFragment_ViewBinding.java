/*
 * Binds the fragment's views and click handlers in the form ButterKnife generates. The constructor
 * looks up each id in the inflated view, stores it into the fragment's public fields, and routes
 * clicks on the two circle views to the fragment's onClick. unbind reverses all of this, nulling
 * every field and removing both listeners, and can run only once per binding.
 */
package com.orange.rich.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.orange.rich.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class FindFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind; that null is what lets a second unbind be detected.
     */
    public FindFragment target;
    /**
     * Kept so unbind can remove the click listeners it set.
     */
    public View circleDetailView;
    public View circleMoreView;

    @UiThread
    public FindFragment_ViewBinding(FindFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, and the message
        // names the field it was meant for.
        target.mFindRefreshLayout = Utils.findRequiredViewAsType(source, R.id.find_refresh_layout, "field 'mFindRefreshLayout'", SmartRefreshLayout.class);
        target.mBannerFind = Utils.findRequiredViewAsType(source, R.id.banner_find, "field 'mBannerFind'", Banner.class);
        target.mFindHotAdRcv = Utils.findRequiredViewAsType(source, R.id.find_hot_ad_rcv, "field 'mFindHotAdRcv'", RecyclerView.class);
        target.mFindTl = Utils.findRequiredViewAsType(source, R.id.find_tl, "field 'mFindTl'", TabLayout.class);
        target.mFindVp = Utils.findRequiredViewAsType(source, R.id.find_vp, "field 'mFindVp'", ViewPager.class);
        target.mTvTalkTitle = Utils.findRequiredViewAsType(source, R.id.tv_talk_title, "field 'mTvTalkTitle'", TextView.class);
        target.mTvTalkNum = Utils.findRequiredViewAsType(source, R.id.tv_talk_num, "field 'mTvTalkNum'", TextView.class);
        target.mTvTalkSummary = Utils.findRequiredViewAsType(source, R.id.tv_talk_summary, "field 'mTvTalkSummary'", TextView.class);
        target.mTvTalkObverse = Utils.findRequiredViewAsType(source, R.id.tv_talk_obverse, "field 'mTvTalkObverse'", TextView.class);
        target.mTvTalkReverse = Utils.findRequiredViewAsType(source, R.id.tv_talk_reverse, "field 'mTvTalkReverse'", TextView.class);
        // Bound as a plain View, so no type check is made.
        target.statusArea = Utils.findRequiredView(source, R.id.status_area, "field 'statusArea'");
        target.mLlTalkFind = Utils.findRequiredViewAsType(source, R.id.ll_talk_find, "field 'mLlTalkFind'", LinearLayout.class);
        target.mTvTalkFind = Utils.findRequiredViewAsType(source, R.id.tv_talk_find, "field 'mTvTalkFind'", TextView.class);
        target.mLlTalkSelectVote = Utils.findRequiredViewAsType(source, R.id.ll_talk_select_vote, "field 'mLlTalkSelectVote'", LinearLayout.class);
        target.mLlTalkSelectEnd = Utils.findRequiredViewAsType(source, R.id.ll_talk_select_end, "field 'mLlTalkSelectEnd'", LinearLayout.class);
        target.mRlSelectBlue = Utils.findRequiredViewAsType(source, R.id.rl_select_blue, "field 'mRlSelectBlue'", RelativeLayout.class);
        target.mRlSelectRed = Utils.findRequiredViewAsType(source, R.id.rl_select_red, "field 'mRlSelectRed'", RelativeLayout.class);
        target.mTvObversePercent = Utils.findRequiredViewAsType(source, R.id.tv_obverse_percent, "field 'mTvObversePercent'", TextView.class);
        target.mTvObverseSuc = Utils.findRequiredViewAsType(source, R.id.tv_obverse_suc, "field 'mTvObverseSuc'", TextView.class);
        target.mTvReversePercent = Utils.findRequiredViewAsType(source, R.id.tv_reverse_percent, "field 'mTvReversePercent'", TextView.class);
        target.mTvReverseSuc = Utils.findRequiredViewAsType(source, R.id.tv_reverse_suc, "field 'mTvReverseSuc'", TextView.class);
        target.mTvObverseResult = Utils.findRequiredViewAsType(source, R.id.tv_obverse_result, "field 'mTvObverseResult'", TextView.class);
        target.mTvReverseResult = Utils.findRequiredViewAsType(source, R.id.tv_reverse_result, "field 'mTvReverseResult'", TextView.class);

        //点击事件
        circleDetailView = Utils.findRequiredView(source, R.id.circle_detail, "method 'onClick'");
        // The debouncing listener ignores repeat clicks that come in quick succession, so a double
        // tap opens the page once.
        circleDetailView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on, so one onClick can branch on its id for both
                // targets.
                target.onClick(p0);
            }
        });
        circleMoreView = Utils.findRequiredView(source, R.id.tv_circle_more, "method 'onClick'");
        circleMoreView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // A local copy is used because the field is cleared before the fragment's fields are
        // nulled.
        FindFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before anything else, so a call made after this point fails the check above.
        this.target = null;

        target.mFindRefreshLayout = null;
        target.mBannerFind = null;
        target.mFindHotAdRcv = null;
        target.mFindTl = null;
        target.mFindVp = null;
        target.mTvTalkTitle = null;
        target.mTvTalkNum = null;
        target.mTvTalkSummary = null;
        target.mTvTalkObverse = null;
        target.mTvTalkReverse = null;
        target.statusArea = null;
        target.mLlTalkFind = null;
        target.mTvTalkFind = null;
        target.mLlTalkSelectVote = null;
        target.mLlTalkSelectEnd = null;
        target.mRlSelectBlue = null;
        target.mRlSelectRed = null;
        target.mTvObversePercent = null;
        target.mTvObverseSuc = null;
        target.mTvReversePercent = null;
        target.mTvReverseSuc = null;
        target.mTvObverseResult = null;
        target.mTvReverseResult = null;

        // Removing the listeners drops the views' references to the fragment through the anonymous
        // callbacks.
        circleDetailView.setOnClickListener(null);
        circleDetailView = null;
        circleMoreView.setOnClickListener(null);
        circleMoreView = null;
    }
}
