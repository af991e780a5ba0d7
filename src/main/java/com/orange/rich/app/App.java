/*
 * Runs process-wide setup once when the application is created. It publishes the instance through
 * two static fields and picks the API base URL. It also tracks activity lifecycles and initialises
 * the downloader, the X5 web kernel, push registration, and the default refresh header and footer.
 */
package com.orange.rich.app;

import android.app.Application;

import com.liulishuo.filedownloader.FileDownloader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.message.PushAgent;

import app.net.monitor.AppUtils;
import f.h.a.init.AppConfig;
import f.h.a.init.PushRegisterCallback;
import f.h.a.init.QbPreInitListener;
import f.h.a.init.RefreshFooterFactory;
import f.h.a.init.RefreshHeaderFactory;

/**
 * 应用入口：全局实例、下载、X5内核、推送、下拉刷新样式
 */
public class App extends Application {
    public static App instance;
    public static App self;

    @Override
    public void onCreate() {
        // Assigned before super.onCreate and the setup below, so code they run, and AppPaths on
        // first load, can already reach App.instance.
        instance = this;
        self = this;
        super.onCreate();

        // the server that ApiClient calls: the rich.baseUrl setting, else the first host
        AppConfig.baseUrl = System.getProperty("rich.baseUrl", AppConfig.Hosts.baseUrls[0]);
        registerActivityLifecycleCallbacks(new AppUtils.ActivityLifecycle());

        FileDownloader.setup(this);

        //x5内核预加载
        QbSdk.initX5Environment(this, new QbPreInitListener(this));

        //推送注册
        PushAgent.getInstance(this).register(new PushRegisterCallback(this));

        //全局下拉刷新头部、上拉加载底部
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new RefreshHeaderFactory());
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new RefreshFooterFactory());
    }
}
