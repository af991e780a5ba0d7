/*
 * Drives the settings screen: onClick routes each tapped row by view id to closing the screen,
 * opening the nickname screen, opening a stored web address, or asking the SettingPresenter to
 * check for an upgrade or to log out. The presenter answers through showUpgradeInfo and onLogout.
 * downloadUpgradeApk shows the progress dialog at 0 and starts the download, and
 * updateDownloadProgress refreshes it as progress arrives. progressDialog and installButton are
 * created together on the first progress update and then reused, so both static helpers work on
 * state kept in the activity instance.
 */
package com.orange.rich.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.liulishuo.filedownloader.FileDownloader;
import com.liys.dialoglib.LDialog;
import com.orange.rich.R;
import com.orange.rich.app.App;
import com.orange.rich.data.net.UpgradeAppData;
import com.orange.rich.origin.BaseActivity;
import com.orange.rich.widget.CommonGroupView;
import com.orange.rich.widget.CutomizedProBar;

import app.login.SettingPresenter;
import app.mvp.view.UpgradeCheckPresenter;
import app.mvp.view.UpgradeCheckView;
import app.ui.DownloadCallback;
import app.ui.InstallClickListener;
import app.ui.UpgradeDialogListener;
import app.util.AppPaths;
import app.util.CommonUtils;
import app.util.DismissDialogListener;
import app.util.ToastUtil;

import core.config.store.ConfigStore;

/**
 * 设置页：昵称、关于我们、协议、隐私政策、意见反馈、版本检查与升级、退出登录
 */
public class SettingActivity extends BaseActivity<UpgradeCheckPresenter> implements UpgradeCheckView {

    /**
     * Assigned by SettingActivity_ViewBinding and set back to null in its unbind.
     */
    @BindView(R.id.general_title)
    public View general_title;
    /**
     * The version row: initView writes the version name into its right text, and tapping it starts
     * an upgrade check.
     */
    @BindView(R.id.setting_version)
    public CommonGroupView versionName;

    /**
     * Null until the first updateDownloadProgress call creates it; later calls reuse the same
     * dialog.
     */
    public LDialog progressDialog;
    /**
     * Assigned in the same step as progressDialog, so it is non-null whenever progressDialog is.
     */
    public TextView installButton;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public UpgradeCheckPresenter createPresenter() {
        // Must return the SettingPresenter subtype, because onClick casts presenter to it; any
        // other UpgradeCheckPresenter would make those casts throw ClassCastException.
        return new SettingPresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        TextView center_word = general_title.findViewById(R.id.center_word);
        center_word.setText("设置");
        // Prefixes V to the name from CommonUtils.getVersionName, so a name 2.1.0 shows as V2.1.0.
        versionName.setRightText("V" + CommonUtils.getVersionName(this));
    }

    @Override
    public void initData() {
    }

    @OnClick({R.id.back_click, R.id.setting_nickname, R.id.setting_about, R.id.setting_agreement,
            R.id.setting_privacy, R.id.setting_feedback, R.id.setting_version, R.id.setting_logout})
    public void onClick(View v) {
        // One handler serves every id listed in the annotation, and an id not matched below does
        // nothing.
        int id = v.getId();
        if (id == R.id.back_click) {
            finish();
        } else if (id == R.id.setting_nickname) {
            // Passes the stored nickname to NicknameActivity under the key nik_na, with an empty
            // default when none is stored.
            startActivity(new Intent(this, NicknameActivity.class).putExtra("nik_na", ConfigStore.getString("nik_na", "")));
        } else if (id == R.id.setting_about) {
            // Each of the four web rows reads its address from ConfigStore's kept values under its
            // own key and hands it to CommonUtils.openH5.
            CommonUtils.openH5(ConfigStore.getKeptString("about", ""));
        } else if (id == R.id.setting_agreement) {
            CommonUtils.openH5(ConfigStore.getKeptString("agreement", ""));
        } else if (id == R.id.setting_privacy) {
            CommonUtils.openH5(ConfigStore.getKeptString("privacy_policy", ""));
        } else if (id == R.id.setting_feedback) {
            CommonUtils.openH5(ConfigStore.getKeptString("feedback", ""));
        } else if (id == R.id.setting_version) {
            ((SettingPresenter) presenter).checkUpgrade();
        } else if (id == R.id.setting_logout) {
            ((SettingPresenter) presenter).logout();
        }
    }

