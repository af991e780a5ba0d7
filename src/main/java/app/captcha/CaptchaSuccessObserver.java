/*
 * Handles the register response by turning it into a JSONObject through Gson, storing it as the
 * config's api1 JSON and then opening the captcha with getGeetest; a JSON error only prints a
 * stack trace.
 */
package app.captcha;

import app.net.rx.HttpSubscriber;

import org.json.JSONException;
import org.json.JSONObject;

public class CaptchaSuccessObserver extends HttpSubscriber<Object> {

    public final CaptchaManager manager;

    public CaptchaSuccessObserver(CaptchaManager manager) {
        this.manager = manager;
    }

    @Override
    public void onNext(Object o) {
        try {
            manager.config.setApi1Json(new JSONObject(manager.gson.toJson(o)));
            manager.geetest.getGeetest();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
