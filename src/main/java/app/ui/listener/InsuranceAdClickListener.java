/*
 * Opens the H5 page of a tapped ad in the insurance list's top ad list and reports the click for
 * analytics.
 */
package app.ui.listener;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.orange.rich.data.general.AdData;
import com.orange.rich.fragment.InsuranceListFragment;

import app.util.AnalyticsHelper;
import app.util.CommonUtils;

public class InsuranceAdClickListener implements OnItemClickListener {
  public final InsuranceListFragment fragment;

  public InsuranceAdClickListener(InsuranceListFragment insuranceListFragment) {
    this.fragment = insuranceListFragment;
  }

  @Override
  public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
    // Looks up the ad by position in the fragment's top ad adapter, not in the adapter argument.
    AdData adData = InsuranceListFragment.getTopAdAdapter(fragment)
        .getData()
        .get(position);
    AnalyticsHelper.reportAdClick(InsuranceListFragment.getHostActivity(fragment), adData);
    // Only a non-null entry opens its link URL.
    if (adData != null) {
      CommonUtils.openH5(adData.getLinkUrl());
    }
  }
}
