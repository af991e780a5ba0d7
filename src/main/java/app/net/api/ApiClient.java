package app.net.api;

import com.google.gson.Gson;
import com.orange.rich.app.App;
import com.orange.rich.data.HttpReqData;
import com.orange.rich.data.HttpReqModel;

import f.h.a.init.AppConfig;
import app.util.AppPaths;
import app.util.CommonUtils;
import app.util.LogUtil;
import app.util.RsaUtil;
import app.net.gson.GsonConverterFactory;
import common.core.config.ConfigStore;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http.RealInterceptorChain;

import okio.Buffer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

import retrofit2.BuiltInConverters;
import retrofit2.Platform;
import retrofit2.Retrofit;
import retrofit2.Utils;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Builds the Retrofit client and ApiService; a base URL that does not end in a slash makes the
 * constructor throw.
 */
public class ApiClient {
  public Retrofit retrofit;
  public ApiService apiService;

  /**
   * Adds token, client type and app version headers to every request, then encrypts POST bodies.
   */
  class TokenInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {

      RealInterceptorChain myChain = (RealInterceptorChain) chain;

      Request request = myChain.f_3;
      String token = ConfigStore.getString("token", "");
      Request.Builder builder = request.c();
      builder.c_4.c("token", token);
      builder.c_4.c("clientType", "2");
      builder.c_4.c("appVersion", CommonUtils.getVersionName(App.instance));
      Request build = builder.a();

      // Only POST bodies are rewritten; they must parse as HttpReqModel with reqData present, or
      // this throws before sending.
      if ("POST".equals(build.b)) {
        RequestBody requestBody = build.d;
        Buffer buffer = new Buffer();
        requestBody.writeTo(buffer);
        String json = buffer.d();

        HttpReqModel reqModel = new Gson().fromJson(json, HttpReqModel.class);
        HttpReqData reqData = reqModel.getReqData();

        LogUtil.debug("url = " + build.a + "\n request = " + new Gson().toJson(reqData.getContent()));

        // Replace the plain content with its encrypted, encoded form
        try {
          String s = new Gson().toJson(reqData.getContent());
          reqData.setContent(ConfigStore.encode(RsaUtil.encrypt(s.getBytes())));
        } catch (Exception e) {
          e.printStackTrace();
        }

        // The new body is built on the request that already carries the added headers, so they are
        // kept; Content-Type becomes UTF-8 JSON.
        String reqStr = new Gson().toJson(reqData);
        builder = build.c();
        builder.method("POST", RequestBody.create(MediaType.b("application/json; charset=UTF-8"), reqStr));
        build = builder.a();
      }

      Response response = myChain.proceed(build, myChain.b, myChain.c, myChain.d);

      // Responses of the listed endpoints get their body prefixed with a tag
      String tmpUrl = build.a.j;
      boolean isStartAd = false;
      for (String tmpStart : AppPaths.ApiEndpoints.adHomePaths) {
        // This is a substring match, so a listed path also matches any URL that contains it.
        if (tmpUrl.contains(tmpStart)) {
          isStartAd = true;
          break;
        }
      }
      if (isStartAd) {
        ResponseBody body = response.g;
        Response.Builder tmpResponseBuilder = response.c();
        // The body is read fully and replaced, because a response body can be read only once.
        String json = "EASY_NET_DATA_WITH_TAG" + readStream(body.d().r());
        tmpResponseBuilder.g = ResponseBody.create(body.c(), json);
        response = tmpResponseBuilder.a();
        return response;
      }

      return response;
    }
  }

  /**
   * Uses the platform default charset and ends every line with a newline, so "a\r\nb" becomes
   * "a\nb\n"; on a read error it returns what was read so far, and it always closes the stream.
   */
  public final String readStream(InputStream is) {
    BufferedReader reader = new BufferedReader(new InputStreamReader(is));
    String line;
    StringBuilder builder = new StringBuilder();
    try {
      while ((line = reader.readLine()) != null) {
        builder.append(line).append("\n");
      }
    } catch (IOException e) {
      e.printStackTrace();
    } finally {
      try {
        is.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
    return builder.toString();
  }

  public ApiClient() {

    Platform platform = Platform.a;
    List converterFactories = new ArrayList<>();
    List adapterFactories = new ArrayList<>();

    String baseUrl = AppConfig.deviceTokenCache;
    Utils.checkNotNull(baseUrl, "baseUrl == null");
    HttpUrl baseHttpUrl = HttpUrl.b(baseUrl);
    Utils.checkNotNull(baseHttpUrl, "baseUrl == null");
    List<String> pathSegments = baseHttpUrl.g;
    String lastPart = pathSegments.get(pathSegments.size() - 1);
    if (!"".equals(lastPart)) {
      String tmp = "baseUrl must end in /: " + baseHttpUrl;
      throw new IllegalArgumentException(tmp);
    }

    OkHttpClient.Builder builder = new OkHttpClient.Builder();
    TokenInterceptor interceptor = new TokenInterceptor();
    builder.e.add(interceptor);
    OkHttpClient client = builder.a();
    Utils.checkNotNull(client, "client == null");
    Utils.checkNotNull(client, "factory == null");

    Gson gson = new Gson();
    GsonConverterFactory factory = new GsonConverterFactory(gson);
    Utils.checkNotNull(factory, "factory == null");
    converterFactories.add(factory);

    // Same settings as create(): no default scheduler and synchronous calls, so the subscribing
    // thread decides where requests run.
    RxJava2CallAdapterFactory adapterFactory = new RxJava2CallAdapterFactory(null, false);
    Utils.checkNotNull(adapterFactory, "factory == null");
    adapterFactories.add(adapterFactory);

    Executor callbackExecutor = platform.a();

      List callAdapterFactories = new ArrayList<>(adapterFactories);

    // The platform's default call adapter factories come after the configured one.
    callAdapterFactories.addAll(platform.defaultCallAdapterFactories(callbackExecutor));

    // The capacity covers the built-in converter, the configured ones and the platform defaults,
    // e.g. 1 + 1 + n.
    List converterFactories_1 = new ArrayList<>(1 + converterFactories.size() + platform.c());
    // Built-in converters first, then the configured ones, then the platform defaults.
    converterFactories_1.add(new BuiltInConverters());
    converterFactories_1.addAll(converterFactories);
    converterFactories_1.addAll(platform.b());

    List unmodifiableList = Collections.unmodifiableList(converterFactories_1);
    List unmodifiableList_1 = Collections.unmodifiableList(callAdapterFactories);

    // With eager validation off, ApiService methods are checked on their first call, not when
    // create runs.
    retrofit = new Retrofit(client, baseHttpUrl, unmodifiableList, unmodifiableList_1, callbackExecutor, false);
    apiService = retrofit.create(ApiService.class);
  }
}
