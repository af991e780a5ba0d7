/*
 * Holds the state of one DownloadManager download. The caller fills in downloadManager,
 * downloadId, filePath and callback. When a completion broadcast carries this downloadId, the
 * receiver unregisters itself from context and passes filePath to the callback.
 */
package app.util;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.client.core.util.ResultCallback;

/**
 * 用系统DownloadManager下载一个文件，调用方设置请求、入队并注册receiver
 */
public class DownloadTask {
    public Context context;
    public String url;
    public String fileName;
    public String filePath;
    public DownloadManager downloadManager;
    public long downloadId;
    public ResultCallback callback;

    /**
     * 下载完成后注销自身
     */
    public BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context ctx, Intent intent) {
            long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            // Broadcasts for other downloads are ignored, and the receiver stays registered.
            if (id == downloadId) {
                LogUtil.debug("download complete = " + filePath);
                context.unregisterReceiver(this);
                if (callback != null) {
                    callback.onSuccess(filePath);
                }
            }
        }
    };

    public DownloadTask(Context context, String url, String fileName) {
        this.context = context;
        this.url = url;
        this.fileName = fileName;
    }
}
