package app.ui.listener;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orange.rich.data.general.AdData;
import com.orange.rich.fragment.FindFragment;

import java.util.List;

import app.util.AnalyticsHelper;
import app.util.CommonUtils;
import f.c.a.a.a.e.d_2;

/**
 * 发现栏目广告列表点击监听器
 */
public class FindAdItemClickListener implements d_2 {
    public final FindFragment findFragment;
    public final List list;

    public FindAdItemClickListener(FindFragment findFragment, List list) {
        this.findFragment = findFragment;
        this.list = list;
    }

    /**
     * The click is reported before the link opens. The position indexes the list captured at
     * construction, so that list must match what the adapter shows.
     */
    @Override
    public void a(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        AdData adData = (AdData) this.list.get(position);
        AnalyticsHelper.reportAdClick(FindFragment.getActivityFromFragment(this.findFragment), adData);
        CommonUtils.openH5(((AdData) this.list.get(position)).getLinkUrl());
    }
}
