/*
 * Debounced click handler that forwards the clicked view to FindFragment.onClick, where the view
 * decides the action; repeated taps in one main-thread pass are dropped.
 */
package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.orange.rich.fragment.FindFragment;
import com.orange.rich.fragment.FindFragment_ViewBinding;

public class FindCircleMoreClickListener extends DebouncingOnClickListener {
    public final FindFragment findFragment;

    public FindCircleMoreClickListener(FindFragment_ViewBinding findFragment_viewBinding, FindFragment findFragment) {
        this.findFragment = findFragment;
    }

    @Override
    public void doClick(View view) {
        this.findFragment.onClick(view);
    }
}
