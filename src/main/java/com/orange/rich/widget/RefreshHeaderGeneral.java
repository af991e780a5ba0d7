/*
 * Supplies a pull-down refresh header for the refresh layout library: a title text and an image,
 * inflated from layout_refresh_header, that change as the layout reports state changes.
 * onStateChanged picks the text and image for each state. onFinish shows the result text and tells
 * the layout how long to hold it. The public setters change the color now, or the images that
 * later state changes use.
 */
package com.orange.rich.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.orange.rich.R;
import com.scwang.smart.refresh.layout.api.RefreshComponent;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

import app.web.ui.HeaderBackgroundTarget;

public class RefreshHeaderGeneral extends SimpleComponent implements RefreshComponent, RefreshHeader {

    public String pullDownText = "下拉刷新";
    public String refreshingText = "正在刷新";
    public String loadingText = "正在加载";
    public String releaseToRefreshText = "释放立即刷新";
    public String refreshFinishText = "刷新完成";
    public String refreshFailText = "刷新失败";
    public String releaseToSecondFloorText = "释放进入二楼";
    public ImageView arrowView;
    public TextView titleView;
    /**
     * Static image shown while pulling or when ready to release; setRefreshImageResource also
     * applies it to the view at once.
     */
    public int refreshImageRes=R.mipmap.ic_twolevel;
    /**
     * Animated image loaded through Glide while refreshing; the shown code changes it only through
     * setLoadingRoteWithDraw.
     */
    public int loadingImageRes=R.mipmap.rotate_book_loading;

    public RefreshHeaderGeneral(Context context) {
        super(context, null, 0);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_refresh_header, this);
        titleView = (TextView) view.findViewById(R.id.header_title);
        arrowView = (ImageView) view.findViewById(R.id.header_image);
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        switch (newState) {
            case None:
            case PullDownToRefresh:
                titleView.setText(pullDownText);
                arrowView.setVisibility(View.VISIBLE);
                arrowView.setBackgroundResource(refreshImageRes);
                break;
            case Refreshing:
            case RefreshReleased:
                titleView.setText(refreshingText);
                // Glide loads the image asynchronously into a HeaderBackgroundTarget built from
                // this header and the image view, so the image may change after this method
                // returns.
                Glide.with(this).load(loadingImageRes).into(new HeaderBackgroundTarget(this, arrowView));
                arrowView.setVisibility(View.VISIBLE);
                break;
            case ReleaseToRefresh:
                titleView.setText(releaseToRefreshText);
                arrowView.setBackgroundResource(refreshImageRes);
                arrowView.setVisibility(View.VISIBLE);
                arrowView.clearAnimation();
                break;
            // The two-level and loading states only change the title and leave the image as it
            // was.
            case ReleaseToTwoLevel:
                titleView.setText(releaseToSecondFloorText);
                break;
            case Loading:
                titleView.setText(loadingText);
                break;
        }
    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        arrowView.clearAnimation();
        arrowView.setVisibility(View.GONE);
        titleView.setText(success ? refreshFinishText : refreshFailText);
        // The layout keeps the finish text on screen this many milliseconds, here one second,
        // before the header retracts.
        return 1000;
    }

    /**
     * 基础设置
     */
    public void setTextColor(@ColorInt int color){
        titleView.setTextColor(color);
    }

    /**
     * 设置刷新图片
     */
    public void setRefreshImageResource(int res){
        refreshImageRes=res;
        arrowView.setBackgroundResource(refreshImageRes);
    }

    /**
     * 设置加载中图片
     */
    public void setLoadingRoteWithDraw(int res){
        // Only stored: the new image appears the next time the header enters Refreshing or
        // RefreshReleased, whereas setRefreshImageResource also updates the view now.
        loadingImageRes=res;
    }

}
