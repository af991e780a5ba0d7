package app.ui.listener;

import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.orange.rich.fragment.BankListFragment;

public class BankCardPopupListener extends f.g.b.d.e_2 {
    public final BankListFragment fragment;
    public final TextView view;

    public BankCardPopupListener(BankListFragment fragment, TextView view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void e(BasePopupView popupView) {
        // Both popup callbacks style the label with 2131034249. Here the second resource is
        // 2131492907.
        BankListFragment.applyTextStyleTo(fragment, view, 2131034249, 2131492907);
    }

    @Override
    public void f(BasePopupView popupView) {
        // Same as e but with 2131492917.
        BankListFragment.applyTextStyleTo(fragment, view, 2131034249, 2131492917);
    }
}
