package app.ui;

import com.orange.rich.data.net.UpgradeAppData;
import com.orange.rich.ui.activity.SettingActivity;

import app.util.CommonUtils;
import app.util.LogUtil;

public class DownloadCallback extends f.e.a.l_2 {

    public final SettingActivity activity;
    public final UpgradeAppData upgradeData;

    public DownloadCallback(SettingActivity activity, UpgradeAppData upgradeData) {
        this.activity = activity;
        this.upgradeData = upgradeData;
    }

    @Override
    public void b(f.e.a.a_2 task) {
    }

    @Override
    public void c(f.e.a.a_2 task) {

    }

    @Override
    public void a(f.e.a.a_2 task) {
        SettingActivity.updateDownloadProgress(activity, 100, upgradeData);
        f.e.a.d_2 downloadTask = (f.e.a.d_2) task;
        String path = downloadTask.f_3;
        CommonUtils.installApk(activity, path);
    }

    @Override
    public void a(f.e.a.a_2 task, Throwable e) {
        LogUtil.debug("download 文件 err = " + e.toString());
    }

    @Override
    public void b(f.e.a.a_2 task, int soFarBytes, int totalBytes) {
    }

    @Override
    public void c(f.e.a.a_2 task, int soFarBytes, int totalBytes) {
        int progress = soFarBytes * 100 / totalBytes;
        SettingActivity.updateDownloadProgress(activity, progress, upgradeData);
    }

    @Override
    public void a(f.e.a.a_2 task, int soFarBytes, int totalBytes) {
    }
}
