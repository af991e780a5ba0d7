/*
 * Binds BankListFragment's views from the inflated layout and wires the banner and the three
 * filter containers to click listeners, each built with this binder and the fragment. Every lookup
 * is required, so a missing id stops binding in the constructor. unbind nulls the fragment's view
 * fields and detaches the listeners. It works only once; a second call throws
 * IllegalStateException.
 */
package com.orange.rich.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.orange.rich.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.ui.listener.BankAdCompositeClickListener;
import app.ui.listener.BankAdDateClickListener;
import app.ui.listener.BankListClickListener;
import app.ui.listener.BankAdBankClickListener;

public class BankListFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. unbind relies on its being null to detect a second
     * call.
     */
    public BankListFragment target;
    /**
     * The four views that got click listeners, kept so unbind can detach those listeners.
     */
    public View adImageView;
    public View compositeView;
    public View dateView;
    public View bankView;

    @UiThread
    public BankListFragment_ViewBinding(BankListFragment target, View source) {
        this.target = target;
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout_bank, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        // The banner is both a bound field and a click source. It is found once and then cast, and
        // its description names both uses so either appears in an error message.
        View findRequiredView = Utils.findRequiredView(source, R.id.iv_bank_ad1, "field 'mBankAdImage' and method 'onClick'");
        target.mBankAdImage = Utils.castView(findRequiredView, R.id.iv_bank_ad1, "field 'mBankAdImage'", ImageView.class);
        this.adImageView = findRequiredView;
        findRequiredView.setOnClickListener(new BankListClickListener(this, target));
        target.mBankRcv = Utils.findRequiredViewAsType(source, R.id.rcv_bank_list, "field 'mBankRcv'", RecyclerView.class);
        target.mBankAdCompositeTv = Utils.findRequiredViewAsType(source, R.id.tv_bank_ad_composite, "field 'mBankAdCompositeTv'", TextView.class);
        target.mBankAdDateTv = Utils.findRequiredViewAsType(source, R.id.tv_bank_ad_date, "field 'mBankAdDateTv'", TextView.class);
        target.mBankAdBankTv = Utils.findRequiredViewAsType(source, R.id.tv_bank_ad_bank, "field 'mBankAdBankTv'", TextView.class);
        // Bound as a plain View; showPopup uses it as the anchor for every filter popup.
        target.mBankViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mBankViewLine'");
        // The filter containers are not stored on the fragment, only here. Their listeners hold
        // the fragment as their target.
        View findRequiredView2 = Utils.findRequiredView(source, R.id.ll_bank_ad_composite, "method 'onClick'");
        this.compositeView = findRequiredView2;
        findRequiredView2.setOnClickListener(new BankAdCompositeClickListener(this, target));
        View findRequiredView3 = Utils.findRequiredView(source, R.id.ll_bank_ad_date, "method 'onClick'");
        this.dateView = findRequiredView3;
        findRequiredView3.setOnClickListener(new BankAdDateClickListener(this, target));
        View findRequiredView4 = Utils.findRequiredView(source, R.id.ll_bank_ad_bank, "method 'onClick'");
        this.bankView = findRequiredView4;
        findRequiredView4.setOnClickListener(new BankAdBankClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies target to a local and nulls the field before clearing anything else, so any later
        // call sees null and reaches the exception.
        BankListFragment target2 = this.target;
        if (target2 != null) {
            this.target = null;
            target2.mRefreshLayout = null;
            target2.mBankAdImage = null;
            target2.mBankRcv = null;
            target2.mBankAdCompositeTv = null;
            target2.mBankAdDateTv = null;
            target2.mBankAdBankTv = null;
            target2.mBankViewLine = null;
            this.adImageView.setOnClickListener(null);
            this.adImageView = null;
            this.compositeView.setOnClickListener(null);
            this.compositeView = null;
            this.dateView.setOnClickListener(null);
            this.dateView = null;
            this.bankView.setOnClickListener(null);
            this.bankView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
