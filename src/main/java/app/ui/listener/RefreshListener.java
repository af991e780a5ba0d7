/*
 * Starts a reload of the main page's data each time the user pulls to refresh.
 */
package app.ui.listener;

import androidx.annotation.NonNull;

import com.orange.rich.fragment.MainPageFragment;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class RefreshListener implements OnRefreshListener {
    public final MainPageFragment fragment;

    public RefreshListener(MainPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Nothing here ends the refresh state on the layout; it stays refreshing until other code
        // finishes it.
        fragment.loadData();
    }
}
