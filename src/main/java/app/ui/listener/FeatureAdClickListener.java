/*
 * Reports a click on a hotKeepFundList ad and opens its link. The tapped view's tag must hold an
 * Integer index into the fragment's hotKeepFundList.
 */
package app.ui.listener;

import android.view.View;

import com.orange.rich.data.general.AdData;
import com.orange.rich.fragment.MainPageFragment;

import app.util.AnalyticsHelper;
import app.util.CommonUtils;

public class FeatureAdClickListener implements View.OnClickListener {
    public final MainPageFragment fragment;

    public FeatureAdClickListener(MainPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // A view without an Integer tag makes this unboxing cast throw, before the click is
        // reported.
        int pos = (int)v.getTag();

        AdData d = fragment.hotKeepFundList.get(pos);
        AnalyticsHelper.reportAdClick(fragment.activity, d);

        CommonUtils.openH5(fragment.hotKeepFundList.get(pos).getLinkUrl());
    }
}
