package com.orange.rich;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import app.login.AdPresenter;
import app.login.ArticlePresenter;
import app.login.BankPresenter;
import app.login.FindPresenter;
import app.login.FundPresenter;
import app.login.HomeAdPresenter;
import app.login.HomeDataPresenter;
import app.login.InsurancePresenter;
import app.login.LoginPresenter;
import app.login.LoginPresenter2;
import app.login.SplashPresenter;
import app.login.UpgradePresenter;
import app.mvp.base.LoginInitView;
import app.mvp.view.AccountView;
import app.mvp.view.AdView;
import app.mvp.view.ArticleListView;
import app.mvp.view.BankProductView;
import app.mvp.view.FindView;
import app.mvp.view.FundView;
import app.mvp.view.HomeView;
import app.mvp.view.InsuranceView;
import app.mvp.view.LoginView;
import app.mvp.view.StartView;
import app.mvp.view.UpgradeCheckView;
import app.mvp.view.UpgradeView;
import app.net.gson.GsonConverterFactory;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orange.rich.data.HttpArriveModel;
import com.orange.rich.data.general.AdData;
import com.orange.rich.data.general.BankProductData;
import com.orange.rich.data.general.BankProductListBean;
import com.orange.rich.data.general.FindInfoData;
import com.orange.rich.data.general.FirstAdData;
import com.orange.rich.data.general.FundProductData;
import com.orange.rich.data.general.InsuranceProductData;
import com.orange.rich.data.net.AccountData;
import com.orange.rich.data.net.LoginData;
import com.orange.rich.data.net.UnReadData;
import com.orange.rich.data.net.UpgradeAppData;
import com.orange.rich.fragment.OurFragment;
import com.orange.rich.ui.WebViewActivity;
import com.orange.rich.ui.activity.LoginActivity;
import com.orange.rich.ui.activity.MainActivity;
import com.orange.rich.ui.activity.NicknameActivity;
import com.orange.rich.ui.activity.SettingActivity;

