/*
 * Opens the tapped bank product as an H5 page, using the URL of the entry at that position in the
 * fragment's bank adapter.
 */
package app.ui.listener;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.orange.rich.data.general.BankProductListBean;
import com.orange.rich.fragment.BankListFragment;

import app.util.CommonUtils;

/**
 * 银行产品列表监听器
 */
public class BankProductItemClickListener implements OnItemClickListener {
    public final BankListFragment bankListFragment;

    public BankProductItemClickListener(BankListFragment bankListFragment) {
        this.bankListFragment = bankListFragment;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The position indexes the fragment's bankAdapter data, not the adapter argument, so this
        // listener has to be attached to that adapter; a position past its end throws
        // IndexOutOfBoundsException.
        BankProductListBean.ContentBean item = this.bankListFragment.bankAdapter.getData().get(position);
        // A null entry is skipped and no page opens.
        if (item != null) {
            CommonUtils.openH5(item.getUrl());
        }
    }
}
