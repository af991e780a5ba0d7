/*
 * Builds a load-more footer for the refresh layout library on its classic footer base, using its
 * own layout with a title, an arrow and a progress image. The constructor reads sizes, margins,
 * spinner style, drawables, colors and texts from the ClassicsFooter attributes, falling back to
 * class-wide static defaults and then to string resources. After that the layout drives the footer
 * through onStateChanged and onFinish. setNoMoreData switches it into a mode where the title shows
 * the no-more-data text and state changes no longer alter it.
 */
package com.orange.rich.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.orange.rich.R;
import com.scwang.smart.drawable.ProgressDrawable;
import com.scwang.smart.refresh.classics.ArrowDrawable;
import com.scwang.smart.refresh.classics.ClassicsAbstract;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.util.SmartUtil;

public class RichRefreshFooter extends ClassicsAbstract<RichRefreshFooter> implements RefreshFooter {

    /**
     * Class-wide text overrides: when set before a footer is built, each replaces the string
     * resource for a footer whose attributes lack that text; footers already built keep their
     * text.
     */
    public static String defaultPullUpText;
    public static String defaultReleaseUpText;
    public static String defaultLoadingText;
    public static String defaultRefreshingText;
    public static String defaultFinishSuccessText;
    public static String defaultFinishFailText;
    public static String defaultNoMoreDataText;
    /**
     * While true, onStateChanged changes nothing and onFinish skips both the finish text and the
     * hold time.
     */
    public boolean noMoreData = false;

    public String pullUpText;
    public String releaseUpText;
    public String loadingText;
    public String refreshingText;
    public String finishSuccessText;
    public String finishFailText;
    public String noMoreDataText;

