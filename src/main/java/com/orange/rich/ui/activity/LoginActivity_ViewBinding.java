/*
 * Binds the login screen's views into LoginActivity and attaches click listeners to the send-code
 * text, the agreement icon and the submit button. unbind clears the fields, detaches those
 * listeners and then calls the base unbind. It may run only once.
 */
package com.orange.rich.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.geetest.sdk.views.GT3GeetestButton;
import com.orange.rich.R;
import com.orange.rich.origin.BaseActivity_ViewBinding;

import app.ui.LoginCodeClickListener;
import app.ui.LoginAgreeClickListener;
import app.ui.LoginSubmitClickListener;

public class LoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  public LoginActivity target;

  /**
   * Kept so unbind can detach the listeners after the activity's fields are cleared.
   */
  public View judgePhoneView;
  public View agreeView;
  public View submitView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    super(target, source);
    this.target = target;

    target.user_linkage = Utils.findRequiredViewAsType(source, R.id.hm, "field 'user_linkage'", TextView.class);
    // findRequiredView throws if the id is absent, so the layout must contain each of these views.
    View judgePhoneSource = Utils.findRequiredView(source, R.id.fs, "field 'judge_phone' and method 'onClick'");
    target.judge_phone = Utils.castView(judgePhoneSource, R.id.fs, "field 'judge_phone'", TextView.class);
    judgePhoneView = judgePhoneSource;
    judgePhoneSource.setOnClickListener(new LoginCodeClickListener(this, target));
    // The captcha button is looked up but not stored, so this line only requires that a view with
    // that id and type exists.
    GT3GeetestButton button = Utils.findRequiredViewAsType(source, R.id.gt_fun, "field 'gt_fun'",
        GT3GeetestButton.class);
    target.phone_et = Utils.findRequiredViewAsType(source, R.id.g3, "field 'phone_et'", EditText.class);
    target.pwd_et = Utils.findRequiredViewAsType(source, R.id.gc, "field 'pwd_et'", EditText.class);

    View agreeSource = Utils.findRequiredView(source, R.id.ae, "field 'agreeIv' and method 'onClick'");
    target.agreeIv = Utils.castView(agreeSource, R.id.ae, "field 'agreeIv'", ImageView.class);
    agreeView = agreeSource;
    agreeSource.setOnClickListener(new LoginAgreeClickListener(this, target));

    // The submit button has no field on the activity. It is held only here, so its listener can be
    // attached and later removed.
    View submitSource = Utils.findRequiredView(source, R.id.cu, "method 'onClick'");
    submitView = submitSource;
    submitSource.setOnClickListener(new LoginSubmitClickListener(this, target));
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) {
      // target is null after the first unbind, so a second call fails.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.user_linkage = null;
    target.judge_phone = null;
    target.phone_et = null;
    target.pwd_et = null;
    target.agreeIv = null;
    judgePhoneView.setOnClickListener(null);
    judgePhoneView = null;
    agreeView.setOnClickListener(null);
    agreeView = null;
    submitView.setOnClickListener(null);
    submitView = null;

    super.unbind();
  }
}
