/*
 * Debounced click listener that keeps only the AdActivity and forwards each accepted click, with
 * its view, to the activity's shared onClick handler.
 */
package app.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.orange.rich.ui.activity.AdActivity;
import com.orange.rich.ui.activity.AdActivity_ViewBinding;

public class AdSkipClickListener extends DebouncingOnClickListener {

    public final AdActivity activity;

    public AdSkipClickListener(AdActivity_ViewBinding binding, AdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
