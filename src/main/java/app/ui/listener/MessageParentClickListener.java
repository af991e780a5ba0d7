/*
 * Debounced click handler that passes the clicked view on to MainPageFragment.onClick, where the
 * view picks the action; DebouncingOnClickListener calls doClick once per burst of taps.
 */
package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.orange.rich.fragment.MainPageFragment;
import com.orange.rich.fragment.MainPageFragment_ViewBinding;

public class MessageParentClickListener extends DebouncingOnClickListener {
    public final MainPageFragment mainPageFragment;

    public MessageParentClickListener(MainPageFragment_ViewBinding mainPageFragment_viewBinding, MainPageFragment mainPageFragment) {
        this.mainPageFragment = mainPageFragment;
    }

    @Override
    public void doClick(View view) {
        this.mainPageFragment.onClick(view);
    }
}
