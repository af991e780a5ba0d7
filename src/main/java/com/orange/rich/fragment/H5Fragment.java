/*
 * Hosts an X5 web page inside a fragment. initData finds the web view, exposes a JavaScript bridge
 * and loads url; setUrlFromAd and reloadWebView load an address later. The ChooserWebChromeClient
 * created in initData holds the pending file-chooser callbacks and the camera image URI, and
 * handleFileChooserResult copies them into this fragment's fields and answers them from the
 * returned Intent. Because chromeClient and webView are set only in initData, loadUrlIn and
 * handleFileChooserResult need initData to have run first.
 */
package com.orange.rich.fragment;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.orange.rich.R;
import com.orange.rich.app.App;
import com.orange.rich.data.general.AdData;
import com.orange.rich.origin.BaseFragment;
import com.orange.rich.widget.X5WebView;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebView;

import app.login.LoanPresenter;
import app.mvp.view.InsuranceBaseView;
import app.ui.listener.H5ReloadTask;
import app.ui.listener.H5WebViewClient;
import app.util.CommonUtils;
import app.util.LoadingDialog;
import app.web.ui.ChooserWebChromeClient;
import app.web.ui.JsBridge;

import java.util.List;

public class H5Fragment extends BaseFragment<LoanPresenter> implements InsuranceBaseView {

    /**
     * Set before initData to load on start, or replaced by setUrlFromAd.
     */
    public String url;            //获取url
    @BindView(R.id.status_icon)
    public View statusArea;

    /**
     * Looked up by hand in initData rather than bound, and emptied in onDestroy before the web
     * view is destroyed.
     */
    public LinearLayout containerLayout;
    public X5WebView webView;                //X5webview

    public ValueCallback<Uri> uploadCallback;           // 上传文件的单个uri回调
    public ValueCallback<Uri[]> uploadCallbackArray;    // 上传文件的uri数组回调
    public ValueCallback<Uri> pendingUploadCallback;  // 取消时需通知的单个uri回调
    public ValueCallback<Uri[]> pendingUploadCallbackArray;   // 取消时需通知的uri数组回调

    public Uri cameraUri;  // 图片处理，需要一个uri临时保存一张图片
    public LoadingDialog loadingDialog;

    public ChooserWebChromeClient chromeClient;
    /**
     * Created on the thread that constructs the fragment and used to post the delayed reload task.
     */
    public Handler handler = new Handler();


    @Override
    public int getLayoutId() {
        return R.layout.fragment_h5;
    }

