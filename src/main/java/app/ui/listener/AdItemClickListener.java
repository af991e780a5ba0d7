package app.ui.listener;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orange.rich.data.general.AdData;
import com.orange.rich.fragment.MainPageFragment;

import app.util.AnalyticsHelper;
import app.util.CommonUtils;

public class AdItemClickListener implements f.c.a.a.a.e.d_2 {
    public final MainPageFragment fragment;

    public AdItemClickListener(MainPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        String uri = MainPageFragment.getItemAdList(fragment).get(position).getLinkUrl();

        AdData d = MainPageFragment.getItemAdList(fragment).get(position);
        AnalyticsHelper.reportAdClick(MainPageFragment.getItemAdContext(fragment), d);

        // The click is always reported. Navigation is skipped only for a null or empty link.
        if (!TextUtils.isEmpty(uri)) {
            CommonUtils.openH5(uri);
        }
    }
}
