package app.web;

import app.web.ui.ChooserWebChromeClient;

import com.orange.rich.ui.WebViewActivity;

public class WebActivityRefListener implements ChooserWebChromeClient.TitleListener {

    public final WebViewActivity activity;

    public WebActivityRefListener(WebViewActivity activity) {
        this.activity = activity;
    }
}
