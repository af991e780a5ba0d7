/*
 * Debounced click handler that sends the clicked view on to BankListFragment.onClick, which picks
 * the action from that view. Taps repeated before the main thread's next pass never reach doClick.
 */
package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.orange.rich.fragment.BankListFragment;
import com.orange.rich.fragment.BankListFragment_ViewBinding;

public class BankListClickListener extends DebouncingOnClickListener {
    public final BankListFragment bankListFragment;

    public BankListClickListener(BankListFragment_ViewBinding bankListFragment_viewBinding, BankListFragment bankListFragment) {
        this.bankListFragment = bankListFragment;
    }

    @Override
    public void doClick(View view) {
        this.bankListFragment.onClick(view);
    }
}
