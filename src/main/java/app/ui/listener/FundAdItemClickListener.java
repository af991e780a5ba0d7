/*
 * Opens the tapped top ad of the fund list. The ad is read from the fragment's top ad adapter,
 * reported to analytics with the host activity, and then its link URL is opened as an H5 page.
 */
package app.ui.listener;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.orange.rich.data.general.AdData;
import com.orange.rich.fragment.FundListFragment;

import app.util.AnalyticsHelper;
import app.util.CommonUtils;

/**
 * 基金广告列表监听器
 */
public class FundAdItemClickListener implements OnItemClickListener {
    public final FundListFragment fundListFragment;

    public FundAdItemClickListener(FundListFragment fundListFragment) {
        this.fundListFragment = fundListFragment;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The item comes from the top ad adapter reached through a static accessor on
        // FundListFragment, not from the adapter argument.
        AdData item = FundListFragment.getTopAdAdapter(this.fundListFragment).getData().get(position);
        // Reporting runs before the null check, so a null item still reaches analytics; only
        // opening the page is skipped.
        AnalyticsHelper.reportAdClick(FundListFragment.getHostActivity(this.fundListFragment), item);
        if (item != null) {
            CommonUtils.openH5(item.getLinkUrl());
        }
    }
}
