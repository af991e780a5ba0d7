package app.client.core.util;

/**
 * Callback held by a download task (app.util.DownloadTask.callback).
 */
public interface ResultCallback {
    void onSuccess(String filePath);
}
