/*
 * Debounced click handler that passes the clicked view to BankListFragment.onClick, so the
 * fragment chooses the action by the view. ButterKnife's DebouncingOnClickListener drops clicks
 * repeated before the main thread's next pass.
 */
package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.orange.rich.fragment.BankListFragment;
import com.orange.rich.fragment.BankListFragment_ViewBinding;

public class BankAdBankClickListener extends DebouncingOnClickListener {
    public final BankListFragment bankListFragment;

    public BankAdBankClickListener(BankListFragment_ViewBinding bankListFragment_viewBinding, BankListFragment bankListFragment) {
        this.bankListFragment = bankListFragment;
    }

    @Override
    public void doClick(View view) {
        this.bankListFragment.onClick(view);
    }
}
