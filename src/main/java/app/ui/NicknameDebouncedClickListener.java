/*
 * Debounced click listener for a NicknameActivity view. Rapid repeat taps are dropped by the base
 * class, and accepted clicks reach the activity's shared onClick unchanged.
 */
package app.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.orange.rich.ui.activity.NicknameActivity;
import com.orange.rich.ui.activity.NicknameActivity_ViewBinding;

public class NicknameDebouncedClickListener extends DebouncingOnClickListener {

    public final NicknameActivity activity;

    public NicknameDebouncedClickListener(NicknameActivity_ViewBinding binding, NicknameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
