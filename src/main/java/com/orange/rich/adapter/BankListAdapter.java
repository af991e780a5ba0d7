/*
 * Binds bank product entries to list rows: each bind fills the name, rate, minimum-investment and
 * period texts, picks a sale-status badge from the item's sell point, and turns the item's
 * comma-separated label string into tags for the row's flow layout. A single labels list on the
 * adapter is cleared and refilled by every bind before it is handed to a new tag adapter.
 */
package com.orange.rich.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.orange.rich.R;
import com.orange.rich.data.general.BankProductListBean;
import com.orange.rich.widget.flow.TagFlowLayout;

import f.h.a.banner.TagLabelAdapter;
import app.util.TextUtil;
import app.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class BankListAdapter extends BaseQuickAdapter<BankProductListBean.ContentBean, BaseViewHolder> {


    public BankListAdapter(@Nullable List<BankProductListBean.ContentBean> data) {
        super(R.layout.item_bank_product_layout, data);
    }

    /**
     * Shared by all rows; convert empties it and then fills it with the current item's labels.
     */
    public List<String> labels = new ArrayList<>();

    @Override
    public void convert(BaseViewHolder helper, BankProductListBean.ContentBean item) {
        TagFlowLayout tag = helper.getView(R.id.tag_flow_layout);
        TextView name = helper.getView(R.id.name);
        TextView rate = helper.getView(R.id.rate);
        TextView invest = helper.getView(R.id.invest);
        TextView period = helper.getView(R.id.period);
        ImageView saleStatus = helper.getView(R.id.sale_status);

        name.setText(item.getName());
        CommonUtils.setBoldText(name);

        // The rate is shown as returned with a percent sign appended, so 3.5 becomes "3.5%".
        rate.setText(item.getRate() + "%");
        CommonUtils.setBoldText(rate);

        invest.setText(item.getInvestMinMoney() + "元起投");

        period.setText(item.getPeriodDesc());
        CommonUtils.setBoldText(period);

        int sellPoint = item.getSellPoint();
        // Made visible before the switch because rows are recycled, and a row hidden by the
        // default case would otherwise stay hidden for a later item that has a badge.
        saleStatus.setVisibility(View.VISIBLE);
        switch (sellPoint) {
            case 1:
                saleStatus.setImageResource(R.mipmap.hot_sales);
                break;
            case 2:
                saleStatus.setImageResource(R.mipmap.sold_out);
                break;
            case 3:
                saleStatus.setImageResource(R.mipmap.sell);
                break;
            default:
                saleStatus.setVisibility(View.GONE);
                break;
        }

        String labelList = item.getLabelList();
        labels.clear();
        if (!TextUtil.isBlank(labelList)) {
            // Splitting "a,b" yields two tags and "a,,b" yields three, one of them empty, while
            // trailing empty pieces are dropped; a blank string skips this and leaves the list
            // empty.
            String[] split = labelList.split(",");
            for (int i = 0; i < split.length; i++) {
                labels.add(split[i]);
            }
        }

        tag.setAdapter(new TagLabelAdapter(labels, getContext()));
    }

}
