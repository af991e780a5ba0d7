/*
 * Forwards debounced clicks from a view bound on MainPageFragment to that fragment's onClick, so
 * the fragment's single handler decides what happens.
 */
package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.orange.rich.fragment.MainPageFragment;
import com.orange.rich.fragment.MainPageFragment_ViewBinding;

/**
 * Same forwarding as FragmentClickListener: debounced clicks go to fragment.onClick.
 */
public class StarFundTitleClickListener extends DebouncingOnClickListener {
    public final MainPageFragment fragment;

    public StarFundTitleClickListener(MainPageFragment_ViewBinding fragmentViewBinding, MainPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // The clicked view is passed on so onClick can tell which bound view fired.
        fragment.onClick(view);
    }
}
