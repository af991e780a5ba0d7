/*
 * Handles a tap on a starFundList item. It reports the ad at the tapped position for analytics,
 * then opens that ad's link.
 */
package app.ui.listener;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.orange.rich.data.general.AdData;
import com.orange.rich.fragment.MainPageFragment;

import app.util.AnalyticsHelper;
import app.util.CommonUtils;

public class ProductAdItemClickListener implements OnItemClickListener {
    public final MainPageFragment fragment;

    public ProductAdItemClickListener(MainPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

        // position must be a valid index of starFundList, and that list must mirror the adapter's
        // data, or the wrong ad is reported and opened.
        AdData d = fragment.starFundList.get(position);
        AnalyticsHelper.reportAdClick(fragment.activity, d);

        // Unlike the top-ad listener, the link is passed on without an emptiness check.
        CommonUtils.openH5(fragment.starFundList.get(position).getLinkUrl());
    }
}
