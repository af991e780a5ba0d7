/*
 * Debounced click handler that sends the clicked view to OurFragment.onClick, which picks the
 * action from the view; taps repeated within one main-thread pass are dropped.
 */
package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.orange.rich.fragment.OurFragment;
import com.orange.rich.fragment.OurFragment_ViewBinding;

public class OurFragmentIntegralClickListener extends DebouncingOnClickListener {
    public final OurFragment ourFragment;

    public OurFragmentIntegralClickListener(OurFragment_ViewBinding ourFragment_viewBinding, OurFragment ourFragment) {
        this.ourFragment = ourFragment;
    }

    @Override
    public void doClick(View view) {
        this.ourFragment.onClick(view);
    }
}
