/*
 * Binds only the status-bar spacer of the H5 fragment; its web view and container are looked up in
 * initData instead.
 */
package com.orange.rich.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.orange.rich.R;

public class H5Fragment_ViewBinding implements Unbinder {

    public H5Fragment target;

    @UiThread
    public H5Fragment_ViewBinding(H5Fragment target, View view) {
        this.target = target;

        target.statusArea = Utils.findRequiredView(view, R.id.status_icon, "field 'statusArea'");
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing target first makes a second unbind call throw.
        H5Fragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.statusArea = null;
    }
}
