/*
 * Debounced click handler that forwards the clicked view to MainPageFragment.onClick, which acts
 * according to the view; taps repeated before the main thread's next pass are dropped.
 */
package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.orange.rich.fragment.MainPageFragment;
import com.orange.rich.fragment.MainPageFragment_ViewBinding;

public class MainPageClickListener extends DebouncingOnClickListener {
    public final MainPageFragment mainPageFragment;

    public MainPageClickListener(MainPageFragment_ViewBinding mainPageFragment_viewBinding, MainPageFragment mainPageFragment) {
        this.mainPageFragment = mainPageFragment;
    }

    @Override
    public void doClick(View view) {
        this.mainPageFragment.onClick(view);
    }
}
