/*
 * Hosts a single page in the SDK's WebView and routes the page's file-upload requests to Android
 * pickers. onCreate inflates the layout, configures the WebView in initWebView and loads the page.
 * The chrome client stores the page's upload callback in an activity field, then either starts
 * video capture or requests storage permission. Results come back through onActivityResult, which
 * answers the stored callback and clears it, and onDestroy tears the WebView down.
 */
package com.orange.rich.widget;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.orange.rich.R;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import app.web.ui.ReadPermissionToastResult;
import app.web.ui.UrlOverrideWebViewClient;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;

public class WebActivity1 extends AppCompatActivity{

    public WebView webView;
    public LinearLayout container;


    //选择本地文件
    public boolean captureVideo = false;
    /**
     * Target file for a camera photo. A RESULT_OK that comes back without an intent, or with one
     * that carries no data, is answered with this URI.
     */
    public Uri cameraImageUri;
    /**
     * Pending upload callbacks, one for the array-based request and one for the single-URI
     * request; after a callback is answered it is set to null, so a later result cannot reach it
     * again.
     */
    public ValueCallback<Uri[]> uploadMessageAboveL;
    public ValueCallback<Uri> uploadMessage;
    /**
     * First MIME type the page accepted in the latest array-based request.
     */
    private String acceptType;