    public RichRefreshFooter(Context context) {
        this(context,null);
    }
    public RichRefreshFooter(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        View.inflate(context, R.layout.layout_rich_footer, this);
        // The chained assignments fill the base class's view fields and also keep local copies for
        // the setup below.
        ImageView progressView = mProgressView = findViewById(R.id.img_loading);
        ImageView arrowView = mArrowView = findViewById(R.id.img_footer);
        mTitleText =  findViewById(R.id.img_text);
        // The attribute array must be recycled once read, which happens after the last attribute
        // below.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ClassicsFooter);
        RelativeLayout.LayoutParams flArrowLp = (RelativeLayout.LayoutParams) arrowView.getLayoutParams();
        RelativeLayout.LayoutParams flProgressLp = (RelativeLayout.LayoutParams) progressView.getLayoutParams();
        // Both images share one right margin, 20dp when the attribute is absent.
        flProgressLp.rightMargin = ta.getDimensionPixelSize(R.styleable.ClassicsFooter_srlDrawableMarginRight, SmartUtil.dp2px(20));
        flArrowLp.rightMargin = flProgressLp.rightMargin;
        flArrowLp.width = ta.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableArrowSize, flArrowLp.width);
        flArrowLp.height = ta.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableArrowSize, flArrowLp.height);
        flProgressLp.width = ta.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableProgressSize, flProgressLp.width);
        flProgressLp.height = ta.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableProgressSize, flProgressLp.height);
        // The general size attribute is read last, so when present it overrides the arrow and
        // progress sizes set just above; when absent, each getLayoutDimension call keeps the value
        // already in the params.
        flArrowLp.width = ta.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableSize, flArrowLp.width);
        flArrowLp.height = ta.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableSize, flArrowLp.height);
        flProgressLp.width = ta.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableSize, flProgressLp.width);
        flProgressLp.height = ta.getLayoutDimension(R.styleable.ClassicsFooter_srlDrawableSize, flProgressLp.height);

        mFinishDuration = ta.getInt(R.styleable.ClassicsFooter_srlFinishDuration, mFinishDuration);
        // The attribute holds the spinner style as an index into SpinnerStyle.values; without it,
        // the current style's ordinal maps back to the same style.
        mSpinnerStyle = SpinnerStyle.values[ta.getInt(R.styleable.ClassicsFooter_srlClassicsSpinnerStyle, mSpinnerStyle.ordinal)];


        // An explicit drawable attribute wins; otherwise a gray ArrowDrawable is created only when
        // the layout left the view without an image. The progress image below follows the same
        // rule.
        if (ta.hasValue(R.styleable.ClassicsFooter_srlDrawableArrow)) {
            arrowView.setImageDrawable(ta.getDrawable(R.styleable.ClassicsFooter_srlDrawableArrow));
        } else if (arrowView.getDrawable() == null) {
            mArrowDrawable = new ArrowDrawable();
            mArrowDrawable.setColor(0xff666666);
            arrowView.setImageDrawable(mArrowDrawable);
        }
        if (ta.hasValue(R.styleable.ClassicsFooter_srlDrawableProgress)) {
            progressView.setImageDrawable(ta.getDrawable(R.styleable.ClassicsFooter_srlDrawableProgress));
        } else if (progressView.getDrawable() == null) {
            mProgressDrawable = new ProgressDrawable();
            mProgressDrawable.setColor(0xff666666);
            progressView.setImageDrawable(mProgressDrawable);
        }
        if (ta.hasValue(R.styleable.ClassicsFooter_srlTextSizeTitle)) {
            mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ta.getDimensionPixelSize(R.styleable.ClassicsFooter_srlTextSizeTitle, SmartUtil.dp2px(16)));
        }

        if (ta.hasValue(R.styleable.ClassicsFooter_srlPrimaryColor)) {
            super.setPrimaryColor(ta.getColor(R.styleable.ClassicsFooter_srlPrimaryColor, 0));
        }
        if (ta.hasValue(R.styleable.ClassicsFooter_srlAccentColor)) {
            super.setAccentColor(ta.getColor(R.styleable.ClassicsFooter_srlAccentColor, 0));
        }
        // Each text comes from its attribute, else from the static default, else from a string
        // resource. For example, with no srlTextLoading and defaultLoadingText still null,
        // loadingText comes from srl_footer_loading.
        if (ta.hasValue(R.styleable.ClassicsFooter_srlTextPulling)) {
            pullUpText = ta.getString(R.styleable.ClassicsFooter_srlTextPulling);
        } else {
            pullUpText = defaultPullUpText != null ? defaultPullUpText : context.getString(R.string.srl_footer_pulling);
        }
        if (ta.hasValue(R.styleable.ClassicsFooter_srlTextRelease)) {
            releaseUpText = ta.getString(R.styleable.ClassicsFooter_srlTextRelease);
        } else {
            releaseUpText = defaultReleaseUpText != null ? defaultReleaseUpText : context.getString(R.string.srl_footer_release);
        }
        if (ta.hasValue(R.styleable.ClassicsFooter_srlTextLoading)) {
            loadingText = ta.getString(R.styleable.ClassicsFooter_srlTextLoading);
        } else {
            loadingText = defaultLoadingText != null ? defaultLoadingText : context.getString(R.string.srl_footer_loading);
        }
        if (ta.hasValue(R.styleable.ClassicsFooter_srlTextRefreshing)) {
            refreshingText = ta.getString(R.styleable.ClassicsFooter_srlTextRefreshing);
        } else {
            refreshingText = defaultRefreshingText != null ? defaultRefreshingText : context.getString(R.string.srl_footer_refreshing);
        }
        if (ta.hasValue(R.styleable.ClassicsFooter_srlTextFinish)) {
            finishSuccessText = ta.getString(R.styleable.ClassicsFooter_srlTextFinish);
        } else {
            finishSuccessText = defaultFinishSuccessText != null ? defaultFinishSuccessText : context.getString(R.string.srl_footer_finish);
        }
        if (ta.hasValue(R.styleable.ClassicsFooter_srlTextFailed)) {
            finishFailText = ta.getString(R.styleable.ClassicsFooter_srlTextFailed);
        } else {
            finishFailText = defaultFinishFailText != null ? defaultFinishFailText : context.getString(R.string.srl_footer_failed);
        }
        if (ta.hasValue(R.styleable.ClassicsFooter_srlTextNothing)) {
            noMoreDataText = ta.getString(R.styleable.ClassicsFooter_srlTextNothing);
        } else {
            // Unlike the other texts, the no-more-data text falls back to a literal string rather
            // than a resource.
            noMoreDataText = defaultNoMoreDataText != null ? defaultNoMoreDataText : "别拉了,没有了";
        }

        ta.recycle();

        progressView.animate().setInterpolator(null);
        // In the editor preview the footer shows its loading look, with loading text and the arrow
        // hidden. At runtime it starts in the pull-up look with the progress image hidden.
        mTitleText.setText(isInEditMode() ? loadingText : pullUpText);

        if (isInEditMode()) {
            arrowView.setVisibility(GONE);
        } else {
            progressView.setVisibility(GONE);
        }
    }

    @Override
    @Deprecated
    public void setPrimaryColors(@ColorInt int... colors) {
        // Delegates unchanged to the base class while carrying the deprecation marker.
        super.setPrimaryColors(colors);
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        // The base finish handling runs whether or not data is exhausted; returning 0 then skips
        // the hold time, so the no-more-data title stays as it is.
        super.onFinish(refreshLayout, success);

        if (noMoreData) {
            return 0;
        } else {
            mTitleText.setText(success ? finishSuccessText : finishFailText);
            // mFinishDuration is the srlFinishDuration attribute when given, otherwise the base
            // class value; the layout holds the finish text that long.
            return mFinishDuration;
        }
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // Does nothing when the flag already has the requested value; either way the method
        // returns true.
        if (this.noMoreData != noMoreData) {
            this.mArrowView.setVisibility(noMoreData ? GONE : VISIBLE);
            // The assignment inside the condition stores the new flag and branches on it in one
            // step: true shows the no-more-data text, false restores the pull-up prompt.
            if (this.noMoreData = noMoreData) {
                mTitleText.setText(noMoreDataText);
            } else {
                mTitleText.setText(pullUpText);
            }
            return true;
        }
        return true;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        ImageView arrowView = this.mArrowView;
        // With no more data every state change is ignored, so the text set by setNoMoreData stays
        // visible.
        if (!noMoreData) {
            switch (newState) {
                case None:
                    // None restores the arrow that the loading and refreshing states hid.
                    arrowView.setVisibility(VISIBLE);
                    mTitleText.setText(pullUpText);
                    // The arrow turns to 180 degrees while pulling and back to 0 when release
                    // would load, so it flips as the threshold is crossed.
                    arrowView.animate().rotation(180);
                    break;
                case PullUpToLoad:
                    mTitleText.setText(pullUpText);
                    arrowView.animate().rotation(180);
                    break;
                case Loading:
                case LoadReleased:
                    arrowView.setVisibility(GONE);
                    mTitleText.setText(loadingText);
                    break;
                case ReleaseToLoad:
                    mTitleText.setText(releaseUpText);
                    arrowView.animate().rotation(0);
                    break;
                case Refreshing:
                    mTitleText.setText(refreshingText);
                    arrowView.setVisibility(GONE);
                    break;
            }
        }
    }

}
