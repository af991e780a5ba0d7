/*
 * Handles a choice in the sort popup over the bank product list. The tapped row is marked selected
 * in the popup's adapter. If a text listener is set, the chosen entry's description is written
 * into that listener's view and its code and index are stored on BankListFragment according to the
 * filter button. The choice is also reported to analytics, and the first page is requested again
 * with all three codes. The popup is then dismissed.
 */
package app.ui.listener;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.orange.rich.R;
import com.orange.rich.data.general.SortListBean;
import com.orange.rich.fragment.BankListFragment;
import com.orange.rich.fragment.CustomPartShadowPopupView;

import app.login.BankPresenter;
import app.util.AnalyticsHelper;

public class ShadowPopupSortClickListener implements OnItemClickListener {
    public final CustomPartShadowPopupView popup;

    public ShadowPopupSortClickListener(CustomPartShadowPopupView customPartShadowPopupView) {
        this.popup = customPartShadowPopupView;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
        CustomPartShadowPopupView.OnClickTextListener onClickTextListener;
        // Selection is marked before the listener check, so it is recorded even when no listener
        // is set.
        this.popup.adapter.setSelectedPosition(i);
        onClickTextListener = this.popup.onClickTextListener;
        if (onClickTextListener != null) {
            SortListBean sortListBean = this.popup.items.get(i);
            // The listener must be a BankCardSelectListener; any other OnClickTextListener makes
            // this cast throw ClassCastException.
            BankCardSelectListener bankCardSelectListener = (BankCardSelectListener) onClickTextListener;
            bankCardSelectListener.view.setText(sortListBean.getDesc());
            String code = sortListBean.getCode();
            String desc = sortListBean.getDesc();
            // each filter button keeps its own code and selected index, then the first page is reloaded
            int viewId = bankCardSelectListener.viewId;
            // viewId picks the filter. The bank button sets bankCode and bankIndex, the composite
            // button sets sortCode and compositeIndex, and the date button sets periodCode and
            // dateIndex. Any other id changes no filter and reports nothing, but still reloads.
            if (viewId != R.id.ll_bank_ad_bank) {
                if (viewId != R.id.ll_bank_ad_composite) {
                    if (viewId == R.id.ll_bank_ad_date) {
                        bankCardSelectListener.fragment.periodCode = code;
                        bankCardSelectListener.fragment.dateIndex = i;
                        AnalyticsHelper.reportButtonClick(bankCardSelectListener.fragment.activity, "银行产品筛选详情-起投时间-" + desc, "银行", "银行产品筛选详情-起投时间-" + desc);
                    }
                } else {
                    bankCardSelectListener.fragment.sortCode = code;
                    bankCardSelectListener.fragment.compositeIndex = i;
                    AnalyticsHelper.reportButtonClick(bankCardSelectListener.fragment.activity, "银行产品筛选详情-起投金额-" + desc, "银行", "银行产品筛选详情-起投金额-" + desc);
                }
            } else {
                bankCardSelectListener.fragment.bankCode = code;
                bankCardSelectListener.fragment.bankIndex = i;
                AnalyticsHelper.reportButtonClick(bankCardSelectListener.fragment.activity, "银行产品筛选详情-银行-" + desc, "银行", "银行产品筛选详情-银行-" + desc);
            }
            // Resetting to page 1 makes the new filter start from the top, e.g. after paging to 3
            // a new bank choice requests page 1.
            bankCardSelectListener.fragment.pageIndex = 1;
            // The presenter is cast to BankPresenter to reach loadBankList.
            BankPresenter bankPresenter = (BankPresenter) bankCardSelectListener.fragment.presenter;
            BankListFragment bankListFragment = bankCardSelectListener.fragment;
            // All three codes are sent each time, so the code just changed combines with the two
            // kept from earlier choices.
            bankPresenter.loadBankList(bankListFragment.sortCode, bankListFragment.periodCode, bankListFragment.bankCode, bankListFragment.pageIndex, false);
        }
        // Dismissal runs whether or not a listener was set.
        this.popup.dismiss();
    }
}
