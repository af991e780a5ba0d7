/*
 * Binds ad entries to rows that show a title and an image, passing the same default drawable as
 * both placeholder arguments.
 */
package com.orange.rich.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.orange.rich.R;
import com.orange.rich.data.general.AdData;

import app.util.CommonUtils;

import java.util.List;

public class FundTopAdAdapter extends BaseQuickAdapter<AdData, BaseViewHolder> {

    public FundTopAdAdapter(@Nullable List<AdData> data) {
        super(R.layout.item_fund_top_layout, data);
    }

    @Override
    public void convert(BaseViewHolder helper, AdData item) {
        ImageView photo = helper.getView(R.id.top_ad_photo);
        TextView tittle = helper.getView(R.id.tittle);
        tittle.setText(item.getTitle());
        // Unlike the other ad lists, this row loads through loadCroppedImageWithPlaceholders, so
        // the crop that is applied is decided by that helper.
        CommonUtils.loadCroppedImageWithPlaceholders(item.getHighPhoto(), photo
                , R.mipmap.bank_default, R.mipmap.bank_default);
    }
}
