/*
 * Opens the H5 page of the tapped insurance product in the insurance list fragment.
 */
package app.ui.listener;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.orange.rich.data.general.InsuranceProductData;
import com.orange.rich.fragment.InsuranceListFragment;

import app.util.CommonUtils;

public class InsuranceProductClickListener implements OnItemClickListener {
  public final InsuranceListFragment fragment;

  public InsuranceProductClickListener(InsuranceListFragment insuranceListFragment) {
    this.fragment = insuranceListFragment;
  }

  @Override
  public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
    // The item comes from the data of the fragment's getSafeAdapter by position, ignoring the
    // adapter argument.
    InsuranceProductData.InsuranceProductListBean.ContentBean contentBean =
        InsuranceListFragment.getSafeAdapter(fragment)
        .getData()
        .get(position);
    // A null entry is skipped; otherwise its URL is passed to CommonUtils.openH5.
    if (contentBean != null) {
      CommonUtils.openH5(contentBean.getUrl());
    }
  }
}
