package app.web;

import app.web.ui.ChooserWebChromeClient;

import com.orange.rich.ui.WebViewActivity;

public class WebActivityRefHolder implements ChooserWebChromeClient.ProgressListener {

    public final WebViewActivity activity;

    public WebActivityRefHolder(WebViewActivity activity) {
        this.activity = activity;
    }
}
