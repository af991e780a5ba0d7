/*
 * Looks up RichProductFragment's tab bar, pager and status-bar spacer by id into the fragment's
 * fields, and unbind sets them back to null. A second unbind throws because the first one has
 * already cleared target.
 */
package com.orange.rich.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.orange.rich.R;

public class RichProductFragment_ViewBinding implements Unbinder {
  public RichProductFragment target;

  @UiThread
  public RichProductFragment_ViewBinding(RichProductFragment target, View source) {
    this.target = target;

      // Each lookup throws, naming the field, if its id is not in the layout.
      target.mRichProductTl = Utils.findRequiredViewAsType(source, R.id.rich_product_tl, "field 'mRichProductTl'", TabLayout.class);
      target.mRichProductVp = Utils.findRequiredViewAsType(source, R.id.rich_product_vp, "field 'mRichProductVp'", ViewPager.class);
      target.statusArea  = Utils.findRequiredView(source,R.id.statusArea,"field 'statusArea'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RichProductFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first, so it marks the binding as finished for the check above.
    this.target = null;

      target.mRichProductTl = null;
      target.mRichProductVp = null;
      target.statusArea = null;

  }
}
