/*
 * Shows a single splash ad from the list in the launching intent, runs a countdown through a
 * handler, and then leaves for the login screen when no token is stored or the main screen when
 * one is. Tapping the image opens the ad link in a web view on top of that screen, and tapping the
 * skip text leaves at once. The jumped flag keeps these two exits from both firing.
 */
package com.orange.rich.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orange.rich.R;
import com.orange.rich.data.general.AdData;
import com.orange.rich.origin.BaseActivity;
import com.orange.rich.ui.WebViewActivity;

import app.login.ContentPresenter;
import app.ui.AdCountdownHandler;
import app.util.AnalyticsHelper;
import app.util.CommonUtils;
import app.mvp.view.SplashBaseView;

import core.config.store.ConfigStore;

import java.util.List;

public class AdActivity extends BaseActivity<ContentPresenter> implements SplashBaseView {

    @BindView(R.id.i6)
    public ImageView iv;
    @BindView(R.id.kk)
    public TextView word;

    public int totalSeconds = 3;
    /**
     * Starts equal to totalSeconds. The static accessors below let the countdown handler read,
     * reset and decrement it.
     */
    public int remainingSeconds = totalSeconds;

    /**
     * Message code sent to the handler to start the countdown.
     */
    public static int msgNext = 1;

    public AdData adData;
    public Handler handler = new AdCountdownHandler(this);
    /**
     * Stays 0 until the ad image opens its link. Once it is 1, skipToMain does nothing, so a later
     * countdown tick or skip tap cannot start a second screen.
     */
    public int jumped = 0;
    public String linkUrl;

    @Override
    public void initView(Bundle savedInstanceState) {
        // Unchecked cast: the extra must hold a List of AdData or be absent.
        showAds((List<AdData>) getIntent().getSerializableExtra("enter_ad_data"));
    }

    @OnClick({R.id.i6, R.id.kk})
    public void onClick(View v) {
        int id = v.getId();
        if (id != R.id.i6) {
            if (id == R.id.kk) {
                this.skipToMain();
            }
        } else {
            AnalyticsHelper.reportAdClick(context, adData);
            if (!TextUtils.isEmpty(linkUrl)) {
                String linkM = linkUrl;
                this.jumped = 1;

                // An empty stored token sends the user to login; otherwise the user goes to main.
                Intent intent = TextUtils.isEmpty(ConfigStore.get("token", "")) ? new Intent(context, LoginActivity.class) : new Intent(context, MainActivity.class);
                // The web view is the top of the new stack, so backing out of it lands on login or
                // main rather than on the ad.
                startActivities(new Intent[]{intent
                        , new Intent(this, WebViewActivity.class).putExtra("h5_url", linkM)});
                finish();
            }
        }
    }

    // Accessors used by the countdown handler and click listeners.
    public static int getCountdown(AdActivity activity) {
        return activity.remainingSeconds;
    }

    public static int setCountdown(AdActivity activity, int seconds) {
        activity.remainingSeconds = seconds;
        return seconds;
    }

    public static int decrementCountdown(AdActivity activity) {
        // Post-decrement returns the old value: with 3 left it returns 3 and leaves 2.
        return activity.remainingSeconds--;
    }

    public static int getTotalSeconds(AdActivity activity) {
        return activity.totalSeconds;
    }

    public static void skipAd(AdActivity activity) {
        activity.skipToMain();
    }

    public void showAds(List<AdData> data) {
        // Only the first ad is used. With a null or empty list nothing is shown, but the countdown
        // still starts below.
        if (data != null && data.size() > 0) {
            adData = data.get(0);
            CommonUtils.loadImageWithPlaceholders(data.get(0).getHighPhoto(), iv, R.drawable.du, R.drawable.du);
            linkUrl = data.get(0).getLinkUrl();
        }
        handler.sendEmptyMessage(msgNext);
    }

    @Override
    public void onDestroy() {
        if (handler != null) {
            // Drops pending countdown messages so none reaches this activity after it is
            // destroyed.
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.a1;
    }

    @Override
    public ContentPresenter createPresenter() {
        return new ContentPresenter();
    }

    @Override
    public void initData() {
    }

    @Override
    public boolean needNetworkCheck() {
        return false;
    }

    public final void skipToMain() {
        if (jumped == 0) {
            startActivity(TextUtils.isEmpty(ConfigStore.get("token", "")) ? new Intent(context, LoginActivity.class) : new Intent(context, MainActivity.class));
            finish();
        }
    }
}
