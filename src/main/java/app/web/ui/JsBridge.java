/*
 * Exposes methods to page JavaScript in an X5WebView through @JavascriptInterface: the page can
 * close the top screen, open other H5 pages or main-app tabs, start a phone call, read the user
 * number or a token, and send analytics events. These calls arrive on a WebView background thread,
 * so reading the URL and dialing are moved onto the Handler built in the constructor. Inputs come
 * as JSON strings, and malformed JSON is caught and printed rather than thrown back to the page.
 * Navigation targets ActivityStack's current or top activity.
 */
package app.web.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import app.activity.ActivityStack;
import app.util.AnalyticsHelper;
import app.util.CommonUtils;
import app.util.LogUtil;

import core.config.store.ConfigStore;

import com.google.gson.Gson;
import com.orange.rich.ui.WebViewActivity;
import com.orange.rich.ui.activity.MainActivity;
import com.orange.rich.widget.X5WebView;

import java.util.HashMap;
import java.util.concurrent.FutureTask;

import org.json.JSONException;
import org.json.JSONObject;

public class JsBridge {
    /**
     * Bound to the Looper of the thread that builds the bridge; getToken and callPhone rely on
     * that being the main thread.
     */
    public Handler handler;
    public final X5WebView webView;

    public JsBridge(Context context,X5WebView webView){
        handler = new Handler();
        this.webView = webView;
        Activity activity = (Activity)context;
    }

    /**
     * h5请求app关闭h5窗口
     */
    @JavascriptInterface
    public void closeWeb(){
        // Ignores a repeat call that CommonUtils.isFastClick reports as too quick.
        if(!CommonUtils.isFastClick()){
            ActivityStack.getInstance().finishTopActivity();
        }

    }

