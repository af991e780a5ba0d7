/*
 * Debounced click handler that hands the clicked view to FundListFragment.onClick, which chooses
 * the action by view; DebouncingOnClickListener drops repeated taps in one main-thread pass.
 */
package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.orange.rich.fragment.FundListFragment;
import com.orange.rich.fragment.FundListFragment_ViewBinding;

public class FundListClickListener extends DebouncingOnClickListener {
    public final FundListFragment fundListFragment;

    public FundListClickListener(FundListFragment_ViewBinding fundListFragment_viewBinding, FundListFragment fundListFragment) {
        this.fundListFragment = fundListFragment;
    }

    @Override
    public void doClick(View view) {
        this.fundListFragment.onClick(view);
    }
}
