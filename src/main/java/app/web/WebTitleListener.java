/*
 * Title listener for ChooserWebChromeClient that keeps a reference to its WebViewActivity.
 */
package app.web;

import app.web.ui.ChooserWebChromeClient;

import com.orange.rich.ui.WebViewActivity;

public class WebTitleListener implements ChooserWebChromeClient.TitleListener {

    public final WebViewActivity activity;

    public WebTitleListener(WebViewActivity activity) {
        this.activity = activity;
    }
}
