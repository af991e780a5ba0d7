package app.ui.listener;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orange.rich.data.general.AdData;
import com.orange.rich.fragment.MainPageFragment;

import app.util.AnalyticsHelper;
import app.util.CommonUtils;

public class ProductAdItemClickListener implements f.c.a.a.a.e.d_2 {
    public final MainPageFragment fragment;

    public ProductAdItemClickListener(MainPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

        // The position must index the product ad list; an out-of-range position throws before
        // anything is reported.
        AdData d = MainPageFragment.getProductAdList(fragment).get(position);
        AnalyticsHelper.reportAdClick(MainPageFragment.getProductAdContext(fragment), d);

        CommonUtils.openH5(MainPageFragment.getProductAdList(fragment).get(position).getLinkUrl());
    }
}
