/*
 * Closes the app on a tap by finishing the host activity and then ending the process.
 */
package app.ui.listener;

import android.view.View;

import com.orange.rich.fragment.MainPageFragment;

public class ExitAppClickListener implements View.OnClickListener {
    public final MainPageFragment fragment;

    public ExitAppClickListener(MainPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.activity.finish();
        // System.exit(0) ends the process right away, without waiting for the finish to run
        // through the activity lifecycle.
        System.exit(0);
    }
}
