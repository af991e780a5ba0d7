/*
 * Clickable span for the login privacy-policy text: a tap opens the policy URL in WebViewActivity
 * through the h5_url extra.
 */
package app.ui;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.orange.rich.ui.WebViewActivity;
import com.orange.rich.ui.activity.LoginActivity;

public class LoginPrivacySpan extends ClickableSpan {
    public final LoginActivity activity;

    public LoginPrivacySpan(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        // A null policy URL makes the tap a no-op.
        if (LoginActivity.getPrivacyPolicy(activity) != null) {
            activity.startActivity(
                    new Intent(activity, WebViewActivity.class)
                            .putExtra("h5_url", LoginActivity.getPrivacyPolicy(activity))
            );
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // super applies the link color and underline, so both are overridden afterward, with the
        // same style as LoginAgreementSpan.
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
        ds.setARGB(0xff, 0x52, 0x63, 0xc2);
    }
}
