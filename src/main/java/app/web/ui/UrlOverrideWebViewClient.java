/*
 * X5 WebViewClient for WebActivity1 that loads every link in the same WebView and, along the way,
 * sets the activity's captureVideo flag from whether the URL contains "vedio".
 */
package app.web.ui;

import android.text.TextUtils;

import com.orange.rich.widget.WebActivity1;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class UrlOverrideWebViewClient extends WebViewClient {

    public final WebActivity1 activity;

    public UrlOverrideWebViewClient(WebActivity1 webActivity1) {
        this.activity = webActivity1;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {

        // An empty url leaves captureVideo as it was.
        if (!TextUtils.isEmpty(url)) {
            activity.captureVideo = url.contains("vedio");
        }
        view.loadUrl(url);
        // Returning true marks the navigation as handled, since loadUrl above already started it.
        return true;
    }

}
