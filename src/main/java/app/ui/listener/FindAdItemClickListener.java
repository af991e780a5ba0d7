/*
 * Handles taps on find-page ads: the ad at the tapped position in the list given at construction
 * is reported to analytics with the fragment's activity, then its link URL is opened as an H5
 * page.
 */
package app.ui.listener;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.orange.rich.data.general.AdData;
import com.orange.rich.fragment.FindFragment;

import java.util.List;

import app.util.AnalyticsHelper;
import app.util.CommonUtils;

/**
 * 发现栏目广告列表点击监听器
 */
public class FindAdItemClickListener implements OnItemClickListener {
    public final FindFragment findFragment;
    /**
     * Raw list indexed by the tapped position; entries are cast to AdData.
     */
    public final List list;

    public FindAdItemClickListener(FindFragment findFragment, List list) {
        this.findFragment = findFragment;
        this.list = list;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The list must match the adapter's rows in order and length. If the entry is null,
        // reading its link URL at the last step throws NullPointerException.
        AdData adData = (AdData) this.list.get(position);
        AnalyticsHelper.reportAdClick(this.findFragment.activity, adData);
        CommonUtils.openH5(((AdData) this.list.get(position)).getLinkUrl());
    }
}
