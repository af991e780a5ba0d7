/*
 * Runnable that reloads the page shown in the given WebViewActivity's webView when it runs.
 */
package app.web;

import com.orange.rich.ui.WebViewActivity;

public class WebReloadTask implements Runnable {
    public final WebViewActivity activity;

    public WebReloadTask(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.webView.reload();
    }
}
