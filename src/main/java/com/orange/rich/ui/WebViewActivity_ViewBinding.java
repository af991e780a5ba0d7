/*
 * Extends the base binding: the constructor binds statuArea through super and then web_title.
 * unbind clears titleView, then lets the base clear statuArea; a second call throws
 * IllegalStateException.
 */
package com.orange.rich.ui;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.orange.rich.R;
import com.orange.rich.origin.BaseActivity_ViewBinding;

public class WebViewActivity_ViewBinding extends BaseActivity_ViewBinding {
  public WebViewActivity target;

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredView throws if the layout has no web_title.
    target.titleView = Utils.findRequiredView(source, R.id.web_title, "field 'titleView'");
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;

    super.unbind();
  }
}
