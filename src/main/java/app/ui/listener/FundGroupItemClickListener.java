/*
 * Opens the tapped fund group as an H5 page, reading the entry at that position from the
 * fragment's people-group adapter.
 */
package app.ui.listener;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.orange.rich.data.general.GroupFundListBean;
import com.orange.rich.fragment.FundListFragment;

import app.util.CommonUtils;

public class FundGroupItemClickListener implements OnItemClickListener {
    public final FundListFragment fundListFragment;

    public FundGroupItemClickListener(FundListFragment fundListFragment) {
        this.fundListFragment = fundListFragment;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The position indexes the adapter returned by the static accessor, not the adapter
        // argument, so the listener belongs on that adapter.
        GroupFundListBean item = FundListFragment.getPeopleGroupAdapter(this.fundListFragment).getData().get(position);
        // A null entry opens nothing.
        if (item != null) {
            CommonUtils.openH5(item.getLinkUrl());
        }
    }
}
