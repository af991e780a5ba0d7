package com.orange.rich;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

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
import com.orange.rich.ui.WebViewActivity;

import core.config.store.ConfigStore;

import java.io.File;
import java.lang.reflect.Field;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.Permission;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Assert;
import org.junit.function.ThrowingRunnable;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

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
        // FileProvider keeps the roots that it read under an earlier test's folders
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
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

    /** The toast on screen: a new one replaces the one shown through a message on the main looper. */
    public static String toast() {
        ShadowLooper.idleMainLooper();
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    /** The page the app opened last: the h5_url of the intent to WebViewActivity. */
    public static String opened() {
        Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Assert.assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra("h5_url");
    }

    public static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Runs code that ends the process and checks that it called System.exit(0). */
    public static void assertExits(ThrowingRunnable exiting) {
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            Assert.assertEquals("exit 0", Assert.assertThrows(SecurityException.class, exiting).getMessage());
        } finally {
            System.setSecurityManager(before);
        }
    }
}
