/*
 * Binds banner rows from AdData. Each row gets the ad's title and its high photo, loaded cropped,
 * with the default circle icon passed for both placeholder arguments.
 */
package app.ui.listener;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.orange.rich.R;
import com.orange.rich.data.general.AdData;
import com.orange.rich.fragment.MainPageFragment;

import java.util.List;

import app.util.CommonUtils;

public class BannerListAdapter extends BaseQuickAdapter<AdData, BaseViewHolder> {

    /**
     * The fragment argument is not kept; only the layout id and the list reach the base adapter,
     * which uses the list as its data.
     */
    public BannerListAdapter(MainPageFragment fragment, int layoutResId, @Nullable List<AdData> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder viewHolder, AdData ad) {
        viewHolder.setText(R.id.tv_title, ad.getTitle());
        CommonUtils.loadCroppedImageWithPlaceholders(ad.getHighPhoto(), viewHolder.getView(R.id.iv_image), R.mipmap.icon_default_circle, R.mipmap.icon_default_circle);
    }
}
