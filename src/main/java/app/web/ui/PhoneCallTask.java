/*
 * Runnable that JsBridge.callPhone posts to its Handler; when run, it reads phoneNum from the
 * stored JSON and has CommonUtils.callPhone dial it from the current activity.
 */
package app.web.ui;

import android.app.Activity;

import app.activity.ActivityStack;
import app.util.CommonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class PhoneCallTask implements Runnable {

    public final String json;

    public PhoneCallTask(JsBridge jsBridge, String json) {
        this.json = json;
    }

    @Override
    public void run() {
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        try {
            // A missing phoneNum or bad JSON throws JSONException, which is printed, and no call
            // is made.
            CommonUtils.callPhone(activity, (new JSONObject(this.json)).getString("phoneNum"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


}
