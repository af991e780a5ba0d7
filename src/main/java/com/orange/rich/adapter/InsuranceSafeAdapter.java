/*
 * Binds insurance product entries: a bold client name, the client title, a bold product name, a
 * recommendation label, a price string styled through TextUtil.highlight, and tags parsed from a
 * comma-separated label string. The adapter's shared labels list is cleared and refilled on each
 * bind and then passed to a new tag adapter.
 */
package com.orange.rich.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.orange.rich.R;
import com.orange.rich.data.general.InsuranceProductData;
import com.orange.rich.widget.flow.TagFlowLayout;

import f.h.a.banner.TagLabelAdapter;
import app.util.TextUtil;
import app.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class InsuranceSafeAdapter
        extends BaseQuickAdapter<InsuranceProductData.InsuranceProductListBean.ContentBean
        , BaseViewHolder> {
    public List<String> labels = new ArrayList<>();

    public InsuranceSafeAdapter(@Nullable List<InsuranceProductData.InsuranceProductListBean.ContentBean> data) {
        super(R.layout.item_insurance_layout, data);
    }

    @Override
    public void convert(BaseViewHolder helper, InsuranceProductData.InsuranceProductListBean.ContentBean item) {
        TextView insuranceClient = helper.getView(R.id.insurance_client);
        TextView insuranceTittle = helper.getView(R.id.insurance_tittle);
        TextView name = helper.getView(R.id.insurance_name);
        TextView recommendLabel = helper.getView(R.id.recommend_label);
        TextView price = helper.getView(R.id.price);
        TagFlowLayout tagLayout = helper.getView(R.id.insurance_tag_flow_layout);
        insuranceClient.setText(item.getInsuranceClientName());
        CommonUtils.setBoldText(insuranceClient);

        insuranceTittle.setText(item.getInsuranceClientTittle());
        name.setText(item.getName());
        CommonUtils.setBoldText(name);

        recommendLabel.setText(item.getRecommendLabel());
        //价格高亮处理
        String priceValue = item.getPrice() + "元起";
        // The price is joined with the suffix first, so a price of 99 gives "99元起". That whole
        // string, the suffix and the value 12 are then passed to TextUtil.highlight, which builds
        // the text that is displayed.
        price.setText(TextUtil.highlight(12, priceValue, "元起"));

        String labelList = item.getLabelList();
        labels.clear();
        // A blank label string adds no tags, so the tag layout is given an empty list.
        if (!TextUtil.isBlank(labelList)) {
            String[] split = labelList.split(",");
            for (int i = 0; i < split.length; i++) {
                labels.add(split[i]);
            }
        }

        tagLayout.setAdapter(new TagLabelAdapter(labels, getContext()));
    }
}
