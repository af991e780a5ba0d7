package app.ui.listener;

import com.orange.rich.data.net.UpgradeAppData;
import com.orange.rich.fragment.MainPageFragment;
import com.orange.rich.ui.activity.MainActivity;

import app.util.CommonUtils;
import app.util.LogUtil;
import common.text.MessageFormatter;

public class ApkDownloadListener extends f.e.a.l_2 {
    public final MainPageFragment fragment;
    public final UpgradeAppData data;

    public ApkDownloadListener(MainPageFragment fragment, UpgradeAppData data) {
        this.fragment = fragment;
        this.data = data;
    }

    @Override
    public void a(f.e.a.a_2 task) {
        // Forces progress to 100 before installing. The cast requires the task to be a d_2, or it
        // throws.
        MainPageFragment.updateDownloadProgress(fragment, 100, data);
        CommonUtils.installApk((MainActivity) MainPageFragment.getMainActivity(fragment), ((f.e.a.d_2)task).f_3);
    }

    @Override
    public void a(f.e.a.a_2 task, int soFarBytes, int totalBytes) {
    }

    @Override
    public void c(f.e.a.a_2 task) {
    }

    @Override
    public void b(f.e.a.a_2 task, int soFarBytes, int totalBytes) {
    }

    @Override
    public void b(f.e.a.a_2 task) {
    }

    @Override
    public void c(f.e.a.a_2 task, int soFarBytes, int totalBytes) {
        // The multiply is done in long so large sizes don't overflow: 5,000,000 of 20,000,000
        // gives 25. A totalBytes of 0 throws.
        MainPageFragment.updateDownloadProgress(fragment, (int) (soFarBytes * 100L / totalBytes), data);
    }

    @Override
    public void a(f.e.a.a_2 task, Throwable ex) {
        // Errors are only logged; the progress shown is left where it stopped.
        LogUtil.debug(MessageFormatter.builder("download 文件 err = ").append(ex.toString()).toString());
    }
}
