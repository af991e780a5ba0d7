/*
 * Click handler that closes the web screen outright by finishing its WebViewActivity, without
 * stepping back through page history.
 */
package app.web;

import android.view.View;

import com.orange.rich.ui.WebViewActivity;

public class CloseClickListener implements View.OnClickListener {
    public final WebViewActivity activity;

    public CloseClickListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
