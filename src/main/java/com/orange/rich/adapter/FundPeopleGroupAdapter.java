/*
 * Binds fund group entries: the one-year yield with a percent sign, a bold name, the slogan, tags
 * parsed from a comma-separated label string, and a badge chosen by the sell point. A single
 * labels list on the adapter is refilled for every row before a new tag adapter is built on it.
 */
package com.orange.rich.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.orange.rich.R;
import com.orange.rich.data.general.GroupFundListBean;
import com.orange.rich.widget.flow.TagFlowLayout;

import f.h.a.banner.TagLabelAdapter;
import app.util.TextUtil;
import app.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class FundPeopleGroupAdapter extends BaseQuickAdapter<GroupFundListBean, BaseViewHolder> {
    /**
     * Cleared at the start of each bind, so after a bind it holds the labels of the last row
     * bound.
     */
    public List<String> labels = new ArrayList<>();

    public FundPeopleGroupAdapter(@Nullable List<GroupFundListBean> data) {
        super(R.layout.item_group_list_layout, data);
    }

    @Override
    public void convert(BaseViewHolder helper, GroupFundListBean item) {
        TagFlowLayout tagLayout = helper.getView(R.id.group_tag_flow_layout);
        TextView yieldRate = helper.getView(R.id.yield_rate);
        TextView name = helper.getView(R.id.group_name);
        TextView slogan = helper.getView(R.id.slogan);
        ImageView isSell = helper.getView(R.id.is_sell);
        yieldRate.setText(item.getYear1YieldRate() + "%");
        CommonUtils.setBoldText(yieldRate);

        name.setText(item.getName());
        CommonUtils.setBoldText(name);

        slogan.setText(item.getSlogan());

        String label = item.getLabel();
        labels.clear();
        if (!TextUtil.isBlank(label)) {
            String[] split = label.split(",");
            for (int i = 0; i < split.length; i++) {
                labels.add(split[i]);
            }
        }
        int sellPoint = item.getSellPoint();
        // Reset to visible first because a recycled row may arrive hidden from an earlier item.
        // Sell point 1, 2 or 3 picks an image, and any other value, including 0, hides the badge.
        isSell.setVisibility(View.VISIBLE);
        switch (sellPoint) {
            case 1:
                isSell.setImageResource(R.mipmap.hot_sales);
                break;
            case 2:
                isSell.setImageResource(R.mipmap.sold_out);
                break;
            case 3:
                isSell.setImageResource(R.mipmap.sell);
                break;
            default:
                isSell.setVisibility(View.GONE);
                break;
        }
        tagLayout.setAdapter(new TagLabelAdapter(labels, getContext()));
    }
}
