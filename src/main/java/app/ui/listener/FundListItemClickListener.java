/*
 * Opens the tapped fund as an H5 page, taking the entry at that position from the fragment's
 * selected-group adapter.
 */
package app.ui.listener;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.orange.rich.data.general.FundListBean;
import com.orange.rich.fragment.FundListFragment;

import app.util.CommonUtils;

/**
 * 基金产品列表监听器
 */
public class FundListItemClickListener implements OnItemClickListener {
    public final FundListFragment fundListFragment;

    public FundListItemClickListener(FundListFragment fundListFragment) {
        this.fundListFragment = fundListFragment;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The lookup goes through a static accessor on FundListFragment, not the adapter argument,
        // so a position past that adapter's data throws IndexOutOfBoundsException.
        FundListBean item = FundListFragment.getSelectedGroupAdapter(this.fundListFragment).getData().get(position);
        // Null entries are skipped without opening a page.
        if (item != null) {
            CommonUtils.openH5(item.getLinkUrl());
        }
    }
}
