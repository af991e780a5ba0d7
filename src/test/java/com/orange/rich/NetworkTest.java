/*
 * Two checks of the app's network layer. The first signs in and logs out, then follows the login
 * screen's agreement link, signs in again and opens the coupon link. This confirms that the init
 * data and the kept deviceToken survive logout and are read by the login links, the login request
 * and the H5 paths. The second feeds GsonConverterFactory an answer whose data is an empty string.
 * It checks that a list type reads this as an empty list and an object type as an empty object.
 */
package com.orange.rich;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.ClickableSpan;

import app.net.gson.GsonConverterFactory;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orange.rich.data.HttpArriveModel;
import com.orange.rich.data.general.AdData;
import com.orange.rich.fragment.OurFragment;
import com.orange.rich.ui.WebViewActivity;
import com.orange.rich.ui.activity.LoginActivity;
import com.orange.rich.ui.activity.MainActivity;
import com.orange.rich.ui.activity.SettingActivity;

import core.config.store.ConfigStore;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The app's own network layer: where the init data is kept, and how empty data is read. */
@RunWith(RobolectricTestRunner.class)
public class NetworkTest {

    @Before
    public void startServer() throws Exception {
        // Runs before each test; the sign-in made by AccountJobsTest.settings below starts from
        // the state this call leaves.
        StandIn.fresh();
    }

    /** The init data and the device token outlive a logout: the login links, the next login and the path links find them. */
    @Test
    public void initDataIsStoredWhereItsReadersLook() throws Exception {
        String mobile = "13900000010";
        // Reaches the settings screen signed in with this mobile, so the logout below has a
        // session to end.
        SettingActivity settings = AccountJobsTest.settings(mobile);
        // The device token arrives asynchronously, so the wait makes sure it is kept before
        // logout.
        StandIn.await(() -> !ConfigStore.getKeptString("deviceToken", "").isEmpty());
        settings.findViewById(R.id.setting_logout).performClick();
        LoginActivity login = StandIn.follow(LoginActivity.class);
        Spanned links = (Spanned) login.user_linkage.getText();
        // The first span of the login screen's text opens the service agreement. Its full URL
        // shows that the server base URL is still known after logout.
        links.getSpans(0, links.length(), ClickableSpan.class)[0].onClick(login.user_linkage);
        assertEquals(StandIn.server().baseUrl() + "/h5/agreement/service", StandIn.follow(WebViewActivity.class).getIntent().getStringExtra("h5_url"));

        SignInJobsTest.signIn(login, mobile);
        OurFragment me = AccountJobsTest.mine(StandIn.follow(MainActivity.class));
        // The logged login request must carry the kept deviceToken, so the token written before
        // logout was sent by the next login.
        assertTrue(ShadowLog.getLogsForTag("eee").stream().anyMatch(l -> l.msg.contains("/account/login")
                && l.msg.contains("\"deviceToken\":\"" + ConfigStore.getKeptString("deviceToken", "") + "\"")));
        // The coupon entry's link is built from kept path data that was stored before the logout.
        assertTrue(AccountJobsTest.open(me.getView().findViewById(R.id.rl_coupon)).startsWith(AccountJobsTest.h5("mine/coupon-index")));
    }

    @Test
    public void emptyDataBecomesAnEmptyObjectOrList() throws Exception {
        GsonConverterFactory factory = new GsonConverterFactory(new Gson());
        // data is an empty string where an object or a list is expected.
        String answer = "{\"code\":200,\"msg\":\"ok\",\"data\":\"\"}";
        HttpArriveModel<?> list = (HttpArriveModel<?>) factory.responseBodyConverter(
                new TypeToken<HttpArriveModel<List<AdData>>>() { }.getType(), null, null)
                .convert(ResponseBody.create(MediaType.parse("application/json"), answer));
        // Read as a list type, the empty data becomes a list of size 0.
        assertEquals(0, ((List<?>) list.getData()).size());
        HttpArriveModel<?> object = (HttpArriveModel<?>) factory.responseBodyConverter(
                new TypeToken<HttpArriveModel<AdData>>() { }.getType(), null, null)
                .convert(ResponseBody.create(MediaType.parse("application/json"), answer));
        // Read as an object type, it becomes an AdData whose fields are unset, so getTitle returns
        // null.
        assertNull(((AdData) object.getData()).getTitle());
    }
}
