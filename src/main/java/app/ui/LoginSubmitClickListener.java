/*
 * Keeps the LoginActivity from its two constructor arguments and forwards each debounced click to
 * LoginActivity.onClick, which receives the view that was tapped.
 */
package app.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.orange.rich.ui.activity.LoginActivity;
import com.orange.rich.ui.activity.LoginActivity_ViewBinding;

public class LoginSubmitClickListener extends DebouncingOnClickListener {

    public final LoginActivity activity;

    public LoginSubmitClickListener(LoginActivity_ViewBinding binding, LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
