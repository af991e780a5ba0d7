/*
 * Renders each ad as a single image row, loading the URL from getHighPhoto with the same default
 * drawable passed as both placeholder arguments; no text or click handling is bound here.
 */
package com.orange.rich.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.orange.rich.R;
import com.orange.rich.data.general.AdData;

import app.util.CommonUtils;

import java.util.List;

public class FindHotAdAdapter extends BaseQuickAdapter<AdData, BaseViewHolder> {

    public FindHotAdAdapter(@Nullable List<AdData> data) {
        super(R.layout.item_hot_ad_layout, data);
    }

    @Override
    public void convert(BaseViewHolder helper, AdData item) {
        ImageView photo = helper.getView(R.id.hot_ad_photo);
        CommonUtils.loadImageWithPlaceholders(item.getHighPhoto(), photo,
                R.mipmap.hot_ad_default, R.mipmap.hot_ad_default);
    }
}
