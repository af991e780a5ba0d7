/*
 * Base screen for MVP activities that wraps each subclass layout in a shared frame together with a
 * network-error banner and an empty/retry view. onCreate binds views, attaches the presenter to
 * this view, runs initView and then initData, applies status bar styling, and registers with the
 * network receiver and the activity stack. Whether the content or the empty view is shown, and
 * whether the banner is shown, is recomputed from CommonUtils.isNetworkAvailable each time
 * showError, updateErrorLayout or onNetworkChanged runs. onDestroy reverses that setup: it
 * detaches the presenter and disposes its subscriptions, unbinds views, removes the network
 * listener and leaves the stack.
 */
package com.orange.rich.origin;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import app.presenter.base.ActivityActionClickListener;
import app.presenter.base.ApiPresenter;
import app.presenter.base.BaseActivityHolder;
import app.presenter.base.NetErrorClickListener;
import app.mvp.base.BaseView;
import app.mvp.base.Presenter;
import app.util.CommonUtils;
import app.util.LoadingDialog;
import app.net.monitor.NetworkListener;
import app.net.monitor.NetworkReceiver;
import app.activity.ActivityStack;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.immersionbar.ImmersionBar;
import com.orange.rich.R;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Activity基类
 */
public abstract class BaseActivity<P extends Presenter> extends FragmentActivity implements BaseView{


    /**
     * P层 接口
     */
    public P presenter;

    /**
     * Returned by ButterKnife.bind in onCreate and released in onDestroy.
     */
    public Unbinder unbinder;
    /**
     * Created near the end of onCreate, after initView and initData, so showLoading and
     * hideLoading do nothing if they are called from those hooks.
     */
    public LoadingDialog loadingDialog;


    /**
     * 当前要显示的内容（除网络异常MVP页面外的其他界面）
     */
    public View contentView;

    /**
     * 网络错误后显示的界面
     */
    public View emptyView;


    /**
     *  全局提示可用网络布局
     */
    public View errorLayout;

    public TextView retryButton;

    /**
     * Kept so that onDestroy can remove the same listener instance it added to the NetworkReceiver
     * singleton.
     */
    public NetworkListener networkListener;


    /**
     * Set to this at the very start of onCreate and null before then.
     */
    public Context context;


