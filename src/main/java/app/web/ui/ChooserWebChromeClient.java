/*
 * Drives a Tencent X5 WebView's chrome callbacks for one FragmentActivity: page progress and title
 * go to a WebViewActivity through listener objects, and file-upload requests launch either a video
 * recorder or an image picker. An upload request first stores the page's callback in uploadMessage
 * or uploadMessageArray and then picks the mode. Image mode runs the storage-then-camera
 * permission chain (ReadPermissionResult, CameraPermissionResult) before launchImageChooser.
 * Results return to the activity under request code 200 for images and 201 for video, and imageUri
 * records where a camera shot is written.
 */
package app.web.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.RequiresApi;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import app.util.LogUtil;
import app.web.WebProgressListener;
import app.web.WebTitleListener;

import com.orange.rich.ui.WebViewActivity;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import java.io.File;

public class ChooserWebChromeClient extends WebChromeClient {
    /**
     * Used for permission requests and FileProvider, and is the target of every
     * startActivityForResult here.
     */
    public FragmentActivity activity;

    /**
     * Page callback saved by openFileChooser, the single-Uri upload path.
     */
    public ValueCallback<Uri> uploadMessage;

    /**
     * Page callback saved by onShowFileChooser, which takes an array of Uris.
     */
    public ValueCallback<Uri[]> uploadMessageArray;

    /**
     * Where the camera option of launchImageChooser writes its photo: a file Uri, or a
     * FileProvider content Uri from Android N on.
     */
    public Uri imageUri;

    /**
     * Chooses video capture over the image path; onShowFileChooser sets it, and openFileChooser
     * only reads it.
     */
    public boolean videoMode = false;

    public String acceptType;

    public ChooserWebChromeClient(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView webView, int progress) {
        // The listener is optional, and without it progress is ignored; it is cast to
        // WebProgressListener to reach its WebViewActivity.
        ProgressListener listener = this.progressListener;
        if (listener != null) {
            WebProgressListener handler = (WebProgressListener) listener;
            WebViewActivity webViewActivity = handler.activity;
            // Skips UI updates while the activity is finishing.
            if (!webViewActivity.isFinishing()) {
                // At 100 the bar is hidden; below that it is shown again if hidden and then set,
                // e.g. progress 40 after a finished load makes the bar visible at 40.
                if (progress >= 100) {
                    String msg = "WebActivity.onProgressChanged：页面进度加载完成..." + progress;
                    if (LogUtil.isDebug) {
                        Log.i(LogUtil.TAG, msg);
                    }
                    WebViewActivity.getProgressBarOf(handler.activity).setVisibility(View.GONE);
                } else {
                    if (WebViewActivity.getProgressBarOf(handler.activity).getVisibility() == View.GONE) {
                        WebViewActivity.getProgressBarOf(handler.activity).setVisibility(View.VISIBLE);
                    }
                    WebViewActivity.getProgressBarOf(handler.activity).setProgress(progress);
                }
            }
        }
    }

    @Override
    public void onReceivedTitle(WebView webView, String title) {
        // Same cast pattern as progress: the title goes into the activity's title view, then the
        // title layout is adjusted for the new text.
        TitleListener listener = this.titleListener;
        if (listener != null) {
            WebTitleListener handler = (WebTitleListener) listener;
            WebViewActivity.getTitleTextViewOf(handler.activity).setText(title);
            WebViewActivity.adjustTitleLayout(handler.activity);
        }
    }

    @Override
    public void openFileChooser(ValueCallback<Uri> valueCallback, String accept, String capture) {
        // Saves the callback before branching; videoMode here keeps whatever the last
        // onShowFileChooser set, or false if there was none.
        uploadMessage = valueCallback;
        //直接调用视频录制接口
        if (videoMode) {
            launchVideoCapture();
        } else {
            requestStoragePermission();
        }
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
            WebChromeClient.FileChooserParams fileChooserParams) {
        uploadMessageArray = filePathCallback;
        // Precondition: at least one accept type, since only index 0 is read.
        String[] accepts = fileChooserParams.getAcceptTypes();
        acceptType = accepts[0];//例如：video/*
        // 未给类型时按页面地址决定，与loadUrlIn一致，不沿用上一次选择的类型
        videoMode = TextUtils.isEmpty(acceptType) ? String.valueOf(webView.getUrl()).contains("vedio") : acceptType.contains("video");
        if (videoMode) {
            launchVideoCapture();
        } else {
            requestStoragePermission();
        }
        // Returning true tells the WebView that the app handles the chooser and answers
        // filePathCallback itself.
        return true;
    }

    /**
     * Asks for storage read first; ReadPermissionResult then requests the camera, and
     * CameraPermissionResult opens the chooser.
     */
    public final void requestStoragePermission() {
        (new com.tbruyelle.rxpermissions2.RxPermissions(activity)).request(android.Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new ReadPermissionResult(this));
    }

    /**
     * 系统的视频录制主界面，一般选择直接开始录
     */
    public final void launchVideoCapture() {
        // Starts the system recorder, whose result arrives under request code 201.
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        // Quality 1 asks the recorder for high quality.
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);//0 or 1
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);//单位是秒
        activity.startActivityForResult(intent, 201);
    }

    public final void launchImageChooser() {
        // The gallery pick of images is the chooser's main intent, and camera capture is added as
        // an extra initial option.
        Intent i = new Intent(Intent.ACTION_PICK);
        i.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");

        // Extra camera intent, this will create a Chooser dialog
        File photoFilePath =
                new File(Environment.getExternalStorageDirectory().getPath() + "/" + SystemClock.currentThreadTimeMillis() + ".jpg");
        // The photo path is the external storage root plus the current thread's CPU time in ms and
        // .jpg, e.g. <root>/5231.jpg.
        imageUri = Uri.fromFile(photoFilePath);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            imageUri = FileProvider.getUriForFile(activity,
                    activity.getPackageName() + ".fileprovider",
                    photoFilePath);
        }
        final Intent captureIntent = new Intent();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Grants the receiving camera app read access to the content Uri.
            captureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        captureIntent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);

        Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
        chooserIntent.putExtra(Intent.EXTRA_TITLE, "Photo Chooser");
        chooserIntent.putExtra(Intent.EXTRA_INTENT, i);
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS,
                new Intent[] { captureIntent });

        // The result comes back under request code 200, and a camera shot is written to imageUri.
        activity.startActivityForResult(chooserIntent, 200);
    }

    /**
     * Set by the owner; onProgressChanged casts it to WebProgressListener, so any other
     * implementation throws ClassCastException.
     */
    public ProgressListener progressListener;

    /**
     * Empty marker type; the real handling comes from the cast to WebProgressListener.
     */
    public interface ProgressListener {
    }

    /**
     * Read by onReceivedTitle and cast to WebTitleListener in the same way.
     */
    public TitleListener titleListener;

    public interface TitleListener {
    }
}
