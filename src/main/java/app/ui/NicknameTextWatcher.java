/*
 * Watches the nickname field and, after each change, passes the whole current text and the
 * activity to the static NicknameActivity.refreshApplyButton. The before-change and during-change
 * hooks do nothing.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.orange.rich.ui.activity.NicknameActivity;

public class NicknameTextWatcher implements TextWatcher {
    public final NicknameActivity activity;

    public NicknameTextWatcher(NicknameActivity activity) {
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
        NicknameActivity.refreshApplyButton(activity, s.toString());
    }
}