    @Override
    public LoanPresenter createPresenter() {
        return new LoanPresenter();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    // 重新加载WebView
    @Override
    public void onRetry() {
        reloadWebView();
    }

    @Override
    public void initData() {
        containerLayout = rootView.findViewById(R.id.base_layout);
        webView = rootView.findViewById(R.id.x5_webview);

        loadingDialog = new LoadingDialog(activity);
        // Page scripts see the bridge under the name "orange".
        webView.addJavascriptInterface(new JsBridge(activity, webView), "orange");
        // Loads url only if it was set before initData; otherwise the page stays empty until
        // setUrlFromAd supplies an address.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
        webView.setWebViewClient(new H5WebViewClient(this));
        webView.setWebChromeClient(chromeClient = new ChooserWebChromeClient(getActivity()));

        // Example: a reported height of 0 falls back to the dp_20 dimension, and the status spacer
        // is then set to that height.
        int immersionBarHeight = ImmersionBar.getStatusBarHeight(this);
        if (immersionBarHeight == 0) {     //  获取状态栏高度出错
            immersionBarHeight = (int) App.instance.getResources().getDimension(R.dimen.dp_20);
        }
        //直接设置成原高度
        statusArea.getLayoutParams().height = immersionBarHeight;
    }

    // 从广告数据中取H5链接并加载
    public void setUrlFromAd(List<AdData> datas, int index) {
        // Example: with two ads, index 1 loads the second ad's link after CommonUtils.toH5Url
        // converts it; index 2 or a null list leaves url unchanged.
        if (datas != null && datas.size() > index) {
            url = datas.get(index).getLinkUrl();
            url = CommonUtils.toH5Url(url);
            reloadWebView();
        }
    }

    /**
     * Turns video mode on in the chrome client when the address contains the literal text "vedio",
     * then loads it into the given web view; for a null or empty address it loads nothing and
     * returns false.
     */
    public final boolean loadUrlIn(String url, WebView webView) {
        if (!TextUtils.isEmpty(url)) {
            chromeClient.videoMode = url.contains("vedio");
            webView.loadUrl(url);
            return true;
        }
        return false;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Any exception, such as a NullPointerException when initData never ran, is caught and
        // ignored so destruction continues.
        try {
            containerLayout.removeAllViews();
            webView.destroy();
            webView = null;
        } catch (Exception e) {

        }

    }

    public void handleFileChooserResult(int requestCode, int resultCode, Intent intent) {
        // Each call takes the callbacks from the chrome client and stores them as both current and
        // pending, so the cancel branch below notifies the same callbacks.
        uploadCallback = pendingUploadCallback = chromeClient.uploadMessage;
        uploadCallbackArray = pendingUploadCallbackArray = chromeClient.uploadMessageArray;
        cameraUri = chromeClient.imageUri;

        // Nothing is waiting for a result, so there is nothing to answer.
        if (uploadCallback == null && uploadCallbackArray == null) return;
        Uri result = intent == null ? null : (resultCode == Activity.RESULT_OK ? intent.getData() : null);

        // An array callback takes precedence, and on that path only request codes 200 and 201 are
        // answered.
        if (uploadCallbackArray != null) {
            if ((requestCode == 200 || requestCode == 201)) {
                if (uploadCallbackArray == null) {
                    return;
                }
                Uri[] results = null;
                if (resultCode == Activity.RESULT_OK) {
                    if (requestCode == 200) {
                        // With no data and no clip data, the result is the camera shot saved at
                        // cameraUri.
                        if (intent == null || intent.getData() == null && intent.getClipData() == null) {
                            results = new Uri[]{cameraUri};
                        } else {
                            String dataString = intent.getDataString();
                            ClipData clipData = intent.getClipData();
                            // Example: three picked files in clip data and no data string give
                            // three URIs; a data string, when present, replaces them with one
                            // parsed URI.
                            if (clipData != null) {
                                results = new Uri[clipData.getItemCount()];
                                for (int i = 0; i < clipData.getItemCount(); i++) {
                                    ClipData.Item item = clipData.getItemAt(i);
                                    results[i] = item.getUri();
                                }
                            }

                            if (dataString != null) {
                                results = new Uri[]{Uri.parse(dataString)};
                            }
                        }
                        uploadCallbackArray.onReceiveValue(results);
                    } else if (requestCode == 201) {
                        // For request 201, the intent's single data URI is wrapped in a
                        // one-element array.
                        ValueCallback<Uri> callback = uploadCallback;
                        Uri r = intent == null ? null : (resultCode == Activity.RESULT_OK ? intent.getData() : null);
                        if (uploadCallbackArray != null) {
                            if (resultCode == Activity.RESULT_OK) {
                                uploadCallbackArray.onReceiveValue(new Uri[]{r});
                            } else {
                                uploadCallbackArray.onReceiveValue(new Uri[0]);
                            }
                            uploadCallbackArray = null;
                        } else if (uploadCallback != null) {
                            uploadCallback.onReceiveValue(resultCode == Activity.RESULT_OK ? r : Uri.EMPTY);
                            uploadCallback = null;
                        }
                    } else {
                        uploadCallbackArray.onReceiveValue(results);
                    }
                } else {
                    // A cancelled chooser sends null to the pending callbacks and returns; other
                    // non-OK codes pass null results to the array callback.
                    if (resultCode == Activity.RESULT_CANCELED) {
                        if (pendingUploadCallback != null) {
                            pendingUploadCallback.onReceiveValue(null);
                            pendingUploadCallback = null;
                        }
                        if (pendingUploadCallbackArray != null) {
                            pendingUploadCallbackArray.onReceiveValue(null);
                            pendingUploadCallbackArray = null;
                        }
                        return;
                    } else {
                        uploadCallbackArray.onReceiveValue(results);
                    }
                }
                // Cleared so a later result is not delivered to a callback that has already been
                // answered.
                uploadCallbackArray = null;
            }
        } else if (uploadCallback != null) {
            // The single-URI callback gets the intent data on RESULT_OK, and null when the chooser
            // is cancelled or returns no intent.
            uploadCallback.onReceiveValue(result);
            uploadCallback = null;
        }
    }

    // 重新加载WebView
    public void reloadWebView() {
        // Does nothing when webView is null, that is before initData or after onDestroy; otherwise
        // it reloads url and posts an H5ReloadTask to run 300 ms later.
        if (webView != null) {
            webView.loadUrl(url);
            handler.postDelayed(new H5ReloadTask(this), 300);
        }
    }

    /**
     * Static accessors let code that holds only the fragment reach its dialog, its web view and
     * loadUrlIn.
     */
    public static LoadingDialog getLoadingDialog(H5Fragment fragment) {
        return fragment.loadingDialog;
    }

    public static boolean loadUrlFor(H5Fragment fragment, String url, WebView webView) {
        return fragment.loadUrlIn(url, webView);
    }

    public static X5WebView getWebView(H5Fragment fragment) {
        return fragment.webView;
    }

}
