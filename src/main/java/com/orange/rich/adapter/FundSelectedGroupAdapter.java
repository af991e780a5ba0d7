/*
 * Binds selected fund entries to rows showing a bold name, a bold one-year yield followed by a
 * percent sign, and the fund's strategy text.
 */
package com.orange.rich.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.orange.rich.R;
import com.orange.rich.data.general.FundListBean;

import app.util.CommonUtils;

import java.util.List;

public class FundSelectedGroupAdapter extends BaseQuickAdapter<FundListBean, BaseViewHolder> {
    public FundSelectedGroupAdapter(@Nullable List<FundListBean> data) {
        super(R.layout.item_fund_selected_layout, data);
    }

    @Override
    public void convert(BaseViewHolder helper, FundListBean item) {
        TextView name = helper.findView(R.id.selected_name);
        TextView yieldRate = helper.findView(R.id.selected_yield_rate);
        TextView strategy = helper.findView(R.id.strategy);

        name.setText(item.getName());
        CommonUtils.setBoldText(name);

        // The yield is concatenated exactly as returned, with no rounding or formatting, so 12.3
        // is shown as "12.3%".
        yieldRate.setText(item.getYear1YieldRate() + "%");
        CommonUtils.setBoldText(yieldRate);

        strategy.setText(item.getStrategy());
    }
}
