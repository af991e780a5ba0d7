/*
 * Binds NetErrorSolveActivity's title bar view to its title field as ButterKnife's Unbinder. The
 * constructor stores the found view, and unbind clears it once, throwing if called a second time.
 */
package com.orange.rich.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.orange.rich.R;

public class NetErrorSolveActivity_ViewBinding implements Unbinder {

    @UiThread
    public NetErrorSolveActivity_ViewBinding(NetErrorSolveActivity target, View source) {
        this.target = target;

        // Throws, naming the field, if the layout has no general_title view.
        target.title = Utils.findRequiredView(source, R.id.general_title, "field 'title'");
    }

    /**
     * CallSuper requires any subclass that overrides unbind to call this version.
     */
    @Override
    @CallSuper
    public void unbind() {
        NetErrorSolveActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.title = null;
    }

    public NetErrorSolveActivity target;

}
