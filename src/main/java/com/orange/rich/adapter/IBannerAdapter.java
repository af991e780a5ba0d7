/*
 * Feeds ad entries into a banner carousel. Each page is a plain ImageView built in code, filled
 * from the ad's photo, and given a BannerClickListener that receives this adapter and the ad. The
 * context passed to the constructor is kept for creating those image views.
 */
package com.orange.rich.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.orange.rich.R;
import com.orange.rich.data.general.AdData;
import com.youth.banner.adapter.BannerAdapter;

import f.h.a.banner.BannerClickListener;
import app.util.CommonUtils;

import java.util.List;

public class IBannerAdapter extends BannerAdapter<AdData, IBannerAdapter.ImageHolder> {

    public Context context;

    public IBannerAdapter(Context context, List<AdData> data) {
        super(data);
        this.context = context;
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Built in code rather than inflated from a layout. It fills the banner and uses center
        // crop, so an image of any aspect ratio covers the whole page.
        ImageView im = new ImageView(context);
        im.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        im.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ImageHolder(im);
    }

    @Override
    public void onBindView(ImageHolder holder, AdData data, int position, int size) {
        ImageView imageView = holder.imageView;
        CommonUtils.loadImageWithPlaceholders(data.getHighPhoto(), imageView,
                R.mipmap.image_default, R.mipmap.image_default);
        // Set on every bind, so a recycled page's listener always refers to the ad that is
        // currently shown.
        imageView.setOnClickListener(new BannerClickListener(this, data));
    }

    public class ImageHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public ImageHolder(@NonNull ImageView view) {
            super(view);
            this.imageView = view;
        }
    }
}
