/*
 * Keeps a filter label's look in step with its popup. Through the fragment's applyTextStyle, the
 * label gets the up arrow when the popup shows and the down arrow when it is dismissed, in the
 * theme blue colour both times.
 */
package app.ui.listener;

import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.orange.rich.R;
import com.orange.rich.fragment.BankListFragment;

public class BankCardPopupListener extends SimpleCallback {
    public final BankListFragment fragment;
    public final TextView view;

    public BankCardPopupListener(BankListFragment fragment, TextView view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void onDismiss(BasePopupView popupView) {
        // This runs on every dismissal, so the down arrow comes back however the popup was closed.
        fragment.applyTextStyle(view, R.color.theme_blue, R.mipmap.icon_down_blue);
    }

    @Override
    public void onShow(BasePopupView popupView) {
        fragment.applyTextStyle(view, R.color.theme_blue, R.mipmap.icon_up_blue);
    }
}
