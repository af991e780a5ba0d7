/*
 * Runs the ad screen's skip countdown by re-posting msgNext to itself each second, updating the
 * label each time and skipping the ad at zero.
 */
package app.ui;

import android.os.Handler;
import android.os.Message;

import com.orange.rich.ui.activity.AdActivity;

public class AdCountdownHandler extends Handler {
    public final AdActivity activity;

    public AdCountdownHandler(AdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (AdActivity.msgNext == msg.what) {
            activity.word.setText(AdActivity.getCountdown(activity) + "S 跳过 ");
            // Starting at 3, the label reads 3S, 2S, 1S, 0S one second apart, and the 0S tick
            // restores the total and skips the ad.
            if (AdActivity.getCountdown(activity) == 0) {
                AdActivity.setCountdown(activity, AdActivity.getTotalSeconds(activity));
                AdActivity.skipAd(activity);
            } else {
                AdActivity.decrementCountdown(activity);
                sendEmptyMessageDelayed(AdActivity.msgNext, 1000);
            }
        }
    }
}
