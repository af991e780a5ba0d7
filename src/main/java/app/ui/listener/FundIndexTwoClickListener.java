/*
 * Butter Knife click listener that forwards debounced clicks to the fund list fragment's onClick;
 * the binding argument is not kept.
 */
package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.orange.rich.fragment.FundListFragment;
import com.orange.rich.fragment.FundListFragment_ViewBinding;

public class FundIndexTwoClickListener extends DebouncingOnClickListener {
  public final FundListFragment fragment;

  public FundIndexTwoClickListener(FundListFragment_ViewBinding fundListFragment_ViewBinding,
      FundListFragment fundListFragment) {
    this.fragment = fundListFragment;
  }

  /**
   * DebouncingOnClickListener calls doClick only for the first click until the main thread's next
   * loop, dropping quick repeats.
   */
  @Override
  public void doClick(View view) {
    fragment.onClick(view);
  }
}
