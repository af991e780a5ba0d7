/*
 * Binds NicknameActivity's views and clicks as ButterKnife's generated binders do. The constructor
 * stores the title bar, text box and apply button in the activity. It attaches a
 * NicknameClickListener to apply_info and a NicknameDebouncedClickListener to free_et, and gives
 * both the binding and the activity. Both clickable views are also kept here, free_et only here,
 * because the activity has no field for it. unbind clears the activity's fields, detaches both
 * listeners, and throws if called twice.
 */
package com.orange.rich.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.orange.rich.R;
import com.orange.rich.origin.BaseActivity_ViewBinding;

import app.ui.NicknameClickListener;
import app.ui.NicknameDebouncedClickListener;

public class NicknameActivity_ViewBinding extends BaseActivity_ViewBinding {
    public NicknameActivity target;

    /**
     * The view for free_et, held only so unbind can remove its click listener.
     */
    public View clearButtonView;

    public View applyInfoView;

    @UiThread
    public NicknameActivity_ViewBinding(NicknameActivity target, View source) {
        super(target, source);

        this.target = target;

        target.general_title = Utils.findRequiredView(source, R.id.general_title, "field 'general_title'");
        target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);

        // 绑定 apply_info 的点击事件
        View applyInfoView = Utils.findRequiredView(source, R.id.apply_info, "field 'apply_info' and method 'onClick'");
        // castView checks that the view found is a TextView before it is stored in the activity.
        target.apply_info = Utils.castView(applyInfoView, R.id.apply_info, "field 'apply_info'", TextView.class);
        // Kept so unbind can detach the listener after the activity field has been cleared.
        this.applyInfoView = applyInfoView;
        applyInfoView.setOnClickListener(new NicknameClickListener(this, target));
        // 绑定 free_et 的点击事件
        clearButtonView = Utils.findRequiredView(source, R.id.free_et, "field 'free_et' and method 'onClick'");
        clearButtonView.setOnClickListener(new NicknameDebouncedClickListener(this, target));
    }


    @Override
    public void unbind() {
        NicknameActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so any repeated unbind call throws above.
        this.target = null;

        target.general_title = null;
        target.et = null;
        target.apply_info = null;

        // Detaching the listeners means the views no longer hold listeners that were built with
        // this binding and the activity.
        applyInfoView.setOnClickListener(null);
        applyInfoView = null;

        clearButtonView.setOnClickListener(null);
        clearButtonView = null;

        super.unbind();
    }
}
