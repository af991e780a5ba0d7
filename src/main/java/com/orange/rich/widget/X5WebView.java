/*
 * Subclasses the SDK's WebView with a preset configuration, a debug overlay and a tap filter. The
 * constructor that takes attributes, which inflation from XML calls, turns on scripts, zoom, wide
 * viewport, DOM storage, app cache, geolocation and file access, and turns caching off. The
 * context-only constructor sets just a background color. drawChild paints process and device
 * details over each child unless AppConfig.sdkType is 2, and onTouchEvent swallows presses that
 * follow the previous one too closely.
 */
package com.orange.rich.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.os.Process;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import f.h.a.init.AppConfig;

@SuppressLint("SetJavaScriptEnabled")
public class X5WebView extends WebView {
    public X5WebView(Context context) {
        super(context, null, 0, false);
        setBackgroundColor(85621);
    }

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs, 0, false);
        this.setVerticalScrollBarEnabled(false);
        this.setHorizontalFadingEdgeEnabled(false);
        WebSettings webSetting = this.getSettings();
        //支持Js
        webSetting.setJavaScriptEnabled(true);
        //是否允许通过 Javascript 打开新窗口。
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        //是否允许 WebView 使用 File 协议
        webSetting.setAllowFileAccess(true);
        //设置是否使用 WebView 推荐使用的窄列布局
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);


//支持缩放
        webSetting.setSupportZoom(true);
//此属性设置为 true 将为缩放控件作出响应。

        webSetting.setBuiltInZoomControls(true);
//启用宽视口支持
        webSetting.setUseWideViewPort(true);

//启动应用缓存
        webSetting.setAppCacheEnabled(true);
//启用DOM存储
        webSetting.setDomStorageEnabled(true);
        // 启用定位
        webSetting.setGeolocationEnabled(true);
        //设置APP缓存的最大尺寸
        webSetting.setAppCacheMaxSize(Long.MAX_VALUE);
        // 插件按需启用
        webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);
        // 设置缓存模式

        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);

//WebView 的浏览控制，
        this.canGoBack();
//WebView 的浏览控制，
        this.canGoForward();
//缩放控制显示
        //是否显示页面缩放按钮
        webSetting.setDisplayZoomControls(false);


        //如果为 true ，启用 WebView 概述加载模式。
        webSetting.setLoadWithOverviewMode(true);

        //打开本地存储提供JS调用
        webSetting.setDomStorageEnabled(true);
        webSetting.setDefaultTextEncodingName("UTF-8");
        webSetting.setAllowContentAccess(true); // 是否可访问Content Provider的资源
        webSetting.setAllowFileAccess(true);    // 是否可访问本地文件
        // 是否允许通过file url加载的Javascript读取本地文件
        webSetting.setAllowFileAccessFromFileURLs(false);
        // 是否允许通过file url加载的Javascript读取全部资源(包括文件,http,https)
        webSetting.setAllowUniversalAccessFromFileURLs(false);

        // Clickability is set on the view returned by getView rather than on this object.
        View webView=this.getView();
        webView.setClickable(true);
    }



    /**
     * Returns true for every long click it receives, marking it handled.
     */
    @Override
    public boolean onLongClick(View v) {return true;}

    //在 WebView 上绘制调试信息
    @Override
    public boolean drawChild(Canvas canvas, View child, long drawingTime) {
        boolean ret = super.drawChild(canvas, child, drawingTime);
        // When AppConfig.sdkType equals 2, the child is drawn without the overlay.
        if(AppConfig.sdkType== 2){
            return ret;
        }
        // The canvas state is saved before the overlay text and restored after it.
        canvas.save();
        Paint paint = new Paint();
        paint.setColor(0x7FFF0000);
        paint.setTextSize(24);
        paint.setAntiAlias(true);
        // The second line names the engine: the X5 core version when the SDK extension is present,
        // otherwise Sys Core. The five lines sit at x 10 and y 50 to 250, 50 apart, in 24px
        // translucent red.
        if (getX5WebViewExtension() != null) {

            canvas.drawText(this.getContext().getPackageName() + "-pid:"
                    + Process.myPid(), 10, 50, paint);
            canvas.drawText(
                    "X5  Core:" + QbSdk.getTbsVersion(this.getContext()), 10,
                    100, paint);
        } else {
            canvas.drawText(this.getContext().getPackageName() + "-pid:"
                    + Process.myPid(), 10, 50, paint);
            canvas.drawText("Sys Core", 10, 100, paint);
        }
        canvas.drawText(Build.MANUFACTURER, 10, 150, paint);
        canvas.drawText(Build.MODEL, 10, 200, paint);
        canvas.drawText(Build.VERSION.RELEASE, 10, 250, paint);

        canvas.restore();
        return ret;
    }

    /**
     * Time of the last ACTION_DOWN in wall-clock milliseconds; 0 until the first press.
     */
    public long lastTouchTime =0;
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            long currentTimeMillis = System.currentTimeMillis();
            // 300ms 内的再次按下直接消费
            if (currentTimeMillis - lastTouchTime < 300) {
                lastTouchTime = currentTimeMillis;
                return true;
            }
            lastTouchTime = currentTimeMillis;
        }
        return super.onTouchEvent(event);
    }

}
