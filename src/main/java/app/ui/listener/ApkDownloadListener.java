/*
 * Drives the upgrade progress display from a file download. Each progress callback maps bytes done
 * to a percentage for the fragment. Completion pins the display at 100 and hands the downloaded
 * file's path to the APK installer, while errors are only logged. Pending, warn, paused and
 * started are empty, so those states change nothing on screen.
 */
package app.ui.listener;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.orange.rich.data.net.UpgradeAppData;
import com.orange.rich.fragment.MainPageFragment;
import com.orange.rich.ui.activity.MainActivity;

import app.util.CommonUtils;
import app.util.LogUtil;
import common.text.MessageFormatter;

public class ApkDownloadListener extends FileDownloadListener {
    public final MainPageFragment fragment;
    public final UpgradeAppData data;

    public ApkDownloadListener(MainPageFragment fragment, UpgradeAppData data) {
        this.fragment = fragment;
        this.data = data;
    }

    @Override
    public void completed(BaseDownloadTask task) {
        // Forces progress to 100 before installing.
        fragment.updateUpgradeProgress(100, data);
        // The cast requires fragment.activity to be a MainActivity when the download completes;
        // otherwise a ClassCastException is thrown after progress already shows 100.
        CommonUtils.installApk((MainActivity) fragment.activity, task.getPath());
    }

    @Override
    public void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
    }

    @Override
    public void warn(BaseDownloadTask task) {
    }

    @Override
    public void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
    }

    @Override
    public void started(BaseDownloadTask task) {
    }

    @Override
    public void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        // The multiply is done in long so large sizes don't overflow: 5,000,000 of 20,000,000
        // gives 25. An unknown total (0 or less) shows 0 until completed shows 100.
        fragment.updateUpgradeProgress(totalBytes > 0 ? (int) (soFarBytes * 100L / totalBytes) : 0, data);
    }

    @Override
    public void error(BaseDownloadTask task, Throwable ex) {
        // An error leaves the progress display at its last value; nothing here retries or tells
        // the user.
        LogUtil.debug(MessageFormatter.builder("download 文件 err = ").append(ex.toString()).toString());
    }
}