    /**
     * h5请求app获取token，只给token认证host的页面
     */
    @JavascriptInterface
    public String getToken(){
        // WebView只能在主线程读取当前页面地址
        FutureTask<String> pageUrl = new FutureTask<>(webView::getUrl);
        // Already on the handler's thread, the task runs inline, because posting it and then
        // blocking on get would wait on itself forever.
        if (Looper.myLooper() == handler.getLooper()) {
            pageUrl.run();
        } else {
            handler.post(pageUrl);
        }
        String token = "";
        try {
            // get blocks this JavaScript thread until the main thread has read the URL; only token
            // URLs receive the stored token, and all others get an empty string.
            if (CommonUtils.isTokenUrl(pageUrl.get())) {
                token = ConfigStore.getString("token","");
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        JSONObject token_jso = new JSONObject();
        try {
            token_jso.put("token",token);
        }catch (JSONException e){
            e.printStackTrace();
        }
        // Always a JSON object, e.g. {"token":"abc"} or {"token":""}.
        return token_jso.toString();
    }

    @JavascriptInterface
    public void refreshPage(){
    }

    /**
     * h5请求app跳转到其他h5页面
     */
    @JavascriptInterface
    public void openNewPage(String info){
        try {
            JSONObject data = new JSONObject(info);
            // Both isWeb and path are required; a missing key throws JSONException, and the call
            // is dropped after logging.
            String isWeb = data.getString("isWeb");
            String path = data.getString("path");
            // Only isWeb "1" is handled, and any other value does nothing.
            if(isWeb.equals("1")){
                Activity activity = ActivityStack.getInstance().getCurrentActivity();
                if(data.has("returnUpdate")){
                    String updateParam = data.getString("returnUpdate");
                    if(!TextUtils.isEmpty(updateParam) && updateParam.equals("1")){
                        // The request code depends on the current screen, 100 for MainActivity,
                        // 101 for WebViewActivity and 0 otherwise, and the result returns to that
                        // activity.
                        int startActivityCode = 0;
                        if(activity instanceof MainActivity){
                            startActivityCode = 100;
                        }else if(activity instanceof WebViewActivity){
                            startActivityCode = 101;
                        }else {
                            startActivityCode = 0;
                        }
                        // An empty path stops only this returnUpdate branch; without returnUpdate
                        // "1", an empty path still goes to openH5.
                        if(TextUtils.isEmpty(path)){
                            LogUtil.info("链接为空的");
                            return;
                        }
                        Intent intent = CommonUtils.buildH5Intent(path);
                        ActivityStack.getInstance().getCurrentActivity().startActivityForResult(intent,startActivityCode);
                        return;

                    }
                }
                // A plain open with no result request, used when returnUpdate is absent or not
                // "1".
                CommonUtils.openH5(path);
            }
        }catch (Exception e){
            LogUtil.debug("open h5 e = " + e.toString());
            e.printStackTrace();
        }

    }

    /**
     * h5请求app打开打电话页面
     */
    @JavascriptInterface
    public void callPhone(String object){
        // Posted to the handler because starting the dialer touches an Activity; PhoneCallTask
        // parses the JSON on that thread.
        handler.post(new PhoneCallTask(this,object));
    }

    /**
     * h5请求app获取用户信息
     */
    @JavascriptInterface
    public String getInfomation(){
        // A missing user number yields {"userNo":""}.
        String userNo = ConfigStore.getString("user_no","");
        JSONObject data = new JSONObject();
        try {
            data.put("userNo",userNo);
        }catch (JSONException e){
            e.printStackTrace();
        }
        return data.toString();
    }

    /**
     * h5请求app跳转到主界面的一级页面
     */
    @JavascriptInterface
    public void toFirstLevelPage(String object){
        try {
            JSONObject data = new JSONObject(object);
            // Without a tag nothing happens.
            if(data.has("tag")){
                String tag = data.getString("tag");
                String tabIndex = "";
                // For tag "rich", tabIndex is forwarded if present; tag "web" opens url as H5 and
                // returns; any other tag goes to MainActivity with an empty tabIndex. For example,
                // {"tag":"rich","tabIndex":"2"} starts MainActivity with first_page_p "rich" and
                // first_page_tag_with_p "2".
                if("rich".equals(tag)){
                    if(data.has("tabIndex")){
                        tabIndex = data.getString("tabIndex");
                    }
                }else if("web".equals(tag)){//start一个链接打开新webactivity
                    if(data.has("url")){
                        CommonUtils.openH5(data.getString("url"));
                    }
                    return;
                }
                Activity activity = ActivityStack.getInstance().getCurrentActivity();
                Intent intent = new Intent(activity, MainActivity.class);
                intent.putExtra("first_page_p", tag);
                intent.putExtra("first_page_tag_with_p", tabIndex);
                activity.startActivity(intent);
            }
        }catch (JSONException e){
            e.printStackTrace();
        }

    }

    /**
     * h5发送行为统计 各种事件
     */
    @JavascriptInterface
    public void addBuried(String param){
        try {
            Gson gson = new Gson();
            JSONObject data = new JSONObject(param);
            // Both eventID and attributes are required, otherwise the event is silently dropped.
            if (!data.has("eventID") || !data.has("attributes")){
                return;
            }
            String event_id = data.getString("eventID");
            String attributes = data.getString("attributes");
            // An empty attributes string becomes "{}", so Gson yields an empty map rather than
            // null.
            attributes = TextUtils.isEmpty(attributes)?"{}":attributes;
            // attributes must be a JSON object string; MapTypeToken supplies the
            // HashMap<String,String> target type.
            HashMap<String,String> map = gson.fromJson(attributes,new MapTypeToken(this).getType());
            // needUserId "1" adds the stored user number under Um_Key_UserID.
            if(data.has("needUserId") && "1".equals(data.getString("needUserId")) && map != null){
                map.put("Um_Key_UserID", ConfigStore.getString("user_no",""));
            }
            AnalyticsHelper.reportEvent(ActivityStack.getInstance().getCurrentActivity(),event_id,map);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
