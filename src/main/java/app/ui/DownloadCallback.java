/*
 * Reports an upgrade APK download to the settings screen: progress becomes a percentage,
 * completion shows 100% and starts installing the file, and errors are only logged.
 */
package app.ui;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.orange.rich.data.net.UpgradeAppData;
import com.orange.rich.ui.activity.SettingActivity;

import app.util.CommonUtils;
import app.util.LogUtil;

public class DownloadCallback extends FileDownloadListener {

    public final SettingActivity activity;
    public final UpgradeAppData upgradeData;

    public DownloadCallback(SettingActivity activity, UpgradeAppData upgradeData) {
        this.activity = activity;
        this.upgradeData = upgradeData;
    }

    @Override
    public void blockComplete(BaseDownloadTask task) {
    }

    @Override
    public void warn(BaseDownloadTask task) {

    }

    @Override
    public void completed(BaseDownloadTask task) {
        // Progress percentages are truncated, so 999 of 1000 bytes shows 99; completion sets 100
        // explicitly before installing from the task's path.
        SettingActivity.updateDownloadProgress(activity, 100, upgradeData);
        String path = task.getPath();
        CommonUtils.installApk(activity, path);
    }

    @Override
    public void error(BaseDownloadTask task, Throwable e) {
        // A failure is only logged, and the last progress value stays on screen.
        LogUtil.debug("download 文件 err = " + e.toString());
    }

    @Override
    public void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
    }

    /**
     * The percentage uses a long product because soFarBytes * 100 overflows int past about 21 MB;
     * for example, 512 of 2048 bytes gives 25.
     */
    @Override
    public void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        // 服务器未给出总大小时（totalBytes不大于0）显示0%，完成时再显示100%
        int progress = totalBytes > 0 ? (int) (soFarBytes * 100L / totalBytes) : 0;
        SettingActivity.updateDownloadProgress(activity, progress, upgradeData);
    }

    @Override
    public void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
    }
}
