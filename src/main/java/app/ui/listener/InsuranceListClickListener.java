/*
 * Butter Knife debounced click listener that hands each accepted click on a bound view to the
 * insurance list fragment's onClick; the binding argument is not stored.
 */
package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.orange.rich.fragment.InsuranceListFragment;
import com.orange.rich.fragment.InsuranceListFragment_ViewBinding;

public class InsuranceListClickListener extends DebouncingOnClickListener {
  public final InsuranceListFragment fragment;

  public InsuranceListClickListener(InsuranceListFragment_ViewBinding insuranceListFragment_ViewBinding,
      InsuranceListFragment insuranceListFragment) {
    this.fragment = insuranceListFragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClick(view);
  }
}
