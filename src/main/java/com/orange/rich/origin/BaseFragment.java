/*
 * Base fragment for MVP screens. onCreateView builds a shared frame holding the subclass layout
 * and an empty/retry view, onActivityCreated binds views, attaches the presenter and calls
 * initData, and onDestroyView detaches the presenter and disposes its subscriptions. Page data is
 * loaded lazily through lazyLoad at most once per created view, triggered from onResume or onShow
 * and guarded by dataLoaded. showError also refreshes the host BaseActivity's network banner
 * before it chooses between the content and empty views.
 */
package com.orange.rich.origin;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.presenter.base.ApiPresenter;
import app.presenter.base.FragmentActionClickListener;
import app.mvp.base.BaseView;
import app.mvp.base.Presenter;
import app.util.CommonUtils;
import app.util.LoadingDialog;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.orange.rich.R;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Fragment基类
 */
public abstract class BaseFragment<P extends Presenter> extends Fragment implements BaseView {
    public P presenter;

    public Unbinder unbinder;
    public View rootView;
    /**
     * Read through isNeedNetworkCheck; false makes showError only refresh the activity banner.
     */
    public boolean needNetworkCheck = true;
    /**
     * True once lazyLoad has run for the current view; onDestroyView clears it so a recreated view
     * loads again.
     */
    public boolean dataLoaded;

    public View contentView;
    public View emptyView;

    public TextView errorText;
    public LoadingDialog loadingDialog;


    /**
     * Reloads initial data only for an ApiPresenter; a null presenter fails instanceof and is
     * skipped.
     */
    public static void resumePresenter(BaseFragment fragment){
        Presenter presenter = fragment.presenter;
        if(presenter instanceof ApiPresenter){
            ApiPresenter apiPresenter = (ApiPresenter) presenter;
            apiPresenter.loadInitData();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast requires the host context to be an Activity; this reference inflates the
        // layouts and builds the loading dialog.
        activity = (Activity) context;
    }

    public Activity activity;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflated without a parent, so no layout params from a container are applied to the frame
        // root.
        rootView = inflater.inflate(R.layout.fragment_base, null);
        RelativeLayout contentParent = rootView.findViewById(R.id.content);

        // A non-positive layout id leaves contentView and emptyView null.
        if (getLayoutId() > 0) {

            //当前显示的界面
            contentView = LayoutInflater.from(activity).inflate(
                    getLayoutId(), null);
            // Both views share MATCH_PARENT params so they occupy the same area and swap only by
            // visibility.
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            contentView.setLayoutParams(params);
            contentParent.addView(contentView);

            emptyView = LayoutInflater.from(activity).inflate(
                    R.layout.layout_empty, null);
            emptyView.setLayoutParams(params);
            emptyView.setVisibility(View.GONE);
            contentParent.addView(emptyView);

            errorText= emptyView.findViewById(R.id.tv_retry);
            errorText.setOnClickListener(new FragmentActionClickListener(this));

        }

        // Created for every view, even when no content layout was inflated.
        loadingDialog=new LoadingDialog(activity);

        showError();


        return rootView;
    }




    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Binding happens here, after onCreateView has returned rootView, so @BindView fields
        // resolve against the built frame.
        unbinder = ButterKnife.bind(this, rootView);

        // A non-null presenter is cast to ApiPresenter, so it must be one, or a ClassCastException
        // is thrown.
        presenter = createPresenter();
        if (presenter != null) {
            ApiPresenter apiPresenter = (ApiPresenter) presenter;
            apiPresenter.view = this;

        }

        initData();
    }

    public abstract int getLayoutId();

    public abstract P createPresenter();

    public abstract void initData();

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Reset so that the next view gets a fresh lazyLoad.
        dataLoaded = false;

        if (unbinder != null) {
            unbinder.unbind();
        }
        // The view is detached before the subscriptions are disposed, and the loading dialog is
        // closed through the old reference.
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
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads on the first resume of a visible view. A hidden fragment skips this and loads
        // later through onShow, and a second resume finds dataLoaded true.
        if (!dataLoaded && !isHidden()) {
            lazyLoad();
            dataLoaded = true;
        }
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

    public void lazyLoad() {

    }

    /**
     * 切换显示该Fragment时调用：视图已创建且未加载过数据时加载
     */
    public void onShow() {
        // Requires onCreateView to have run; the flag keeps lazyLoad to one run until
        // onDestroyView clears it.
        if (!dataLoaded && rootView != null) {
            lazyLoad();
            dataLoaded = true;
        }
    }


    @Override
    public void showError() {
        // The activity banner is refreshed even when network checks are off.
        updateActivityErrorLayout();

        if (!isNeedNetworkCheck()) {
            return;
        }
        // Online shows contentView; offline shows emptyView and hides the content.
        View currentShow = CommonUtils.isNetworkAvailable() ? contentView : emptyView;
        View goneView = currentShow == contentView ? emptyView : contentView;
        currentShow.setVisibility(View.VISIBLE);
        goneView.setVisibility(View.GONE);
    }


    /**
     * 更新Activity ErrorLayout
     */
    public void updateActivityErrorLayout() {
        // getActivity is null when detached, and the cast requires the host to be a BaseActivity.
        BaseActivity baseActivity = (BaseActivity) getActivity();
        if (baseActivity != null) {
            baseActivity.updateErrorLayout();
        }
    }

    public boolean isNeedNetworkCheck() {
        return needNetworkCheck;
    }

    public void onRetry() {

    }

    public void showContent() {
        // Forces the content visible whatever the connectivity; both views must exist.
        contentView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
    }

    public void onRefresh() {

    }
}
