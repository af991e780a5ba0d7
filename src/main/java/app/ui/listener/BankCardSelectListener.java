package app.ui.listener;

import android.widget.TextView;

import com.orange.rich.fragment.BankListFragment;
import com.orange.rich.fragment.CustomPartShadowPopupView;

/**
 * Fragment, TextView and item index are all fixed at construction.
 */
public class BankCardSelectListener implements CustomPartShadowPopupView.OnClickTextListener {
    public final BankListFragment fragment;
    public final TextView view;
    public final int index;

    public BankCardSelectListener(BankListFragment fragment, TextView view, int index) {
        this.fragment = fragment;
        this.view = view;
        this.index = index;
    }

}
