/*
 * Debounced click listener that stores only the SettingActivity and sends each click that passes
 * the base-class debounce to the activity's shared onClick with the view.
 */
package app.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.orange.rich.ui.activity.SettingActivity;
import com.orange.rich.ui.activity.SettingActivity_ViewBinding;

public class SettingVersionClickListener extends DebouncingOnClickListener {

    public final SettingActivity activity;

    public SettingVersionClickListener(SettingActivity_ViewBinding binding, SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
