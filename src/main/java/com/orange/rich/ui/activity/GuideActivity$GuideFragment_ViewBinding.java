/*
 * Looks up the guide page's image and start button in the fragment's view and assigns them to its
 * fields. unbind clears them and may run only once.
 */
package com.orange.rich.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.orange.rich.R;

public class GuideActivity$GuideFragment_ViewBinding implements Unbinder {
  public GuideActivity.GuideFragment target;

  @UiThread
  public GuideActivity$GuideFragment_ViewBinding(GuideActivity.GuideFragment target, View source) {
    this.target = target;

    // Throws if the view is missing or is not the given type, so the page layout must hold both
    // views.
    target.iv = Utils.findRequiredViewAsType(source, R.id.i6, "field 'iv'", ImageView.class);
    target.enter = Utils.findRequiredViewAsType(source, R.id.fq, "field 'enter'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideActivity.GuideFragment target = this.target;
    if (target == null) {
      // target is null after the first unbind, so a repeat call stops here.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.iv = null;
    target.enter = null;
  }
}
