package com.orange.rich;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import app.activity.ActivityStack;
import app.net.api.ApiService;
import app.net.api.ApiManager;
import app.net.monitor.NetworkReceiver;
import app.ui.toast.ToastManager;
import app.util.AppPaths;
import app.util.CommonUtils;

import butterknife.internal.DebouncingOnClickListener;

import com.orange.rich.data.HttpReqData;
import com.orange.rich.data.HttpReqModel;
import com.orange.rich.data.net.req.GtAgainData;
import com.orange.rich.data.net.req.GtData;
import com.orange.rich.data.net.req.LoginReqData;
import com.orange.rich.data.net.req.LoginVerifyReqWithData;

import core.config.store.ConfigStore;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

import org.junit.Assert;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowStatFs;

import stub.server.StandInServer;

/** Test support: the stand-in server on the port the build hands the app, and waiting for answers. */
public final class StandIn {
    private static StandInServer server;

    private StandIn() {
    }

    public static synchronized StandInServer server() {
        if (server == null) {
            String url = System.getProperty("rich.baseUrl");
            server = StandInServer.start(Integer.parseInt(url.substring(url.lastIndexOf(':') + 1)));
        }
        return server;
    }

    /**
     * Starts the server and makes the app's singletons forget earlier tests (they outlive the Application
     * that each test gets): folders, screens, network listeners, queued toasts and click debounces.
     */
    public static void fresh() throws Exception {
        server();
        File files = RuntimeEnvironment.getApplication().getExternalFilesDir(null);
        AppPaths.navigationDir = new File(files, "navigation").getAbsolutePath();
        AppPaths.upgradeDir = new File(files, "upgrade").getAbsolutePath();
        // the upgrade download checks its folder's free space, which Robolectric gives as none
        ShadowStatFs.registerStats(AppPaths.upgradeDir, 1024, 1024, 1024);
        ActivityStack.getInstance().activities.clear();
        ActivityStack.getInstance().setCurrentActivity(null);
        NetworkReceiver.getListeners(NetworkReceiver.getInstance()).clear();
        ToastManager.getInstance().pendingToasts.clear();
        CommonUtils.lastClickTime = 0;
        // ButterKnife re-enables clicks through a message that Robolectric drops when a test ends
        Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.set(null, true);
    }

    /** Runs the main looper until the condition holds: answers come back on it from background threads. */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Builds the activity that the app started last, as Android would (Robolectric starts none by itself). */
    public static <A extends Activity> A follow(Class<A> type) {
        await(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Assert.assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static HttpReqModel body(Object content) {
        HttpReqModel req = new HttpReqModel();
        req.setReqData(new HttpReqData(content));
        return req;
    }

    /** The value the captcha stand-in computes from a challenge. */
    public static String validate(String challenge) throws Exception {
        byte[] md5 = MessageDigest.getInstance("MD5").digest((challenge + "geetest").getBytes("UTF-8"));
        return String.format("%032x", new BigInteger(1, md5));
    }

    /** Signs a mobile in through the app's own API calls (captcha, SMS, login) and stores the token as the app does. */
    @SuppressWarnings("unchecked")
    public static String signIn(String mobile) throws Exception {
        server();
        ApiService api = ApiManager.getInstance().client.apiService;
        GtData gt = new GtData();
        gt.setMobile(mobile);
        String challenge = (String) ((Map<String, Object>) api.registerGeetest(body(gt)).blockingFirst().getData()).get("challenge");
        GtAgainData again = new GtAgainData();
        again.setMobile(mobile);
        again.setChallenge(challenge);
        again.setValidate(validate(challenge));
        api.validateGeetest(body(again)).blockingFirst();
        LoginVerifyReqWithData sms = new LoginVerifyReqWithData();
        sms.setMobile(mobile);
        sms.setTempKey("LOGIN");
        api.sendSms(body(sms)).blockingFirst();
        LoginReqData login = new LoginReqData();
        login.setMobile(mobile);
        login.setValidCode(server().lastSmsCode(mobile));
        String token = api.login(body(login)).blockingFirst().getData().getToken();
        ConfigStore.put("token", token);
        return token;
    }

    /** A view of any view interface that records the calls made on it. */
    public static final class Calls {
        public final Map<String, Object[]> seen = new ConcurrentHashMap<>();

        @SuppressWarnings("unchecked")
        public <V> V of(Class<V> type) {
            return (V) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
                if (method.getDeclaringClass() == Object.class) {
                    return method.getName().equals("equals") ? proxy == args[0] : method.getName().equals("hashCode") ? 0 : "view";
                }
                seen.put(method.getName(), args == null ? new Object[0] : args);
                return null;
            });
        }

        /** Waits for the named call and gives its first argument. */
        public Object await(String method) {
            StandIn.await(() -> seen.containsKey(method));
            Object[] args = seen.get(method);
            return args.length == 0 ? null : args[0];
        }
    }
}
