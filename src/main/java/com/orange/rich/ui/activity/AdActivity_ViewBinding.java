/*
 * Binds the ad image and the skip text into AdActivity and attaches their click listeners, then
 * undoes both in unbind.
 */
package com.orange.rich.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.orange.rich.R;
import com.orange.rich.origin.BaseActivity_ViewBinding;

import app.ui.AdImageClickListener;
import app.ui.AdSkipClickListener;

public class AdActivity_ViewBinding extends BaseActivity_ViewBinding {
    public AdActivity target;
    public View ivView;
    public View wordView;

    @UiThread
    public AdActivity_ViewBinding(AdActivity target, View source) {
        super(target, source);
        this.target = target;
        // findRequiredView throws if the layout lacks this view, and its error message names the
        // field and the method given here.
        View ivSource = Utils.findRequiredView(source, R.id.i6, "field 'iv' and method 'onClick'");
        target.iv = Utils.castView(ivSource, R.id.i6, "field 'iv'", ImageView.class);
        // Kept so unbind can still detach the listener after the activity's field has been
        // cleared.
        ivView = ivSource;
        ivSource.setOnClickListener(new AdImageClickListener(this, target));

        View wordSource = Utils.findRequiredView(source, R.id.kk, "field 'word' and method 'onClick'");
        target.word = Utils.castView(wordSource, R.id.kk, "field 'word'", TextView.class);
        wordView = wordSource;
        wordSource.setOnClickListener(new AdSkipClickListener(this, target));
    }

    @Override
    public void unbind() {
        AdActivity target = this.target;
        if (target == null) {
            // unbind may run only once per binding, so a second call fails here.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first so the check above catches any repeat call.
        this.target = null;
        target.iv = null;
        target.word = null;
        ivView.setOnClickListener(null);
        ivView = null;
        wordView.setOnClickListener(null);
        wordView = null;

        super.unbind();
    }
}
