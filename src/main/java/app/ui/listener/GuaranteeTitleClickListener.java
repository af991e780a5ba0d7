/*
 * Click listener for a view bound in MainPageFragment. Of its two constructor arguments it stores
 * only the fragment, and the debounce in the Butter Knife base class decides whether doClick runs.
 */
package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.orange.rich.fragment.MainPageFragment;
import com.orange.rich.fragment.MainPageFragment_ViewBinding;

/**
 * Another debounced forwarder; every click it lets through goes to fragment.onClick.
 */
public class GuaranteeTitleClickListener extends DebouncingOnClickListener {
    public final MainPageFragment fragment;

    public GuaranteeTitleClickListener(MainPageFragment_ViewBinding fragmentViewBinding, MainPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}
