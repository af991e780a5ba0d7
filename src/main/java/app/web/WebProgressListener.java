/*
 * Progress listener for ChooserWebChromeClient that keeps a reference to its WebViewActivity.
 */
package app.web;

import app.web.ui.ChooserWebChromeClient;

import com.orange.rich.ui.WebViewActivity;

public class WebProgressListener implements ChooserWebChromeClient.ProgressListener {

    public final WebViewActivity activity;

    public WebProgressListener(WebViewActivity activity) {
        this.activity = activity;
    }
}
