package app.ui.listener;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orange.rich.data.general.AdData;
import com.orange.rich.fragment.OurFragment;

import app.util.AnalyticsHelper;
import app.util.CommonUtils;
import f.c.a.a.a.e.d_2;

public class OurFragmentAdItemClickListener implements d_2 {
    public final OurFragment ourFragment;

    public OurFragmentAdItemClickListener(OurFragment ourFragment) {
        this.ourFragment = ourFragment;
    }

    /**
     * The position indexes the fragment's top ad list, which is read at click time. The click is
     * reported before the ad's link opens.
     */
    @Override
    public void a(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
        AdData adData = (AdData) OurFragment.getTopAdList(this.ourFragment).get(i);
        AnalyticsHelper.reportAdClick(OurFragment.getActivity2(this.ourFragment), adData);
        CommonUtils.openH5(((AdData) OurFragment.getTopAdList(this.ourFragment).get(i)).getLinkUrl());
    }
}
