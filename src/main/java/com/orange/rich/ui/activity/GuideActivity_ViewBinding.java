/*
 * Binds the pager and the indicator row into GuideActivity. unbind clears both fields before the
 * base unbind runs.
 */
package com.orange.rich.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.orange.rich.R;
import com.orange.rich.origin.BaseActivity_ViewBinding;

public class GuideActivity_ViewBinding extends BaseActivity_ViewBinding {
  public GuideActivity target;

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target, View source) {
    super(target, source);
    this.target = target;

    // Throws if either view is missing or has the wrong type.
    target.vp = Utils.findRequiredViewAsType(source, R.id.i7, "field 'vp'", ViewPager.class);
    target.point_ll = Utils.findRequiredViewAsType(source, R.id.gg, "field 'point_ll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GuideActivity target = this.target;
    // A second unbind call fails here, since the first one set target to null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.vp = null;
    target.point_ll = null;

    super.unbind();
  }
}
