/*
 * A shadowed partial popup that lists SortListBean options in a RecyclerView and marks one row as
 * selected. The option list is fixed by the constructor. onCreate builds the adapter from it,
 * applies the stored checkItemPosition, and routes row clicks to ShadowPopupSortClickListener,
 * which receives this popup.
 */
package com.orange.rich.fragment;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.impl.PartShadowPopupView;
import com.orange.rich.R;
import com.orange.rich.adapter.PopupListAdapter;
import com.orange.rich.data.general.SortListBean;

import app.ui.listener.ShadowPopupSortClickListener;

import java.util.List;

public class CustomPartShadowPopupView extends PartShadowPopupView {

    public Context context;
    public List<SortListBean> items;
    public RecyclerView recyclerView;
    public PopupListAdapter adapter;
    /**
     * Replaced by BankListFragment.showPopup on each opening. The nested interface declares no
     * methods, so this class only stores the listener.
     */
    public OnClickTextListener onClickTextListener; // 自定义顶栏选择接口
    /**
     * Kept in a field so a value set before onCreate is still applied once the adapter is built.
     */
    public int checkItemPosition;

    public int getCheckItemPosition() {
        return checkItemPosition;
    }

    /**
     * Before onCreate() has built the adapter, only the field is stored. After that, the adapter's
     * selection is updated as well.
     */
    public void setCheckItemPosition(int checkItemPosition) {
        this.checkItemPosition = checkItemPosition;
        if (adapter != null) {
            adapter.setSelectedPosition(checkItemPosition);
        }
    }

    public void setOnClickTextListener(OnClickTextListener onClickTextListener) {
        this.onClickTextListener = onClickTextListener;
    }

    public CustomPartShadowPopupView(@NonNull Context context, List<SortListBean> list) {
        super(context);
        this.context = context;
        this.items = list;
    }

    @Override
    public void onCreate() {
        // The content layout returned by getImplLayoutId must contain popup_recyclerview, or
        // findViewById returns null and the next call throws.
        recyclerView = findViewById(R.id.popup_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new PopupListAdapter(items);
        adapter.setSelectedPosition(checkItemPosition);
        // 适配器item点击监听
        adapter.setOnItemClickListener(new ShadowPopupSortClickListener(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onDismiss() {
    }


    // 定义接口
    public interface OnClickTextListener {
    }


    @Override
    public int getImplLayoutId() {
        return R.layout.class_list_layout;
    }
}
