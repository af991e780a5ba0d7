/*
 * Reports a click on a guaranteeList ad and opens its link. The tapped view's tag must hold an
 * Integer index into the fragment's guaranteeList.
 */
package app.ui.listener;

import android.view.View;

import com.orange.rich.data.general.AdData;
import com.orange.rich.fragment.MainPageFragment;

import app.util.AnalyticsHelper;
import app.util.CommonUtils;

public class AdListClickListener implements View.OnClickListener {
    public final MainPageFragment fragment;

    public AdListClickListener(MainPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The cast unboxes the tag, so a view without an Integer tag throws here, before anything
        // is reported.
        int pos = (int)v.getTag();

        AdData d = fragment.guaranteeList.get(pos);
        AnalyticsHelper.reportAdClick(fragment.activity, d);

        CommonUtils.openH5(fragment.guaranteeList.get(pos).getLinkUrl());
    }
}