    /**
     * 有新版本（下载地址不为空且升级方式为1或2）时弹出升级对话框，否则提示已是最新版本
     */
    @Override
    public void showUpgradeInfo(UpgradeAppData data) {
        // Only ways 1 and 2 offer an upgrade: a non-empty url with way 0 still counts as up to
        // date, and so does way 1 with an empty or null url.
        int type = data.getUpgradeWay();
        if (TextUtils.isEmpty(data.getUrl()) || (type != 1 && type != 2)) {
            ToastUtil.show("已是最新版本");
            return;
        }
        // Sizes come from dimension resources read through App.instance, and the upgrade button
        // gets an UpgradeDialogListener holding this activity and the data.
        LDialog dialog = LDialog.newInstance(this, R.layout.dialog_upgrade)
                .setWidth((int) App.instance.getResources().getDimension(R.dimen.w_dp_560))
                .setHeight((int) App.instance.getResources().getDimension(R.dimen.w_dp_700))
                .setOnClickListener(new UpgradeDialogListener(this, data), R.id.upgrade);
        // The close button only dismisses the dialog, and it is hidden below for way 2.
        dialog.getView(R.id.close).setOnClickListener(new DismissDialogListener(dialog));
        ((TextView) dialog.getView(R.id.title)).setText(data.getAppTitle() == null ? "" : data.getAppTitle());
        ((TextView) dialog.getView(R.id.message)).setText(data.getAppDesc() == null ? "" : data.getAppDesc());
        // 升级方式2为强制升级，不能关闭
        dialog.setVisible(R.id.close, type == 1);
        // With outside taps off and the back key blocked, the close button is the only way out of
        // a way 1 dialog, and a way 2 dialog has no way out except its upgrade button.
        dialog.setCanceledOnTouchOutside(false);
        CommonUtils.blockBackKey(dialog);
        dialog.show();
    }

    /**
     * 退出登录请求完成
     */
    @Override
    public void onLogout() {
        // The local sign-out work is left entirely to CommonUtils.logout.
        CommonUtils.logout();
    }

    /**
     * Static, so it takes the activity explicitly and stores the dialog state on that instance.
     */
    public static void downloadUpgradeApk(SettingActivity activity, UpgradeAppData data) {
        // Showing 0 first creates the progress dialog with its install button disabled before the
        // download reports anything.
        updateDownloadProgress(activity, 0, data);
        // setForceReDownload(true) downloads again even when orange.apk already exists in
        // AppPaths.upgradeDir, and DownloadCallback receives the download events along with the
        // activity and data.
        FileDownloader.getImpl().create(data.getUrl())
                .setPath(AppPaths.upgradeDir + "/orange.apk")
                .setForceReDownload(true)
                .setListener(new DownloadCallback(activity, data))
                .start();
    }

    /**
     * 显示下载进度，下载完成后可点击安装
     */
    public static void updateDownloadProgress(SettingActivity activity, int progress, UpgradeAppData data) {
        // Only the first call builds the dialog and the install button; later calls just update
        // the bar, the label and the button.
        if (activity.progressDialog == null) {
            activity.progressDialog = LDialog.newInstance(activity, R.layout.dialog_upgrade_custom_progress)
                    .setWidth((int) App.instance.getResources().getDimension(R.dimen.w_dp_560))
                    .setHeight((int) App.instance.getResources().getDimension(R.dimen.w_dp_693));
            // Outside taps and the back key are both blocked, so the user cannot cancel the
            // progress dialog by either route.
            activity.progressDialog.setCanceledOnTouchOutside(false);
            CommonUtils.blockBackKey(activity.progressDialog);
            activity.installButton = (TextView) activity.progressDialog.getView(R.id.install_now);
            activity.installButton.setOnClickListener(new InstallClickListener(activity));
            activity.progressDialog.show();
        }
        ((CutomizedProBar) activity.progressDialog.getView(R.id.pb1)).setCurrentCount(progress);
        ((TextView) activity.progressDialog.getView(R.id.left)).setText(progress + "%");
        // Install is enabled only at exactly 100: at 99 it stays disabled with the disabled
        // background, and at 100 it gets the confirm selector. The bar clamps progress to 0 to
        // 100, but the label above shows the raw value.
        activity.installButton.setEnabled(progress == 100);
        activity.installButton.setBackgroundResource(progress == 100 ? R.drawable.selector_btn_conform : R.drawable.shaper_btn_disable);
    }
}
