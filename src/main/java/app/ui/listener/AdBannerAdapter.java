/*
 * Binds each AdData to a list row: its title fills the title text view and its high-resolution
 * photo is loaded cropped into the image view.
 */
package app.ui.listener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.orange.rich.R;
import com.orange.rich.data.general.AdData;
import com.orange.rich.fragment.OurFragment;

import java.util.List;

import app.util.CommonUtils;

public class AdBannerAdapter extends BaseQuickAdapter<AdData, BaseViewHolder> {
    /**
     * The layout id i is inflated for every row, and list becomes the adapter's data.
     */
    public AdBannerAdapter(OurFragment ourFragment, int i, List<AdData> list) {
        super(i, list);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, AdData adData) {
        baseViewHolder.setText(R.id.tv_title, adData.getTitle());
        // The same default circle icon is passed for both placeholder arguments.
        CommonUtils.loadCroppedImageWithPlaceholders(adData.getHighPhoto(), baseViewHolder.getView(R.id.iv_image), R.mipmap.icon_default_circle, R.mipmap.icon_default_circle);
    }
}
