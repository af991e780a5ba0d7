/*
 * Connects an InsuranceListFragment to the views of an inflated layout. The constructor looks up
 * each required view by id and type, stores it in the fragment's matching field, and attaches an
 * InsuranceListClickListener to the common-list entry. unbind undoes both steps, clearing the
 * fields and detaching the listener, and may run only once per binding. Construction is marked for
 * the UI thread.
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

import app.ui.listener.InsuranceListClickListener;

public class InsuranceListFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  public InsuranceListFragment target;

  /**
   * Kept so unbind can remove the listener, since the fragment has no field for this view.
   */
  public View viewInsuranceCommonList;

  @UiThread
  public InsuranceListFragment_ViewBinding(final InsuranceListFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if the id is missing or the view is not of the given class; the quoted
    // text names the field in that failure.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mInsuranceTopAdRcv = Utils.findRequiredViewAsType(source, R.id.rcv_insurance_top_ad, "field 'mInsuranceTopAdRcv'", RecyclerView.class);
    target.mLlBannerInsurance = Utils.findRequiredViewAsType(source, R.id.ll_banner_insurance, "field 'mLlBannerInsurance'", LinearLayout.class);
    target.mBannerInsurance = Utils.findRequiredViewAsType(source, R.id.banner_insurance, "field 'mBannerInsurance'", Banner.class);
    target.mInsuranceSafeRcv = Utils.findRequiredViewAsType(source, R.id.rcv_insurance_safe, "field 'mInsuranceSafeRcv'", RecyclerView.class);
    target.mTvSafeInsurance = Utils.findRequiredViewAsType(source, R.id.tv_safe_insurance, "field 'mTvSafeInsurance'", TextView.class);
    target.mTvYouInsurance = Utils.findRequiredViewAsType(source, R.id.tv_you_insurance, "field 'mTvYouInsurance'", TextView.class);
    target.mTvInsuranceBottom = Utils.findRequiredViewAsType(source, R.id.tv_insurance_bottom, "field 'mTvInsuranceBottom'", TextView.class);
    target.mLlSelectInsurance = Utils.findRequiredViewAsType(source, R.id.ll_select_insurance, "field 'mLlSelectInsurance'", LinearLayout.class);
    target.mLlArticleInsurance = Utils.findRequiredViewAsType(source, R.id.ll_article_insurance, "field 'mLlArticleInsurance'", LinearLayout.class);
    target.mTvArticleInsurance = Utils.findRequiredViewAsType(source, R.id.tv_article_insurance, "field 'mTvArticleInsurance'", TextView.class);
    target.mInsuranceArticleRcv = Utils.findRequiredViewAsType(source, R.id.rcv_insurance_article, "field 'mInsuranceArticleRcv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_insurance_common_list, "method 'onClick'");
    viewInsuranceCommonList = view;
    // The listener receives both this binding and the fragment.
    view.setOnClickListener(new InsuranceListClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    InsuranceListFragment target = this.target;
    // A second call throws here before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mInsuranceTopAdRcv = null;
    target.mLlBannerInsurance = null;
    target.mBannerInsurance = null;
    target.mInsuranceSafeRcv = null;
    target.mTvSafeInsurance = null;
    target.mTvYouInsurance = null;
    target.mTvInsuranceBottom = null;
    target.mLlSelectInsurance = null;
    target.mLlArticleInsurance = null;
    target.mTvArticleInsurance = null;
    target.mInsuranceArticleRcv = null;

    // Detached through the kept reference, so the view no longer points at the listener built with
    // this binding and the fragment.
    viewInsuranceCommonList.setOnClickListener(null);
    viewInsuranceCommonList = null;
  }
}
