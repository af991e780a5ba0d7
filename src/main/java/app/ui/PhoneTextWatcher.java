/*
 * Restyles the login screen's code button as the phone field is edited: a valid phone number gives
 * white text on desc_rightcode, and anything else gives blue text on desc_whitecode. Only
 * afterTextChanged acts.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.core.content.ContextCompat;

import app.util.CommonUtils;

import com.orange.rich.R;
import com.orange.rich.app.App;
import com.orange.rich.ui.activity.LoginActivity;

public class PhoneTextWatcher implements TextWatcher {
    public final LoginActivity activity;

    public PhoneTextWatcher(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The whole text is rechecked after every edit, so deleting one digit from a valid number
        // switches the style back at once; colors are resolved through App.instance.
        if (CommonUtils.isPhoneNumber(s.toString())) {
            activity.judge_phone.setTextColor(
                    ContextCompat.getColor(App.instance, R.color.common_white));
            activity.judge_phone.setBackgroundResource(R.drawable.desc_rightcode);
        } else {
            activity.judge_phone.setTextColor(
                    ContextCompat.getColor(App.instance, R.color.common_blue));
            activity.judge_phone.setBackgroundResource(R.drawable.desc_whitecode);
        }
    }

}
