/*
 * Debounced click handler that forwards the clicked view to MainPageFragment.onClick, which
 * branches on that view; DebouncingOnClickListener drops repeated taps in one main-thread pass.
 */
package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.orange.rich.fragment.MainPageFragment;
import com.orange.rich.fragment.MainPageFragment_ViewBinding;

public class ServerParentClickListener extends DebouncingOnClickListener {
    public final MainPageFragment mainPageFragment;

    public ServerParentClickListener(MainPageFragment_ViewBinding mainPageFragment_viewBinding, MainPageFragment mainPageFragment) {
        this.mainPageFragment = mainPageFragment;
    }

    @Override
    public void doClick(View view) {
        this.mainPageFragment.onClick(view);
    }
}
