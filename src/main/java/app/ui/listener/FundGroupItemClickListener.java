package app.ui.listener;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orange.rich.data.general.GroupFundListBean;
import com.orange.rich.fragment.FundListFragment;

import app.util.CommonUtils;
import f.c.a.a.a.e.d_2;

public class FundGroupItemClickListener implements d_2 {
    public final FundListFragment fundListFragment;

    public FundGroupItemClickListener(FundListFragment fundListFragment) {
        this.fundListFragment = fundListFragment;
    }

    /**
     * Opens the link of the tapped group fund, looked up by position in the people group adapter.
     * A null item opens nothing.
     */
    @Override
    public void a(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        GroupFundListBean item = (GroupFundListBean) FundListFragment.getPeopleGroupAdapter(this.fundListFragment).b().get(position);
        if (item != null) {
            CommonUtils.openH5(item.getLinkUrl());
        }
    }
}
