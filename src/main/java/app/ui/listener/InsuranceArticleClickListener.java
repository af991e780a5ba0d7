/*
 * Opens the detail page of the tapped article in the insurance list fragment's article list.
 */
package app.ui.listener;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.orange.rich.data.general.ArticlesInfoBean;
import com.orange.rich.fragment.InsuranceListFragment;

import app.util.CommonUtils;

public class InsuranceArticleClickListener implements OnItemClickListener {
  public final InsuranceListFragment fragment;

  public InsuranceArticleClickListener(InsuranceListFragment insuranceListFragment) {
    this.fragment = insuranceListFragment;
  }

  @Override
  public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
    // Looks up the article by position in the fragment's article adapter rather than the adapter
    // argument.
    ArticlesInfoBean articlesInfoBean = InsuranceListFragment.getArticleAdapter(
        fragment)
        .getData()
        .get(position);
    // Builds a relative H5 path from the id: id 42 opens news/detail?id=42.
    CommonUtils.openH5("news/detail?id=" + articlesInfoBean.getId());
  }
}
