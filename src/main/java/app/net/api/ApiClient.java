/*
 * Builds the Retrofit instance and ApiService proxy, and every call made through that proxy passes
 * one OkHttp interceptor. The interceptor adds token, client type and version headers to each
 * request. For a POST it parses the body as an HttpReqModel, serializes the content to JSON,
 * encrypts and encodes it, then replaces the body. On the way back, a response whose URL matches a
 * plain data path is read whole and prefixed with a tag. The constructor validates the base URL
 * before wiring the client, Gson converter and RxJava2 adapter.
 */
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
import core.config.store.ConfigStore;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;
import java.util.Objects;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class ApiClient {
  public Retrofit retrofit;
  public ApiService apiService;

  /**
   * Registered as an application interceptor, so it runs once per call and rewrites the request
   * exactly as the caller built it.
   */
  class TokenInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {

      Request request = chain.request();
      // With no stored token, the header is sent with an empty value rather than left out.
      String token = ConfigStore.getString("token", "");
      Request.Builder builder = request.newBuilder();
      builder.header("token", token);
      builder.header("clientType", "2");
      builder.header("appVersion", CommonUtils.getVersionName(App.instance));
      Request build = builder.build();

      // Only POST bodies are rewritten; the GET app init call gets the headers alone.
      if ("POST".equals(build.method())) {
        RequestBody requestBody = build.body();
        Buffer buffer = new Buffer();
        requestBody.writeTo(buffer);
        String json = buffer.readUtf8();

        HttpReqModel reqModel = new Gson().fromJson(json, HttpReqModel.class);
        HttpReqData reqData = reqModel.getReqData();

        LogUtil.debug("url = " + build.url() + "\n request = " + new Gson().toJson(reqData.getContent()));

        // Replace the plain content with its encrypted, encoded form
        try {
          String s = new Gson().toJson(reqData.getContent());
          // The content object becomes JSON, its bytes are encrypted, and the encoded result
          // replaces the object as the content.
          reqData.setContent(ConfigStore.encode(RsaUtil.encrypt(s.getBytes())));
        } catch (Exception e) {
          e.printStackTrace();
        }

        String reqStr = new Gson().toJson(reqData);
        builder = build.newBuilder();
        // The whole model, now holding the encrypted content, becomes the new body, typed as UTF-8
        // JSON whatever the original type was.
        builder.method("POST", RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), reqStr));
        build = builder.build();
      }

      Response response = chain.proceed(build);

      // Responses of the listed endpoints get their body prefixed with a tag
      String tmpUrl = build.url().toString();
      boolean isStartAd = false;
      // A URL matches when it contains any listed path as a substring; the first match ends the
      // loop.
      for (String tmpStart : AppPaths.ApiEndpoints.plainDataPaths) {
        if (tmpUrl.contains(tmpStart)) {
          isStartAd = true;
          break;
        }
      }
      if (isStartAd) {
        ResponseBody body = response.body();
        Response.Builder tmpResponseBuilder = response.newBuilder();
        // Reading the source consumes the body, and readStream closes it, so a new body must be
        // built from the string, keeping the original content type.
        String json = "EASY_NET_DATA_WITH_TAG" + readStream(body.source().inputStream());
        tmpResponseBuilder.body(ResponseBody.create(body.contentType(), json));
        response = tmpResponseBuilder.build();
        return response;
      }

      return response;
    }
  }

  /**
   * Reads line by line and ends each line with \n, so two lines a and b come back as a\nb\n, with
   * \r\n turned into \n. On a read error it returns what was read so far; the stream is closed in
   * every case.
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

    String baseUrl = AppConfig.baseUrl;
    Objects.requireNonNull(baseUrl, "baseUrl == null");
    HttpUrl baseHttpUrl = HttpUrl.parse(baseUrl);
    Objects.requireNonNull(baseHttpUrl, "baseUrl == null");
    List<String> pathSegments = baseHttpUrl.pathSegments();
    // A base URL ending in / has an empty last segment: base path /api/ gives segments api and an
    // empty string and passes, while /api gives only api and throws.
    String lastPart = pathSegments.get(pathSegments.size() - 1);
    if (!"".equals(lastPart)) {
      String tmp = "baseUrl must end in /: " + baseHttpUrl;
      throw new IllegalArgumentException(tmp);
    }

    OkHttpClient.Builder builder = new OkHttpClient.Builder();
    TokenInterceptor interceptor = new TokenInterceptor();
    builder.interceptors().add(interceptor);
    OkHttpClient client = builder.build();
    Objects.requireNonNull(client, "client == null");

    Gson gson = new Gson();
    GsonConverterFactory factory = new GsonConverterFactory(gson);
    Objects.requireNonNull(factory, "factory == null");

    RxJava2CallAdapterFactory adapterFactory = RxJava2CallAdapterFactory.create();
    Objects.requireNonNull(adapterFactory, "factory == null");

    retrofit = new Retrofit.Builder()
        .baseUrl(baseHttpUrl)
        .client(client)
        .addConverterFactory(factory)
        .addCallAdapterFactory(adapterFactory)
        .build();
    apiService = retrofit.create(ApiService.class);
  }
}
