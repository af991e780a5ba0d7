/*
 * Runs the launch screen. initView requests storage read permission and passes the result to a
 * StartSubscriber, and startConfiguration asks the AdPresenter to load initialisation data. A
 * successful load calls onLoginInit, which loads the launch ads; showStartAds or onLoginFailed
 * then call redirect, which picks the next screen and finishes this one. The handler is exposed
 * through getHandler and emptied in onDestroy.
 */
package com.orange.rich.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.orange.rich.R;
import com.orange.rich.data.general.AdData;
import com.orange.rich.data.net.req.LoginInitData;
import com.orange.rich.origin.BaseActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;

import app.login.AdPresenter;
import app.mvp.view.StartPresenter;
import app.mvp.view.StartView;
import app.ui.StartSubscriber;

import core.config.store.ConfigStore;

import java.util.ArrayList;
import java.util.List;

/**
 * 启动页：申请权限后加载初始化数据和启动广告，首次启动进入引导页，有启动广告进入广告页，否则按登录状态进入首页或登录页
 */
public class StartActivity extends BaseActivity<StartPresenter> implements StartView {

    /**
     * Bound to the looper of the thread that builds the activity, and its pending work is dropped
     * in onDestroy.
     */
    public Handler handler = new Handler();

    public static Handler getHandler(StartActivity activity) {
        return activity.handler;
    }

    /**
     * 加载初始化数据，完成后再加载启动广告
     */
    public static void startConfiguration(StartActivity activity) {
        ((AdPresenter) activity.presenter).loadInitData(activity);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_start;
    }

    @Override
    public StartPresenter createPresenter() {
        // Must stay an AdPresenter, because startConfiguration and onLoginInit cast presenter to
        // it.
        return new AdPresenter();
    }

    @Override
    public boolean needNetworkCheck() {
        return false;
    }

    @Override
    public void initStatusBar() {
        applyStatusBarMode(MODE_FULL_SCREEN);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // 无论是否授权都会继续启动流程
        new RxPermissions(this).request(Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new StartSubscriber(this));
    }

    @Override
    public void initData() {
    }

    @Override
    public void onLoginInit(LoginInitData data) {
        ((AdPresenter) presenter).loadAds();
    }

    @Override
    public void onLoginFailed() {
        // A failed initialisation load still leaves this screen, and passing null means no ad page
        // is chosen.
        redirect(null);
    }

    @Override
    public void showStartAds(List<AdData> list) {
        redirect(list);
    }

    public final void redirect(List<AdData> adDataList) {
        // The first-launch check comes before ads and login: the guide opens whenever first_start
        // is empty or absent, even if ads were loaded.
        if (TextUtils.isEmpty(ConfigStore.getKeptString("first_start", ""))) {
            // 首次启动
            ConfigStore.putKept("first_start", "1");
            startActivity(new Intent(this, GuideActivity.class));
        } else if (adDataList != null && adDataList.size() > 0) {
            // The list is copied into an ArrayList and passed as a Serializable extra under
            // enter_ad_data.
            startActivity(new Intent(this, AdActivity.class).putExtra("enter_ad_data", new ArrayList<>(adDataList)));
        } else {
            // Without ads, a stored token leads to MainActivity, and an empty or absent one leads
            // to LoginActivity.
            startActivity(TextUtils.isEmpty(ConfigStore.getString("token", "")) ? new Intent(this, LoginActivity.class) : new Intent(this, MainActivity.class));
        }
        // Runs after each of the three branches, so this screen always closes once it redirects.
        finish();
    }

    @Override
    public void onDestroy() {
        // A null token matches everything, so all pending callbacks and messages are removed and
        // nothing posted to the handler runs after destruction.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