    /**
     * Request codes that tell onActivityResult which picker returned.
     */
    public static final int FILE_CHOOSER_RESULT_CODE = 100;
    public static final int FILE_VIDEO_RESULT_CODE = 110;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web1);
        container = findViewById(R.id.web1_container);
        webView = findViewById(R.id.web1_view);
        initWebView();
        // The WebView is configured before the page loads, so the first load already uses the
        // clients and settings.
        loadOcrPage();
    }

    public void loadOcrPage() {
        webView.loadUrl("https://ocr-test.example/ttf/v1/ocr/openOcrCcint?token=YOUR_TOKEN");
    }

    /**
     * 初始化
     */
    public void initWebView() {
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);

        WebSettings webSetting = webView.getSettings();
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);

        // 启用DOM存储
        webSetting.setDomStorageEnabled(true);
        webSetting.setDefaultTextEncodingName("UTF-8");
        webSetting.setAllowContentAccess(true); // 是否可访问Content Provider的资源
        webSetting.setAllowFileAccess(true);    // 是否可访问本地文件
        // 是否允许通过file url加载的Javascript读取本地文件
        webSetting.setAllowFileAccessFromFileURLs(false);
        // 是否允许通过file url加载的Javascript读取全部资源(包括文件,http,https)
        webSetting.setAllowUniversalAccessFromFileURLs(false);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setSupportZoom(true);

        webView.setWebViewClient(new UrlOverrideWebViewClient(this));
        // This chrome client is what routes the page's file requests to this activity.
        webView.setWebChromeClient(new FileChooserChromeClient());
    }

    public class FileChooserChromeClient extends WebChromeClient {
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            // The callback is stored before any picker starts because the answer arrives later, in
            // onActivityResult; only the first accepted type is kept.
            uploadMessageAboveL = valueCallback;
            acceptType = fileChooserParams.getAcceptTypes()[0];
            if (captureVideo) {
                openVideoCapture();
            } else {
                requestStoragePermission();
            }
            // Returning true tells the WebView that this client will answer the callback.
            return true;
        }

        @Override
        public void openFileChooser(ValueCallback<Uri> valueCallback,
                                    String acceptType, String capture) {
            uploadMessage = valueCallback;
            if (captureVideo) {
                openVideoCapture();
            } else {
                requestStoragePermission();
            }
        }
    }

    /**
     * 拍摄视频
     */
    public final void openVideoCapture() {
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        // Asks for high video quality (1) and a recording limit of 10 seconds.
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);
        startActivityForResult(intent, FILE_VIDEO_RESULT_CODE);
    }

    public final void openImageChooser() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");

        // The camera's output file sits in the external storage root and is named after the
        // calling thread's running time in milliseconds, for example 5234.jpg.
        String pathSD = Environment.getExternalStorageDirectory().getPath() + "/";
        // 当前线程运行时间
        long time = SystemClock.currentThreadTimeMillis();

        // 时间戳拍照路径
        File file = new File(pathSD + time + ".jpg");
        cameraImageUri = Uri.fromFile(file);
        // From Android N on, a file URI cannot be handed to another app, so it is replaced by a
        // content URI from the FileProvider registered as the package name plus .fileprovider, and
        // the capture intent grants read access to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            String authority = getPackageName() + ".fileprovider";
            cameraImageUri = FileProvider.getUriForFile(this, authority, file);
        }
        // 拍照intent
        Intent captureIntent = new Intent();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            captureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        captureIntent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);

        // The chooser offers the gallery pick as its main option and the camera capture as an
        // extra one; both return under FILE_CHOOSER_RESULT_CODE.
        Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
        chooserIntent.putExtra(Intent.EXTRA_TITLE, "Photo Chooser");
        chooserIntent.putExtra(Intent.EXTRA_INTENT, intent);
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[] { captureIntent });
        startActivityForResult(chooserIntent, FILE_CHOOSER_RESULT_CODE);
    }

    /**
     * 申请存储权限
     */
    public final void requestStoragePermission() {
        // The permission outcome goes to a ReadPermissionToastResult that is given this activity.
        new RxPermissions(this).request("android.permission.READ_EXTERNAL_STORAGE")
            .subscribe(new ReadPermissionToastResult(this));
    }

    ///////////////////////////////////////////////////////////////////////////
    //返回
    ///////////////////////////////////////////////////////////////////////////
    /**
     * 从返回的多页中加载最后一页
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back walks the page history first; only when there is none does the activity handle the
        // key.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == FILE_CHOOSER_RESULT_CODE) {
            // Results that arrive with no pending callback are dropped.
            if (null == uploadMessage && null == uploadMessageAboveL) {
                return;
            }
            // A cancelled pick or a missing intent gives null for the single-URI callback.
            Uri result = intent == null || resultCode != RESULT_OK ? null
                    : intent.getData();
            // The array-based callback takes priority and gets its own handling.
            if (uploadMessageAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, intent);
            } else if (uploadMessage != null) {
                uploadMessage.onReceiveValue(result);
                uploadMessage = null;
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void onActivityResultAboveL(int requestCode, int resultCode,
                                        Intent intent) {
        if (requestCode != FILE_CHOOSER_RESULT_CODE
                || uploadMessageAboveL == null)
            return;
        Uri[] results = null;
        // On cancel, results stays null, which the WebView takes as a cancelled choice.
        if (resultCode == RESULT_OK) {
            // A successful result with neither data nor clip data comes from the camera, which
            // wrote to cameraImageUri, so that URI is returned.
            if (intent == null || intent.getData() == null && intent.getClipData() == null) {
                results = new Uri[]{cameraImageUri};
            } else {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                // Multiple picks arrive as clip data, one URI per item; three selected images give
                // an array of three. A data string, when present, replaces that array with its
                // single URI.
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
            }
        }
        if (requestCode == FILE_VIDEO_RESULT_CODE) {
            Uri result = intent == null || resultCode != RESULT_OK ? null
                    : intent.getData();
            if (uploadMessageAboveL != null) {
                if (resultCode == RESULT_OK) {
                    uploadMessageAboveL.onReceiveValue(new Uri[]{result});
                } else {
                    uploadMessageAboveL.onReceiveValue(new Uri[]{});
                }
                uploadMessageAboveL = null;
            } else if (uploadMessage != null) {
                uploadMessage.onReceiveValue(resultCode == RESULT_OK ? result : Uri.EMPTY);
                uploadMessage = null;
            }
        }
        // The stored callback is answered, then cleared.
        uploadMessageAboveL.onReceiveValue(results);
        uploadMessageAboveL = null;
    }

    @Override
    public void onDestroy() {
        // The WebView is detached from its container, stopped and emptied before destroy. A
        // failure in destroy is only logged, so super.onDestroy still runs.
        if (container != null && webView != null) {
            container.removeView(webView);
            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.clearView();
            webView.removeAllViews();
            try {
                webView.destroy();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