    /**
     * Reloads initial data only when the presenter is an ApiPresenter; a null presenter fails
     * instanceof and is skipped.
     */
    public static void resumePresenter(BaseActivity activity){

        Presenter presenter = activity.presenter;
        if(presenter instanceof ApiPresenter){
            ApiPresenter apiPresenter = (ApiPresenter) presenter;
            apiPresenter.loadInitData();
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = this;

        //沉浸式状态栏
        initImmersion();

        //垂直方向
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        //全局框架
        setContentView(R.layout.activity_base);

        // Only a positive layout id creates the content view, the banner and the empty view; with
        // 0 or less those fields stay null.
        if (getLayoutId() > 0) {

            RelativeLayout contentParent  = findViewById(R.id.content);

            //当前显示的界面
            contentView = LayoutInflater.from(this).inflate(
                    getLayoutId(), null);
            // One MATCH_PARENT params object is shared by the content and empty views, so both
            // fill the same area and replace each other only through visibility.
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            contentView.setLayoutParams(params);
            contentParent.addView(contentView);

            //网络错误后显示的界面
            errorLayout = LayoutInflater.from(this).inflate(
                    R.layout.layout_net_error, null);
            LinearLayout.LayoutParams errorParams = new  LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Replaces WRAP_CONTENT with a fixed height of 120 pixels, and the top margin keeps
            // the banner below the status bar.
            errorParams.height = 120;
            errorParams.setMargins(0, ImmersionBar.getStatusBarHeight(this),0, 0);
            errorLayout.setLayoutParams(errorParams);
            errorLayout.setOnClickListener(new NetErrorClickListener(this));
            contentParent.addView(errorLayout);

            // Gives the banner its starting state from the current connectivity, before any
            // network event arrives.
            updateErrorLayout();

            emptyView = LayoutInflater.from(this).inflate(
                    R.layout.layout_empty, null);
            emptyView.setLayoutParams(params);
            // Starts hidden; the showError call below decides which of the content and empty views
            // is visible.
            emptyView.setVisibility(View.GONE);
            contentParent.addView(emptyView);
            retryButton = emptyView.findViewById(R.id.tv_retry);
            retryButton.setOnClickListener(new ActivityActionClickListener(this));

            showError();
        }


        // Binding comes after the frame and content are attached, so @BindView targets such as
        // statuArea resolve against the full hierarchy.
        unbinder = ButterKnife.bind(this);

        // createPresenter may return null; a non-null presenter is cast to ApiPresenter, so it
        // must be one, or a ClassCastException is thrown.
        presenter = createPresenter();
        if (presenter != null) {
            ApiPresenter apiPresenter = (ApiPresenter) presenter;
            apiPresenter.view = this;

        }

        // Runs after binding and presenter attachment, so both are ready inside initView and
        // initData.
        initView(savedInstanceState);
        initData();

        // Dark status bar text is the default, and initStatusBar runs after binding because
        // applyStatusBarMode touches statuArea.
        applyStatusBarFont(MODE_DARK);
        initStatusBar();


        networkListener = new BaseActivityHolder(this);
        NetworkReceiver.getInstance().addListener(networkListener);

        loadingDialog = new LoadingDialog(context);


        // Pushed last, once setup has finished, and removed again in onDestroy.
        ActivityStack.getInstance().pushActivity(this);
    }

    @Override
    public void showLoading() {
        if (loadingDialog != null) {
            loadingDialog.showDialog();
        }
    }

    @Override
    public void hideLoading() {
        if(loadingDialog != null){
            loadingDialog.dismissDialog();
        }
    }

    @Override
    public void showError() {
        if (!needNetworkCheck()) {
            return;
        }
        // Online shows contentView and hides emptyView; offline is the reverse, with emptyView
        // VISIBLE and contentView GONE.
        View currentShow = CommonUtils.isNetworkAvailable() ? contentView : emptyView;
        View goneView = currentShow == contentView ? emptyView : contentView;
        currentShow.setVisibility(View.VISIBLE);
        goneView.setVisibility(View.GONE);
    }

    /**
     * 沉浸式状态栏（尽量放在onCreate）
     */
    public void initImmersion() {

    }

    /**
     * 设置布局Id
     */
    public abstract int getLayoutId();

    /**
     * 在view中初始化界面
     */
    public abstract void initView(@Nullable Bundle savedInstanceState);

    /**
     * 创建需要的Presenter对象
     *
     * @return 子类不需要则 return null;
     */
    public abstract P createPresenter();


    /**
     * 初始化状态栏
     */
    public void initStatusBar(){
        // The default title-bar mode keeps the status area view visible; subclasses can override
        // this to pass MODE_FULL_SCREEN instead.
        applyStatusBarMode(MODE_TITLE_BAR);

    }

    /**
     * 初始化数据
     */
    public abstract void initData();

    public void onRetry(){

    }

    /**
     * 需要网络检查， 返回false则不进行网络检查， 由子类自行控制
     */
    public boolean needNetworkCheck() {
        return true;
    }

    /**
     * The font pair and the layout pair share the values 1 and 2, so a value only has meaning in
     * the method it is passed to.
     */
    public static int MODE_LIGHT = 1;
    public static int MODE_DARK = 2;

    public static int MODE_FULL_SCREEN = 1;
    public static int MODE_TITLE_BAR = 2;


    @BindView(R.id.base_status_area)
    public View statuArea;

    /**
     * 应用状态栏模式
     */
    public void applyStatusBarMode(int mode){

        // Full screen uses a plain ImmersionBar init and hides the status area, while title bar
        // mode pads base_status_area under the status bar and shows it. Any other value changes
        // nothing.
        if(mode == MODE_FULL_SCREEN){
            ImmersionBar.with(BaseActivity.this).init();
            statuArea.setVisibility(View.GONE);

        }else if(mode == MODE_TITLE_BAR){
            ImmersionBar.with(BaseActivity.this).titleBar(R.id.base_status_area).init();
            statuArea.setVisibility(View.VISIBLE);
        }
    }

    /**
     *  应用状态栏字体颜色
     */
    public void applyStatusBarFont(int mode){
        // Any value other than MODE_LIGHT counts as dark, e.g. 2 or an unknown 5; dark text is
        // skipped on devices without support for it.
        boolean isDark = mode != MODE_LIGHT;
        if(isDark){
            if(!ImmersionBar.isSupportStatusBarDarkFont()){
                //不支持
                return;
            }
            ImmersionBar.with(BaseActivity.this).statusBarDarkFont(true).init();
        }else {
            ImmersionBar.with(BaseActivity.this).statusBarDarkFont(false).init();
        }
    }


    @Override
    public void onResume() {
        super.onResume();

        // Marks this activity as current each time it returns to the foreground.
        ActivityStack.getInstance().setCurrentActivity(this);
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    @Override
    public void onDestroy() {
        // The view is detached before the subscriptions are disposed, so late presenter callbacks
        // find a null view; the loading dialog is closed through the old reference first.
        if(presenter != null) {
            ApiPresenter apiPresenter = (ApiPresenter) presenter;
            BaseView view = apiPresenter.view;
            apiPresenter.view = null;
            if (view != null) {
                view.hideLoading();
            }
            CompositeDisposable disposables = apiPresenter.disposables;
            if (disposables != null) {
                disposables.dispose();
            }
        }

        if (unbinder != null) {
            unbinder.unbind();
        }


        if (networkListener != null) {
            NetworkReceiver.getInstance().removeListener(networkListener);
        }

        super.onDestroy();
        // The stack entry is removed only after the framework's onDestroy has run.
        ActivityStack.getInstance().removeActivity(this);
    }



    public void updateErrorLayout() {
        // Offline gives VISIBLE and online gives GONE; errorLayout exists only when onCreate saw a
        // positive layout id.
        int visibility = CommonUtils.isNetworkAvailable() ? View.GONE : View.VISIBLE;
        errorLayout.setVisibility(visibility);
    }

    /**
     * 网络变化时更新网络提示
     */
    public void onNetworkChanged() {
        updateErrorLayout();
    }


}
