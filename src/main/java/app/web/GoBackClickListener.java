/*
 * Back button for the web screen: it steps back through WebView history when possible and finishes
 * the activity once no earlier page remains.
 */
package app.web;

import android.view.View;

import com.orange.rich.ui.WebViewActivity;

public class GoBackClickListener implements View.OnClickListener {
    public final WebViewActivity activity;

    public GoBackClickListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.webView.canGoBack()) {
            activity.webView.goBack();
        } else {
            activity.finish();
        }
    }
}
