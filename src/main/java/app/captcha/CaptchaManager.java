/*
 * Drives a two-step Geetest captcha flow against the app's backend. initGeetest must run first: it
 * builds the Geetest helper and its config from default shared preferences and wires a
 * CaptchaListener back to this manager. requestChallenge posts the phone to the register endpoint,
 * and CaptchaSuccessObserver loads the reply into config and opens the captcha. The dialog result
 * comes back to verifyChallenge, which posts challenge, validate and the stored phone to the
 * validate endpoint. CaptchaVerifyObserver then reports through listener, so phone, geetest,
 * config and listener are state shared with those collaborators.
 */
package app.captcha;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.geetest.sdk.GT3ConfigBean;
import com.geetest.sdk.GT3GeetestUtils;
import com.geetest.sdk.utils.GT3ServiceNode;
import com.google.gson.Gson;
import com.orange.rich.R;
import com.orange.rich.app.App;
import com.orange.rich.data.HttpReqData;
import com.orange.rich.data.HttpReqModel;
import com.orange.rich.data.net.req.GtAgainData;
import com.orange.rich.data.net.req.GtData;

import app.net.api.ApiManager;
import app.net.rx.ErrorToastTransformer;
import app.net.rx.HttpTransformer;
import app.presenter.base.ApiPresenter;
import app.util.CommonUtils;
import app.util.ToastUtil;

import io.reactivex.Flowable;

import org.json.JSONException;
import org.json.JSONObject;

public class CaptchaManager extends ApiPresenter {

    /**
     * Tag used by CaptchaListener for every callback log line.
     */
    public String logTag = "GT";
    public Gson gson = new Gson();

    public Context context;
    public GT3GeetestUtils geetest;
    public GT3ConfigBean config;
    /**
     * Read by the listener's button check and by verifyChallenge; requestChallenge's parameter is
     * not stored here, so the caller must assign this field itself.
     */
    public String phone;
    /**
     * May be null, which skips reporting; CaptchaVerifyObserver casts it to PhoneSubmitListener,
     * so it must be of that type.
     */
    public CaptchaResultListener listener;

    /**
     * Receives the captcha result. Callers supply an implementation of PhoneSubmitListener.
     */
    public interface CaptchaResultListener {

        /**
         * Receives 1 after the validate request succeeds and 0 after it fails, as sent by
         * CaptchaVerifyObserver.
         */
        void submitPhone(int number);
    }

    public CaptchaManager(Context context) {
        this.context = context;
    }

    public GT3GeetestUtils getGeetest() {
        return geetest;
    }

    public void initGeetest() {
        geetest = new GT3GeetestUtils(context);

        // 配置bean文件
        config = new GT3ConfigBean();
        // 设置验证模式
        config.setPattern(1);
        // 从偏好设置读取对话框行为、语言和超时配置
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        config.setUnCanceledOnTouchKeyCodeBack(
                preferences.getBoolean("settings_switch_key_back", true)
        );
        config.setCanceledOnTouchOutside(preferences.getBoolean("settings_switch_background", true));
        // With no stored language the config gets null.
        config.setLang(preferences.getString("settings_language", null));
        // Both timeouts are stored as strings and default to "100000" when absent; a stored value
        // that is not an integer makes parseInt throw.
        config.setTimeout(Integer.parseInt(preferences.getString("settings_timeout_load_web",
                "100000")));
        config.setWebviewTimeout(Integer.parseInt(preferences.getString("settings_timeout_h5",
                "100000")));
        config.setGt3ServiceNode(GT3ServiceNode.NODE_CHINA);         // 使用中国服务节点

        // 设置回调监听
        config.setListener(new CaptchaListener(this));

        // 将配置好的GT3ConfigBean配置到GT3GeetestUtils即可
        geetest.init(config);
    }

    /**
     * 向服务器请求challenge，成功后启动极验验证
     */
    public void requestChallenge(String phone) {
        // Offline means only a toast is shown; no request and no captcha.
        if (!CommonUtils.isNetworkAvailable()) {
            ToastUtil.showAtBottom(App.instance.getResources().getString(R.string.link_network_warn));

            return;
        }

        HttpReqModel baseRequest=new HttpReqModel();

        GtData formData=new GtData();
        formData.setMobile(phone);
        HttpReqData request=new HttpReqData(formData);
        baseRequest.setReqData(request);

        Flowable flowable=ApiManager.getInstance().client.apiService.registerGeetest(baseRequest)
                .compose(new HttpTransformer())
                .compose(new ErrorToastTransformer(true));

        CaptchaSuccessObserver observer = new CaptchaSuccessObserver(this);
        flowable.subscribe(observer);
        // The observer is subscribed to the request and also passed to the presenter's own
        // subscribe.
        subscribe(false,observer);
    }

    /**
     * 向二次验证接口请求最终验证结果
     *
     * @param result 二次验证所需要的结果，具体数据结构请查看 api2Json 对象的数据结构
     */
    public void verifyChallenge(String result) {
        try {
            // A malformed result, or one without either key, throws JSONException before any
            // request is built.
            JSONObject jsonObject = new JSONObject(result);
            HttpReqModel baseRequest=new HttpReqModel();

            GtAgainData formData=new GtAgainData();
            formData.setMobile(phone);
            formData.setChallenge(jsonObject.getString("geetest_challenge"));
            formData.setValidate(jsonObject.getString("geetest_validate"));

            HttpReqData request=new HttpReqData(formData);
            baseRequest.setReqData(request);

            Flowable flowable=ApiManager.getInstance().client.apiService.validateGeetest(baseRequest)
                    .compose(new HttpTransformer())
                    .compose(new ErrorToastTransformer(true));

            CaptchaVerifyObserver observer = new CaptchaVerifyObserver(this);
            flowable.subscribe(observer);
            subscribe(false,observer);
        } catch (JSONException e) {
            // On a parse failure only the stack trace is printed; no request is sent and listener
            // is never told.
            e.printStackTrace();
        }
    }
}
