/*
 * Opens a large ad from OurFragment. The tapped view's tag gives the ad's index in largeAdList,
 * that ad is reported to analytics, and its link URL is opened as an H5 page.
 */
package app.ui.listener;

import android.view.View;

import com.orange.rich.data.general.AdData;
import com.orange.rich.fragment.OurFragment;

import app.util.AnalyticsHelper;
import app.util.CommonUtils;

public class OurFragmentAdTagClickListener implements View.OnClickListener {
    public final OurFragment ourFragment;

    public OurFragmentAdTagClickListener(OurFragment ourFragment) {
        this.ourFragment = ourFragment;
    }

    @Override
    public void onClick(View view) {
        // The tag must be an Integer: a missing tag throws NullPointerException on unboxing and
        // any other type throws ClassCastException.
        int intValue = ((Integer) view.getTag()).intValue();
        AdData adData = this.ourFragment.largeAdList.get(intValue);
        AnalyticsHelper.reportAdClick(this.ourFragment.activity, adData);
        CommonUtils.openH5(this.ourFragment.largeAdList.get(intValue).getLinkUrl());
    }
}
