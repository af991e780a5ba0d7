/*
 * Click handler bound to one banner ad. It opens the ad's link first, then reports the click for
 * analytics using the adapter's context.
 */
package f.h.a.banner;

import android.view.View;

import com.orange.rich.adapter.IBannerAdapter;
import com.orange.rich.data.general.AdData;

import app.util.AnalyticsHelper;
import app.util.CommonUtils;

public class BannerClickListener implements View.OnClickListener {
    public final IBannerAdapter adapter;
    public final AdData data;

    @Override
    public void onClick(View view) {
        CommonUtils.openH5(data.getLinkUrl());

        AnalyticsHelper.reportAdClick(adapter.context, data);
    }

    public BannerClickListener(IBannerAdapter adapter, AdData data) {
        this.adapter = adapter;
        this.data = data;
    }
}
