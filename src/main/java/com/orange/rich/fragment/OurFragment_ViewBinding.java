/*
 * Binds OurFragment's views from the inflated layout and attaches click listeners to its five
 * tappable rows, and unbind undoes both. The constructor looks up each required view by id,
 * assigns it into the fragment's public fields, and keeps the five clickable rows in its own
 * fields so unbind can detach their listeners. unbind works once; a second call throws because the
 * first one clears target.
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

import app.ui.listener.OurFragmentSettingClickListener;
import app.ui.listener.OurFragmentIntegralClickListener;
import app.ui.listener.OurFragmentCouponClickListener;
import app.ui.listener.OurFragmentCollectClickListener;
import app.ui.listener.OurFragmentFundServiceClickListener;

public class OurFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  public OurFragment target;

  /**
   * Kept only so unbind can remove the listeners set on these rows.
   */
  public View settingView;
  public View integralView;
  public View couponView;
  public View collectionView;
  public View serviceView;

  @UiThread
  public OurFragment_ViewBinding(final OurFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout; the field-name string is used in
    // that error's message.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.statuArea = Utils.findRequiredView(source,R.id.statuArea,"field 'statuArea'");
    target.user_na = Utils.findRequiredViewAsType(source,R.id.user_na,"field 'user_na'", TextView.class);
    target.integral_word = Utils.findRequiredViewAsType(source,R.id.integral_word,"field 'integral_word'", TextView.class);
    target.coupon_word = Utils.findRequiredViewAsType(source,R.id.coupon_word,"field 'coupon_word'", TextView.class);
    target.keep_up_word = Utils.findRequiredViewAsType(source,R.id.keep_up_word,"field 'keep_up_word'", TextView.class);
    target.fundRv = Utils.findRequiredViewAsType(source,R.id.fund_rv,"field 'fundRv'", RecyclerView.class);
    target.topAdRv = Utils.findRequiredViewAsType(source,R.id.top_ad_rv,"field 'topAdRv'", RecyclerView.class);
    target.fund_ad_title = Utils.findRequiredView(source,R.id.fund_ad_title,"field 'fund_ad_title'");
    target.large_ad_ll = Utils.findRequiredViewAsType(source,R.id.large_ad_ll,"field 'large_ad_ll'", LinearLayout.class);




    // The ids listed in OurFragment's @OnClick annotation are wired here, each to its own listener
    // built with this binding and the fragment.
    view = Utils.findRequiredView(source, R.id.rl_out_setting, "method 'onClick'");
    settingView = view;
    view.setOnClickListener(new OurFragmentSettingClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rl_integral, "method 'onClick'");
    integralView = view;
    view.setOnClickListener(new OurFragmentIntegralClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rl_coupon, "method 'onClick'");
    couponView = view;
    view.setOnClickListener(new OurFragmentCouponClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rl_collect, "method 'onClick'");
    collectionView = view;
    view.setOnClickListener(new OurFragmentCollectClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rl_fund_service, "method 'onClick'");
    serviceView = view;
    view.setOnClickListener(new OurFragmentFundServiceClickListener(this, target));



  }

  @Override
  @CallSuper
  public void unbind() {
    OurFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields, so any later unbind call fails the check above.
    this.target = null;

    // Clearing these fields drops the fragment's references to the old view tree, so fragment code
    // that reads them after unbind gets null.
    target.refreshLayout = null;
    target.statuArea = null;
    target.user_na = null;
    target.integral_word = null;
    target.coupon_word = null;
    target.keep_up_word = null;
    target.fundRv = null;
    target.topAdRv = null;
    target.fund_ad_title = null;
    target.large_ad_ll = null;



    // Each listener is removed before its reference is dropped, so the row no longer calls back
    // into the fragment.
    settingView.setOnClickListener(null);
    settingView = null;
    integralView.setOnClickListener(null);
    integralView = null;
    couponView.setOnClickListener(null);
    couponView = null;
    collectionView.setOnClickListener(null);
    collectionView = null;
    serviceView.setOnClickListener(null);
    serviceView = null;
  }
}
