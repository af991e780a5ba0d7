/*
 * Pull-to-refresh handler for OurFragment that reloads the account data.
 */
package app.ui.listener;

import androidx.annotation.NonNull;

import com.orange.rich.fragment.OurFragment;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class OurFragmentRefreshListener implements OnRefreshListener {
    /**
     * Kept so that each refresh calls back into this fragment instance.
     */
    public final OurFragment ourFragment;

    public OurFragmentRefreshListener(OurFragment ourFragment) {
        this.ourFragment = ourFragment;
    }

    /**
     * Every call triggers OurFragment.requestAccountData, whatever refresh layout is passed in.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        this.ourFragment.requestAccountData();
    }
}
