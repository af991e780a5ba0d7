/*
 * Butter Knife listener for a view of OurFragment. The constructor keeps the fragment and not the
 * view binding, and the base class drops rapid repeat clicks before doClick is reached.
 */
package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.orange.rich.fragment.OurFragment;
import com.orange.rich.fragment.OurFragment_ViewBinding;

/**
 * Debounced clicks on the bound view are passed unchanged to OurFragment.onClick.
 */
public class OurFragmentSettingClickListener extends DebouncingOnClickListener {
    public final OurFragment ourFragment;

    public OurFragmentSettingClickListener(OurFragment_ViewBinding ourFragment_viewBinding, OurFragment ourFragment) {
        this.ourFragment = ourFragment;
    }

    @Override
    public void doClick(View view) {
        this.ourFragment.onClick(view);
    }
}
