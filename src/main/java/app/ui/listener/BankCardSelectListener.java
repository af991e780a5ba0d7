package app.ui.listener;

import android.widget.TextView;

import com.orange.rich.fragment.BankListFragment;
import com.orange.rich.fragment.CustomPartShadowPopupView;

/**
 * Fragment, TextView and the filter button's view id are all fixed at construction.
 */
public class BankCardSelectListener implements CustomPartShadowPopupView.OnClickTextListener {
    public final BankListFragment fragment;
    public final TextView view;
    public final int viewId;

    public BankCardSelectListener(BankListFragment fragment, TextView view, int viewId) {
        this.fragment = fragment;
        this.view = view;
        this.viewId = viewId;
    }

}
