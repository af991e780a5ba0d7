/*
 * Binds the fund list fragment's views. The constructor looks up each required view by id in the
 * inflated layout, casts it, stores it in the fragment's public fields, and attaches click
 * listeners to the two index entries. unbind reverses this and can run only once per binding.
 */
package com.orange.rich.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.orange.rich.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import app.ui.listener.FundIndexTwoClickListener;
import app.ui.listener.FundListClickListener;

public class FundListFragment_ViewBinding implements Unbinder {

    public FundListFragment target;

    /**
     * Kept so unbind can detach their click listeners.
     */
    public View viewFundIndexZero;
    public View viewFundIndexTwo;

    @UiThread
    public FundListFragment_ViewBinding(final FundListFragment target, View view) {
        this.target = target;

        // findRequiredViewAsType throws when a view is missing or of another type; the quoted text
        // names the field in that error.
        target.mRefreshLayout = Utils.findRequiredViewAsType(view, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mFundRcv = Utils.findRequiredViewAsType(view, R.id.fund_action_rcv, "field 'mFundRcv'", RecyclerView.class);
        target.mBannerFund =  Utils.findRequiredViewAsType(view, R.id.banner_fund, "field 'mBannerFund'", Banner.class);
        target.mLlBannerFund =  Utils.findRequiredViewAsType(view, R.id.ll_banner_fund, "field 'mLlBannerFund'", LinearLayout.class);

        target.mFundPeopleGroupRcv = Utils.findRequiredViewAsType(view, R.id.fund_people_group_rcv, "field 'mFundPeopleGroupRcv'", RecyclerView.class);
        target.mLlFundGroup = Utils.findRequiredViewAsType(view, R.id.ll_fund_group, "field 'mLlFundGroup'", LinearLayout.class);

        target.mFundSelectGroupRcv = Utils.findRequiredViewAsType(view, R.id.fund_select_group_rcv, "field 'mFundSelectGroupRcv'", RecyclerView.class);
        target.mLlFundSelect = Utils.findRequiredViewAsType(view, R.id.ll_fund_select, "field 'mLlFundSelect'", LinearLayout.class);

        target.mTvFundBottomDesc = Utils.findRequiredViewAsType(view, R.id.tv_fund_bottom_desc, "field 'mTvFundBottomDesc'", TextView.class);
        target.mTvSelectFund = Utils.findRequiredViewAsType(view, R.id.tv_select_fund, "field 'mTvSelectFund'", TextView.class);
        target.mTvYouFund = Utils.findRequiredViewAsType(view, R.id.tv_you_fund, "field 'mTvYouFund'", TextView.class);
        target.mTvPeopleFund = Utils.findRequiredViewAsType(view, R.id.tv_people_fund, "field 'mTvPeopleFund'", TextView.class);

        // Each listener object is given both this binding and the fragment.
        viewFundIndexZero = Utils.findRequiredView(view, R.id.fund_index_zero, "method 'onClick'");
        viewFundIndexZero.setOnClickListener(new FundListClickListener(this, target));

        viewFundIndexTwo = Utils.findRequiredView(view, R.id.fund_index_two, "method 'onClick'");
        viewFundIndexTwo.setOnClickListener(new FundIndexTwoClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is cleared before the fields, so a second call finds null and throws instead of
        // clearing twice.
        FundListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to the views of the old layout.
        target.mRefreshLayout = null;
        target.mFundRcv = null;
        target.mBannerFund = null;
        target.mLlBannerFund = null;

        target.mFundPeopleGroupRcv = null;
        target.mLlFundGroup = null;

        target.mFundSelectGroupRcv = null;
        target.mLlFundSelect = null;

        target.mTvFundBottomDesc = null;

        target.mTvSelectFund = null;
        target.mTvYouFund = null;
        target.mTvPeopleFund = null;

        // Listeners are removed before the view references are dropped, so the views no longer
        // hold the listener objects.
        viewFundIndexZero.setOnClickListener(null);
        viewFundIndexZero = null;

        viewFundIndexTwo.setOnClickListener(null);
        viewFundIndexTwo = null;
    }
}
