/*
 * Forwards clicks to the fragment's onClick through DebouncingOnClickListener, which drops taps
 * arriving in quick succession. The binding argument is ignored.
 */
package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.orange.rich.fragment.MainPageFragment;
import com.orange.rich.fragment.MainPageFragment_ViewBinding;

public class FragmentClickListener extends DebouncingOnClickListener {
    public final MainPageFragment fragment;

    public FragmentClickListener(MainPageFragment_ViewBinding fragmentViewBinding, MainPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}
