/*
 * Plain, non-debounced listener that calls finish on the held NicknameActivity for every click, so
 * repeat taps each call finish.
 */
package app.ui;

import android.view.View;

import com.orange.rich.ui.activity.NicknameActivity;

public class NicknameFinishListener implements View.OnClickListener {

    public final NicknameActivity activity;

    public NicknameFinishListener(NicknameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
