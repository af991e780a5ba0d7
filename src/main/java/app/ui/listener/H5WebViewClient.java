/*
 * WebView client for H5Fragment: reports page start and finish to the fragment's loading dialog
 * and takes over every navigation. http and https links load in the same WebView; any other scheme
 * goes to H5Fragment.loadUrlFor.
 */
package app.ui.listener;

import android.graphics.Bitmap;

import com.orange.rich.fragment.H5Fragment;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class H5WebViewClient extends WebViewClient {
  public final H5Fragment fragment;

  public H5WebViewClient(H5Fragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
    // Forward to the client held by the SDK base class, if set
    super.onPageStarted(webView, str, bitmap);
    // The dialog may be absent, so each call checks it for null first.
    if (H5Fragment.getLoadingDialog(fragment) != null) {
      H5Fragment.getLoadingDialog(fragment).onPageStarted();
    }
  }

  @Override
  public void onPageFinished(WebView webView, String str) {
    if (H5Fragment.getLoadingDialog(fragment) != null) {
      H5Fragment.getLoadingDialog(fragment).onPageFinished();
    }
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
    // The http test alone decides, since every https URL also starts with http; a tel: link, for
    // example, goes to loadUrlFor.
    if (!webResourceRequest.getUrl().toString().startsWith("http") && !webResourceRequest.getUrl()
        .toString()
        .startsWith("https")) {
      if (H5Fragment.loadUrlFor(fragment, webResourceRequest.getUrl()
          .toString(), webView)) {
        return true;
      }
      // True whatever loadUrlFor returns, so the WebView never loads a non-http URL by itself.
      return true;
    }
    webView.loadUrl(webResourceRequest.getUrl()
        .toString());
    return true;
  }

  /**
   * Older String-based callback, applying the same rules as the request-based overload above.
   */
  @Override
  public boolean shouldOverrideUrlLoading(WebView webView, String str) {
    if (!str.startsWith("http") && !str.startsWith("https")) {
      if (H5Fragment.loadUrlFor(fragment, str, webView)) {
        return true;
      }
      return true;
    }
    webView.loadUrl(str);
    return true;
  }
}
