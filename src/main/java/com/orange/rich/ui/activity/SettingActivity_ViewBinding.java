/*
 * Connects the settings layout to a SettingActivity. The constructor finds the required views,
 * fills the activity's two bound fields and attaches a per-row listener that holds this binding
 * and the activity. unbind reverses this once: it clears target first, nulls the activity's
 * fields, detaches each listener, drops each view reference and then calls the base unbind. A
 * second unbind throws, because target is already null.
 */
package com.orange.rich.ui.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.orange.rich.R;
import com.orange.rich.origin.BaseActivity_ViewBinding;
import com.orange.rich.widget.CommonGroupView;

import app.ui.SettingBackClickListener;
import app.ui.SettingNicknameClickListener;
import app.ui.SettingAboutClickListener;
import app.ui.SettingAgreementClickListener;
import app.ui.SettingPrivacyClickListener;
import app.ui.SettingFeedbackClickListener;
import app.ui.SettingVersionClickListener;
import app.ui.SettingLogoutClickListener;

/**
 * Binds the setting screen. Each row (and the title's back view) gets a ButterKnife click
 * listener that forwards to onClick.
 */
public class SettingActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Non-null from construction until unbind, and unbind relies on its null state to detect a
     * repeated call.
     */
    public SettingActivity target;

    /**
     * The eight row views are kept so unbind can detach the listeners set on them, and each is
     * null after unbind.
     */
    public View backView;
    public View nicknameView;
    public View aboutView;
    public View agreementView;
    public View privacyView;
    public View feedbackView;
    public View versionView;
    public View logoutView;

    /**
     * findRequiredView throws IllegalStateException, naming the given description, when an id is
     * missing from source, so a layout lacking any of these ids cannot be bound.
     */
    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target, View source) {
        // The base binding runs first, with the same target and source.
        super(target, source);
        this.target = target;

        target.general_title = Utils.findRequiredView(source, R.id.general_title, "field 'general_title'");
        // findRequiredViewAsType also checks that the view is a CommonGroupView, so versionName
        // gets a typed reference.
        target.versionName = Utils.findRequiredViewAsType(source, R.id.setting_version, "field 'versionName'", CommonGroupView.class);

        // Each listener is built with this binding and the activity.
        backView = Utils.findRequiredView(source, R.id.back_click, "method 'onClick'");
        backView.setOnClickListener(new SettingBackClickListener(this, target));
        nicknameView = Utils.findRequiredView(source, R.id.setting_nickname, "method 'onClick'");
        nicknameView.setOnClickListener(new SettingNicknameClickListener(this, target));
        aboutView = Utils.findRequiredView(source, R.id.setting_about, "method 'onClick'");
        aboutView.setOnClickListener(new SettingAboutClickListener(this, target));
        agreementView = Utils.findRequiredView(source, R.id.setting_agreement, "method 'onClick'");
        agreementView.setOnClickListener(new SettingAgreementClickListener(this, target));
        privacyView = Utils.findRequiredView(source, R.id.setting_privacy, "method 'onClick'");
        privacyView.setOnClickListener(new SettingPrivacyClickListener(this, target));
        feedbackView = Utils.findRequiredView(source, R.id.setting_feedback, "method 'onClick'");
        feedbackView.setOnClickListener(new SettingFeedbackClickListener(this, target));
        // The version row is looked up a second time here, as a click target, in addition to the
        // typed versionName field.
        versionView = Utils.findRequiredView(source, R.id.setting_version, "method 'onClick'");
        versionView.setOnClickListener(new SettingVersionClickListener(this, target));
        logoutView = Utils.findRequiredView(source, R.id.setting_logout, "method 'onClick'");
        logoutView.setOnClickListener(new SettingLogoutClickListener(this, target));
    }

    @Override
    public void unbind() {
        SettingActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before anything else so that any later unbind call hits the check above.
        this.target = null;

        target.general_title = null;
        target.versionName = null;

        // Each listener is removed before its view reference is dropped, so the views no longer
        // hold listeners that point back to this binding and the activity.
        backView.setOnClickListener(null);
        backView = null;
        nicknameView.setOnClickListener(null);
        nicknameView = null;
        aboutView.setOnClickListener(null);
        aboutView = null;
        agreementView.setOnClickListener(null);
        agreementView = null;
        privacyView.setOnClickListener(null);
        privacyView = null;
        feedbackView.setOnClickListener(null);
        feedbackView = null;
        versionView.setOnClickListener(null);
        versionView = null;
        logoutView.setOnClickListener(null);
        logoutView = null;

        // The base class is unbound last, after this subclass has cleared its own references.
        super.unbind();
    }
}
