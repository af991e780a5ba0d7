/*
 * Binds BaseActivity's status area view from the given source by id and clears it again on unbind.
 * The first unbind nulls target, so a second call throws IllegalStateException.
 */
package com.orange.rich.origin;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.orange.rich.R;

public class BaseActivity_ViewBinding implements Unbinder {
  public BaseActivity target;

  @UiThread
  public BaseActivity_ViewBinding(BaseActivity target, View source) {
    this.target = target;

    // findRequiredView throws when base_status_area is missing, so every layout bound here must
    // contain it.
    target.statuArea = Utils.findRequiredView(source, R.id.base_status_area, "field 'statuArea'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statuArea = null;
  }
}
