/*
 * Binds MainActivity's navigation bar the way ButterKnife's generated binders do. The constructor
 * lets the base binding run, then looks up navigation_group in the source view and stores it in
 * the activity. unbind clears that field once, throws if it is called again, and then hands off to
 * the base unbind.
 */
package com.orange.rich.ui.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.orange.rich.R;
import com.orange.rich.origin.BaseActivity_ViewBinding;
import com.orange.rich.widget.NavigationLinearLayout;

public class MainActivity_ViewBinding extends BaseActivity_ViewBinding {
    public MainActivity target;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        super(target, source);

        this.target = target;

        // Throws, naming the field, when the view is missing or is not a NavigationLinearLayout.
        target.navigationGroup = Utils.findRequiredViewAsType(source, R.id.navigation_group, "field 'navigationGroup'", NavigationLinearLayout.class);
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so a second unbind call hits the exception above.
        this.target = null;

        target.navigationGroup = null;

        super.unbind();
    }
}