import core.config.store.ConfigStore;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Each request family, through the presenter and subscriber that its screen uses, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class NetworkTest {

    @Before
    public void startServer() throws Exception {
        StandIn.fresh();
    }

    static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    /** The init data and the device token outlive a logout: the login links, the next login and the path links find them. */
    @Test
    public void initDataIsStoredWhereItsReadersLook() throws Exception {
        String mobile = "13900000010";
        SettingActivity settings = AccountJobsTest.settings(mobile);
        StandIn.await(() -> !ConfigStore.getKeptString("deviceToken", "").isEmpty());
        settings.findViewById(R.id.setting_logout).performClick();
        LoginActivity login = StandIn.follow(LoginActivity.class);
        Spanned links = (Spanned) login.user_linkage.getText();
        links.getSpans(0, links.length(), ClickableSpan.class)[0].onClick(login.user_linkage);
        assertEquals(StandIn.server().baseUrl() + "/h5/agreement/service", StandIn.follow(WebViewActivity.class).getIntent().getStringExtra("h5_url"));

        SignInJobsTest.signIn(login, mobile);
        OurFragment me = AccountJobsTest.mine(StandIn.follow(MainActivity.class));
        assertTrue(ShadowLog.getLogsForTag("eee").stream().anyMatch(l -> l.msg.contains("/account/login")
                && l.msg.contains("\"deviceToken\":\"" + ConfigStore.getKeptString("deviceToken", "") + "\"")));
        assertTrue(AccountJobsTest.open(me.getView().findViewById(R.id.rl_coupon)).startsWith(AccountJobsTest.h5("mine/coupon-index")));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void adsComeBackFromTheirPaths() {
        StandIn.Calls calls = new StandIn.Calls();
        SplashPresenter home = new SplashPresenter();
        home.view = calls.of(StartView.class);
        home.loadFirstAd();
        List<String> codes = new ArrayList<>();
        for (AdData ad : ((FirstAdData) calls.await("showFirstAd")).getEsAdvertList()) {
            codes.add(ad.getAdvertCode());
        }
        assertTrue(codes.containsAll(java.util.Arrays.asList("A1", "A2", "A3", "A4", "A5", "A6", "A7", "A8")));

        AdPresenter start = new AdPresenter();
        start.view = calls.of(HomeView.class);
        start.loadAds();
        assertEquals("S01", ((List<AdData>) calls.await("showBottomAds")).get(0).getAdvertCode());

        HomeAdPresenter tabs = new HomeAdPresenter();
        tabs.view = calls.of(AdView.class);
        tabs.loadAds();
        assertEquals("home", ((List<AdData>) calls.await("showAds")).get(0).getLinkUrl());
    }

    @Test
    public void smsLoginNicknameAndLogoutKeepTheServersState() throws Exception {
        String mobile = "13800000001";
        StandIn.signIn(mobile);
        StandIn.Calls calls = new StandIn.Calls();
        LoginPresenter login = new LoginPresenter();
        login.view = calls.of(LoginView.class);
        login.sendSmsCode(mobile);
        calls.await("dismissDialog");
        login.login(mobile, StandIn.server().lastSmsCode(mobile));
        LoginData user = (LoginData) calls.await("showLogin");
        assertEquals(mobile, user.getMobile());
        ConfigStore.put("token", user.getToken());

        LoginPresenter2 nick = new LoginPresenter2();
        nick.view = calls.of(UpgradeView.class);
        nick.updateNickname("橙子");
        assertEquals("橙子", ((LoginData) calls.await("onUpdateNick")).getNickname());

        UpgradePresenter settings = new UpgradePresenter();
        settings.view = calls.of(UpgradeCheckView.class);
        settings.loadSettings();
        calls.await("onNoUpgrade");
        HomeDataPresenter account = new HomeDataPresenter();
        account.view = calls.of(AccountView.class);
        Robolectric.buildActivity(NicknameActivity.class).setup();
        account.loadHomeData();
        StandIn.await(() -> Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(),
                Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", ConfigStore.getString("token", ""));
    }

    @Test
    public void aWrongCodeIsToastedAndDoesNotSignIn() throws Exception {
        String mobile = "13800000002";
        StandIn.signIn(mobile);
        StandIn.Calls calls = new StandIn.Calls();
        LoginPresenter login = new LoginPresenter();
        login.view = calls.of(LoginView.class);
        login.login(mobile, "000000".equals(StandIn.server().lastSmsCode(mobile)) ? "111111" : "000000");
        StandIn.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("验证码错误", toast());
        assertFalse(calls.seen.containsKey("showLogin"));
    }

    @Test
    public void bankProductsAreFilteredSortedAndPaged() {
        StandIn.Calls calls = new StandIn.Calls();
        BankPresenter bank = new BankPresenter();
        bank.view = calls.of(BankProductView.class);
        bank.loadProducts(true);
        BankProductData init = (BankProductData) calls.await("showBankProduct");
        assertTrue(calls.seen.containsKey("showLoading"));
        calls.await("hideLoading");
        assertEquals("B01", init.getTopAdList().get(0).getAdvertCode());
        assertEquals(10, init.getBankProductList().getContent().size());

        bank.loadBankList("1", "", "", 1, false);
        List<BankProductListBean.ContentBean> byRate = ((BankProductListBean) calls.await("showBankProductList")).getContent();
        for (int i = 1; i < byRate.size(); i++) {
            assertTrue(Double.parseDouble(byRate.get(i - 1).getRate()) >= Double.parseDouble(byRate.get(i).getRate()));
        }
        calls.seen.clear();
        bank.loadBankList("0", "", "", 3, true);
        assertEquals(3, ((BankProductListBean) calls.await("showBankProductList")).getContent().size());
        calls.seen.clear();
        bank.loadBankList("0", "", init.getBankList().get(0).getId(), 1, false);
        assertTrue(((BankProductListBean) calls.await("showBankProductList")).getContent().size() < 10);
    }

    @Test
    public void fundInsuranceFindAndArticlePages() {
        StandIn.Calls calls = new StandIn.Calls();
        FundPresenter fund = new FundPresenter();
        fund.view = calls.of(FundView.class);
        fund.loadFundProducts(false);
        assertFalse(((FundProductData) calls.await("showFundProduct")).getAdvertList().isEmpty());
        InsurancePresenter insurance = new InsurancePresenter();
        insurance.view = calls.of(InsuranceView.class);
        insurance.loadInsuranceProducts(false);
        assertFalse(((InsuranceProductData) calls.await("showInsuranceProduct")).getInsuranceProductList().getContent().isEmpty());
        FindPresenter find = new FindPresenter();
        find.view = calls.of(FindView.class);
        find.loadFindInfo(false);
        assertNotNull(((FindInfoData) calls.await("showFindInfo")).getTalkInfo().getTitle());
        ArticlePresenter articles = new ArticlePresenter();
        articles.view = calls.of(ArticleListView.class);
        articles.loadArticles("1", 2, true);
        assertEquals(3, ((List<?>) calls.await("showArticles")).size());
    }

    @Test
    public void accountUnreadAndUpgradeForTheSignedInUser() throws Exception {
        StandIn.signIn("13800000003");
        StandIn.Calls calls = new StandIn.Calls();
        HomeDataPresenter account = new HomeDataPresenter();
        account.view = calls.of(AccountView.class);
        account.loadHomeData();
        assertEquals(1280, ((AccountData) calls.await("showAccount")).getIntegral());
        SplashPresenter home = new SplashPresenter();
        home.view = calls.of(StartView.class);
        home.loadUnread();
        assertEquals(3, ((UnReadData) calls.await("showUnRead")).getUnReadNum());
        home.checkUpgrade();
        UpgradeAppData upgrade = (UpgradeAppData) calls.await("showUpgrade");
        assertEquals(2, upgrade.getAppVersionCode());
        assertTrue(upgrade.getUrl().endsWith("/apk/orange.apk"));
    }

    @Test
    public void emptyDataBecomesAnEmptyObjectOrList() throws Exception {
        GsonConverterFactory factory = new GsonConverterFactory(new Gson());
        String answer = "{\"code\":200,\"msg\":\"ok\",\"data\":\"\"}";
        HttpArriveModel<?> list = (HttpArriveModel<?>) factory.responseBodyConverter(
                new TypeToken<HttpArriveModel<List<AdData>>>() { }.getType(), null, null)
                .convert(ResponseBody.create(MediaType.parse("application/json"), answer));
        assertEquals(0, ((List<?>) list.getData()).size());
        HttpArriveModel<?> object = (HttpArriveModel<?>) factory.responseBodyConverter(
                new TypeToken<HttpArriveModel<AdData>>() { }.getType(), null, null)
                .convert(ResponseBody.create(MediaType.parse("application/json"), answer));
        assertNull(((AdData) object.getData()).getTitle());
    }
}
