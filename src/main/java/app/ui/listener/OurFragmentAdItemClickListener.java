/*
 * Handles taps on the top ads of OurFragment: the ad at the tapped position in topAdList is
 * reported to analytics with the fragment's activity, then its link URL is opened as an H5 page.
 */
package app.ui.listener;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.orange.rich.data.general.AdData;
import com.orange.rich.fragment.OurFragment;

import app.util.AnalyticsHelper;
import app.util.CommonUtils;

public class OurFragmentAdItemClickListener implements OnItemClickListener {
    public final OurFragment ourFragment;

    public OurFragmentAdItemClickListener(OurFragment ourFragment) {
        this.ourFragment = ourFragment;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
        // The position indexes topAdList, not the adapter argument, so that list must match the
        // shown rows; a null entry throws NullPointerException when its link URL is read.
        AdData adData = this.ourFragment.topAdList.get(i);
        AnalyticsHelper.reportAdClick(this.ourFragment.activity, adData);
        CommonUtils.openH5(this.ourFragment.topAdList.get(i).getLinkUrl());
    }
}
