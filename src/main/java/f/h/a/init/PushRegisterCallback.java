/*
 * Stores the push device token returned by registration under deviceToken in ConfigStore. On
 * failure it stores an empty string instead, replacing any earlier token.
 */
package f.h.a.init;

import android.util.Log;

import com.orange.rich.app.App;
import com.umeng.message.IUmengRegisterCallback;

import app.util.LogUtil;
import core.config.store.ConfigStore;

public class PushRegisterCallback implements IUmengRegisterCallback {
    public PushRegisterCallback(App app) {

    }

    @Override
    public void onSuccess(String deviceToken) {
        // The full token goes to the debug log.
        LogUtil.debug("detoken = " + deviceToken);

        ConfigStore.putKept("deviceToken", deviceToken);
    }

    @Override
    public void onFailure(String code, String message) {
        // 日志
        Log.i("eee", "aa = " + code + "----------------s1 = " + message);

        // Both the failure code and the message are only logged; the empty value overwrites any
        // previously saved token.
        ConfigStore.putKept("deviceToken", "");
    }
}
