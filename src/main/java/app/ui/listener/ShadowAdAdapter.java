/*
 * Binds rectangular ad cells. Each row's container is sized to the rect_ad_width dimension with
 * rect_ad_margin on both sides, then the ad's high photo is loaded cropped into the image view.
 * The fragment argument is not kept.
 */
package app.ui.listener;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.enjoytoday.shadow.ShadowLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.orange.rich.R;
import com.orange.rich.app.App;
import com.orange.rich.data.general.AdData;
import com.orange.rich.fragment.MainPageFragment;

import java.util.List;

import app.util.CommonUtils;

public class ShadowAdAdapter extends BaseQuickAdapter<AdData, BaseViewHolder> {

    public ShadowAdAdapter(MainPageFragment fragment, int layoutResId, @Nullable List<AdData> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder viewHolder, AdData ad) {
        LinearLayout container = viewHolder.getView(R.id.ll_container);
        // The cast assumes the container is the item's root, whose layout params come from the
        // RecyclerView; params of any other type throw ClassCastException here.
        ViewGroup.MarginLayoutParams lp = (RecyclerView.LayoutParams)container.getLayoutParams();
        // getDimension returns pixels as a float, and the int cast truncates, so 140.7 becomes
        // 140.
        lp.width = (int)App.instance.getResources().getDimension(R.dimen.rect_ad_width);
        lp.leftMargin = (int)App.instance.getResources().getDimension(R.dimen.rect_ad_margin);
        lp.rightMargin = (int)App.instance.getResources().getDimension(R.dimen.rect_ad_margin);

        ShadowLayout shadow = viewHolder.getView(R.id.shadow_layout);

        CommonUtils.loadCroppedImage(ad.getHighPhoto(), viewHolder.getView(R.id.iv_image));
    }
}
