/*
 * Debounced click handler that passes the clicked view to FindFragment.onClick, which branches on
 * that view; taps repeated before the next main-thread pass never reach doClick.
 */
package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.orange.rich.fragment.FindFragment;
import com.orange.rich.fragment.FindFragment_ViewBinding;

public class FindFragmentClickListener extends DebouncingOnClickListener {
    public final FindFragment findFragment;

    public FindFragmentClickListener(FindFragment_ViewBinding findFragment_viewBinding, FindFragment findFragment) {
        this.findFragment = findFragment;
    }

    @Override
    public void doClick(View view) {
        this.findFragment.onClick(view);
    }
}
