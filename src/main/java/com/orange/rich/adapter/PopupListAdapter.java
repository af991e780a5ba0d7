/*
 * Lists sort options in a popup, showing each option's description. The selected row is marked
 * with a highlight color and a check drawable on its right side. setSelectedPosition stores the
 * chosen row and redraws the whole list.
 */
package com.orange.rich.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.orange.rich.R;
import com.orange.rich.data.general.SortListBean;

import java.util.List;

public class PopupListAdapter extends BaseQuickAdapter<SortListBean, BaseViewHolder> {

    /**
     * Starts at 0, so the first row is marked until another is chosen, and -1 turns off the
     * styling step in convert.
     */
    public int selectedPosition = 0;

    public PopupListAdapter(@Nullable List<SortListBean> data) {
        super(R.layout.item_popup_list_layout, data);
    }

    @Override
    public void convert(BaseViewHolder helper, SortListBean item) {
        TextView textView = helper.getView(R.id.menu_name);
        textView.setText(item.getDesc());
        // With -1, each row's color and drawable are left as they were. Otherwise, the row whose
        // adapter position equals selectedPosition (say 2) gets the highlight, and every other row
        // is reset to the plain color with no drawable.
        if (selectedPosition != -1) {
            if (selectedPosition == helper.getAdapterPosition()) {
                textView.setTextColor(getContext().getResources().getColor(R.color.color_8D2F2A));
                textView.setCompoundDrawablesWithIntrinsicBounds(null, null, getContext().getResources()
                        .getDrawable(R.mipmap.menu_selected_check), null);
            } else {
                textView.setTextColor(getContext().getResources().getColor(R.color.color_4D4D4D));
                textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
        }
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
}
