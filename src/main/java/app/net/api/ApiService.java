/*
 * Retrofit endpoint declarations: each method maps to one server path and returns a Flowable of
 * HttpArriveModel wrapping the typed payload. Every path starts with /, so Retrofit resolves it
 * from the host root and drops any path in the base URL. Every method except fetchAppInit is a
 * POST taking an HttpReqModel body, whose content the ApiClient interceptor encrypts before
 * sending.
 */
package app.net.api;

import com.orange.rich.data.HttpArriveModel;
import com.orange.rich.data.HttpReqModel;
import com.orange.rich.data.general.AdData;
import com.orange.rich.data.general.ArticlesInfoBean;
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
import com.orange.rich.data.net.req.LoginInitData;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface ApiService {

  /**
   * The only GET and the only call without a body, so the interceptor adds headers but leaves the
   * request unchanged otherwise.
   */
  @GET("/account/app/init")
  Flowable<HttpArriveModel<LoginInitData>> fetchAppInit();

  @POST("/ad/start/ads")
  Flowable<HttpArriveModel<List<AdData>>> fetchStartAds(@Body HttpReqModel body);

  @POST("/ad/home/list")
  Flowable<HttpArriveModel<FirstAdData>> fetchFirstAds(@Body HttpReqModel body);

  @POST("/ad/bottom/ads")
  Flowable<HttpArriveModel<List<AdData>>> fetchBottomAds(@Body HttpReqModel body);

  @POST("/account/version/upgrade")
  Flowable<HttpArriveModel<UpgradeAppData>> checkUpgrade(@Body HttpReqModel body);

  @POST("/message/user/unread/num")
  Flowable<HttpArriveModel<UnReadData>> fetchUnread(@Body HttpReqModel body);

  /**
   * Login and updateNick share LoginData as their payload type.
   */
  @POST("/account/login")
  Flowable<HttpArriveModel<LoginData>>  login(@Body HttpReqModel body);

  /**
   * An Object payload gives no bean type, so data parsed by Gson arrives as generic maps, lists or
   * primitives.
   */
  @POST("/message/sms/app/send")
  Flowable<HttpArriveModel<Object>> sendSms(@Body HttpReqModel body);

  @POST("/account/update/nick")
  Flowable<HttpArriveModel<LoginData>> updateNick(@Body HttpReqModel body);

  @POST("/account/logout")
  Flowable<HttpArriveModel<Object>> logout(@Body HttpReqModel body);

  @POST("/product/bank/init")
  Flowable<HttpArriveModel<BankProductData>> fetchBankInit(@Body HttpReqModel body);

  @POST("/product/bank/query/list")
  Flowable<HttpArriveModel<BankProductListBean>> fetchBankList(@Body HttpReqModel body);

  @POST("/article/query/list")
  Flowable<HttpArriveModel<List<ArticlesInfoBean>>> fetchArticles(@Body HttpReqModel body);

  @POST("/product/fund/page")
  Flowable<HttpArriveModel<FundProductData>> fetchFundPage(@Body HttpReqModel body);

  @POST("/product/insurance/init")
  Flowable<HttpArriveModel<InsuranceProductData>> fetchInsuranceInit(@Body HttpReqModel body);

  @POST("/account/center/init")
  Flowable<HttpArriveModel<AccountData>> fetchAccountCenter(@Body HttpReqModel body);

  @POST("/talk/page/info")
  Flowable<HttpArriveModel<FindInfoData>> fetchFindInfo(@Body HttpReqModel body);

  @POST("/account/geetest/register")
  Flowable<HttpArriveModel<Object>> registerGeetest(@Body HttpReqModel body);

  @POST("/account/geetest/validate")
  Flowable<HttpArriveModel<Object>> validateGeetest(@Body HttpReqModel body);
}
