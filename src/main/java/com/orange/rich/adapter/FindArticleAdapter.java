/*
 * Binds article feed entries to rows that each hold both an ad layout and an article layout, and
 * the item's ad flag decides which one is shown. Ad rows get a bold title and an image. Article
 * rows get a bold title, the source name, a date built from the creation time, and an image with
 * its own placeholder.
 */
package com.orange.rich.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.orange.rich.R;
import com.orange.rich.data.general.ArticlesInfoBean;

import app.util.CommonUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class FindArticleAdapter extends BaseQuickAdapter
        <ArticlesInfoBean, BaseViewHolder> {

    public FindArticleAdapter(@Nullable List<ArticlesInfoBean> data) {
        super(R.layout.item_article_layout, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ArticlesInfoBean item) {
        TextView title = helper.findView(R.id.title);
        TextView sourceName = helper.findView(R.id.source_name);
        TextView dateTxt = helper.findView(R.id.date);
        ImageView photo = helper.findView(R.id.photo);

        LinearLayout articleLayout = helper.findView(R.id.layout_article);
        LinearLayout adLayout = helper.findView(R.id.layout_ad);
        TextView adTittle = helper.findView(R.id.title_ad);
        ImageView adPhoto = helper.findView(R.id.photo_ad);

        boolean isAd = item.isAd();
        // Both layouts have their visibility set on every bind, so a recycled row that switches
        // between ad and article never shows both at once.
        if (isAd) {
            adLayout.setVisibility(View.VISIBLE);
            articleLayout.setVisibility(View.GONE);
            adTittle.setText(item.getTitle());
            CommonUtils.setBoldText(adTittle);
            CommonUtils.loadImageWithPlaceholders(item.getPhoto(), adPhoto
                    , R.mipmap.image_default, R.mipmap.image_default);
        } else {
            adLayout.setVisibility(View.GONE);
            articleLayout.setVisibility(View.VISIBLE);
            title.setText(item.getTitle());
            CommonUtils.setBoldText(title);

            sourceName.setText(item.getSourceName());

            String mCreateTime = item.getCreateTime();
            String timeString = "";
            try {
                // The creation time is read as milliseconds since the epoch and formatted as
                // yyyy-MM-dd in the device's default time zone. A null or non-numeric value makes
                // parseLong throw, and the empty catch leaves the date text blank.
                Date date = new Date(Long.parseLong(mCreateTime));
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                timeString = sdf.format(date);
            } catch (Exception ignored) {
            }
            dateTxt.setText(timeString);

            CommonUtils.loadImageWithPlaceholders(item.getPhoto(), photo
                    , R.mipmap.placeholder, R.mipmap.placeholder);
        }
    }
}
