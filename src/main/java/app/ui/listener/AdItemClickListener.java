/*
 * Handles a tap on a top-ad list item. It reads the ad at the tapped position from the fragment's
 * topAdList, reports the click for analytics, then passes the ad's link to CommonUtils.openH5.
 */
package app.ui.listener;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.orange.rich.data.general.AdData;
import com.orange.rich.fragment.MainPageFragment;

import app.util.AnalyticsHelper;
import app.util.CommonUtils;

public class AdItemClickListener implements OnItemClickListener {
    public final MainPageFragment fragment;

    public AdItemClickListener(MainPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // position must be a valid index of topAdList, and that list must hold the same items in
        // the same order as the adapter's data.
        String uri = fragment.topAdList.get(position).getLinkUrl();

        AdData d = fragment.topAdList.get(position);
        AnalyticsHelper.reportAdClick(fragment.activity, d);

        // A null or empty link still gets its click reported; only the page opening is skipped.
        if (!TextUtils.isEmpty(uri)) {
            CommonUtils.openH5(uri);
        }
    }
}
