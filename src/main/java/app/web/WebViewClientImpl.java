/*
 * Handles page events for the web screen's Tencent SDK WebView. For hosts outside the white list,
 * a loading dialog is shown when a page starts and hidden when it finishes, linked by the
 * activity's loading-error flag. Every finish hides the progress bar and updates title visibility,
 * and tapped links either load in place or go to the activity.
 */
package app.web;

import android.graphics.Bitmap;
import android.view.View;

import com.orange.rich.ui.WebViewActivity;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class WebViewClientImpl extends WebViewClient {

    public final WebViewActivity activity;

    public WebViewClientImpl(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // The white-list check uses the activity's stored URL rather than the url argument.
        if (!WebViewActivity.isWhiteHostOf(activity, WebViewActivity.getUrlOf(activity))
                && WebViewActivity.getLoadingDialogOf(activity) != null) {

            WebViewActivity.getLoadingDialogOf(activity).showLoading();
            // Setting the flag lets onPageFinished tell that the dialog was shown for this load.
            WebViewActivity.setLoadingError(activity, true);
        }
    }

    @Override
    public void onPageFinished(WebView view, String currentUrl) {

        if (!WebViewActivity.isWhiteHostOf(activity, WebViewActivity.getUrlOf(activity))) {
            if (WebViewActivity.getLoadingDialogOf(activity) != null
                    && WebViewActivity.isLoadingErrorOf(activity)) {

                WebViewActivity.getLoadingDialogOf(activity).hideLoading();
            }
            WebViewActivity.setLoadingError(activity, true);
        }

        // This runs for every host, including white-listed ones.
        WebViewActivity.getProgressBarOf(activity).setVisibility(View.GONE);
        activity.updateTitleVisibility(view.getUrl());
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        boolean isHttp = (request.getUrl().toString().startsWith("http")
                || request.getUrl().toString().startsWith("https"));

        if (isHttp) {
            view.loadUrl(request.getUrl().toString());
            WebViewActivity.setLoadingError(activity, false);
            // Returning true tells the WebView that this client started the load itself.
            return true;
        } else {
            // other schemes are handed to the activity
            boolean shouldOverride =
                    WebViewActivity.handleUrlOf(activity, request.getUrl().toString(), view);
            if (shouldOverride) {

            }
            // Non-http URLs are reported as handled whatever handleUrlOf returned, so the WebView
            // never loads them itself.
            return true;
        }
    }

    /**
     * String-URL overload with the same rules as the request overload, except that it also updates
     * title visibility before loading.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        boolean isHttp = (url.startsWith("http") || url.startsWith("https"));
        if (isHttp) {
            activity.updateTitleVisibility(url);
            view.loadUrl(url);
            WebViewActivity.setLoadingError(activity, false);
            return true;
        } else {
            boolean shouldOverride =
                    WebViewActivity.handleUrlOf(activity, url, view);
            if (shouldOverride) {

            }
            return true;
        }
    }

}
