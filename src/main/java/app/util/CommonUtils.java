/*
 * Static helpers shared across the app's screens. Image loaders build Glide RequestOptions and all
 * funnel into loadImageWithOptions. H5 navigation goes buildH5Intent, toH5Url, appendToken,
 * isTokenHost, reading host lists from ConfigStore and launching WebViewActivity from the top
 * activity of ActivityStack. Other helpers read package info, check connectivity, throttle clicks
 * through the static lastClickTime, format money and dates, place calls behind a runtime
 * permission, install an APK and log out.
 */
package app.util;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.orange.rich.R;
import com.orange.rich.app.App;
import com.orange.rich.origin.BaseFragment;
import com.orange.rich.ui.WebViewActivity;
import com.orange.rich.ui.activity.LoginActivity;

import app.activity.ActivityStack;
import com.tbruyelle.rxpermissions2.RxPermissions;
import core.config.store.ConfigStore;

import java.io.File;
import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommonUtils {
  /**
   * Time of the last click accepted by isFastClick; static, so one throttle window is shared by
   * every caller.
   */
  public static long lastClickTime;

  public static void loadImageWithAltPlaceholder(String str, ImageView imageView) {
    loadCroppedImageWithPlaceholders(str, imageView, R.drawable.default_mask,
        R.drawable.default_mask);
  }

  public static boolean isNotEmpty(List list) {
    return (list != null) && (list.size() != 0);
  }

  /**
   * Glide is bound to the application instance, so requests follow the app's lifecycle rather than
   * the lifecycle of the screen holding the ImageView.
   */
  public static void loadImageWithOptions(String url, ImageView imageView, RequestOptions requestOptions) {
    Glide.with(App.instance).load(url).apply(requestOptions).into(imageView);
  }

  public static void loadImageWithPlaceholders(String str, ImageView imageView, @DrawableRes int placeholderId,
      @DrawableRes int errorId) {
    RequestOptions requestOptions = new RequestOptions().centerCrop().placeholder(placeholderId).error(errorId);
    loadImageWithOptions(str, imageView, requestOptions);
  }

  public static void loadCroppedImage(String str, ImageView imageView) {
    RequestOptions requestOptions = new RequestOptions().centerCrop();
    loadImageWithOptions(str, imageView, requestOptions);
  }

  public static void loadCroppedImageWithPlaceholders(String str, ImageView imageView,
      @DrawableRes int placeholderId, @DrawableRes int errorId) {
    RequestOptions requestOptions = new RequestOptions().centerCrop().placeholder(placeholderId).error(errorId);
    loadImageWithOptions(str, imageView, requestOptions);
  }

  public static void loadImageDefault(String str, ImageView imageView) {
    loadImageWithPlaceholders(str, imageView,
        R.drawable.big_default_mask, R.drawable.big_default_mask);
  }


  /**
   * 获取版本名称
   *
   * @param context 上下文
   * @return 当前应用的版本名称
   */
  public static String getVersionName(Context context) {
    // Stays empty when the package lookup fails.
    String versionName = "";
    try {
      versionName =
          context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }
    return versionName;
  }

  /**
   * 获取版本号
   *
   * @param context 上下文
   * @return 当前应用的版本号
   */
  public static int getVersionCode(Context context) {
    // Stays 0 when the package lookup fails.
    int versionCode = 0;
    try {
      versionCode =
          context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }
    return versionCode;
  }

  /**
   * 将token加入h5url的参数中
   */
  public static String appendToken(String url) {
    // The config holds a comma-separated host list; when it is empty, no URL gets a token.
    String tokenH5Host = ConfigStore.getKeptString("token_h5_host", "");
    // 为空则说明无token认证的host
    if (TextUtils.isEmpty(tokenH5Host)) {
      return url;
    }

    String[] hosts = tokenH5Host.split(",");
    for (int i = 0; i < hosts.length; i++) {
      // 判断是否是token认证的host，是则需要将token加入到url中
      if (isTokenHost(url, hosts[i])) {
        // str中已经包含token
        if (url.contains("token=")) {
          break;
        }
        String token = ConfigStore.getString("token", "");
        // 已有参数
        if (url.contains("?")) {
          url += "&token=" + token;
        } else {
          url += "?token=" + token;
        }
        break;
      }
    }
    return url;
  }

  /**
   * 判断url的host是否为token认证的host之一
   */
  public static boolean isTokenUrl(String url) {
    // An empty config splits into one empty entry, which isTokenHost rejects, so the result is
    // false; a null url is also false.
    for (String host : ConfigStore.getKeptString("token_h5_host", "").split(",")) {
      if (url != null && isTokenHost(url, host)) {
        return true;
      }
    }
    return false;
  }

  /**
   * 判断url的host是否为配置的token认证host（或其子域名）
   */
  private static boolean isTokenHost(String url, String configured) {
    // A blank entry matches nothing.
    String entry = configured == null ? "" : configured.trim();
    if (entry.isEmpty()) {
      return false;
    }
    String entryHost = Uri.parse(entry.contains("://") ? entry : "http://" + entry).getHost();
    String urlHost = Uri.parse(url).getHost();
    if (TextUtils.isEmpty(entryHost) || TextUtils.isEmpty(urlHost)) {
      return false;
    }
    entryHost = entryHost.toLowerCase(Locale.ROOT);
    urlHost = urlHost.toLowerCase(Locale.ROOT);
    // Case-insensitive exact or subdomain match: entry "Example.com" matches "api.example.com" but
    // not "notexample.com", because the suffix must begin with a dot.
    return urlHost.equals(entryHost) || urlHost.endsWith("." + entryHost);
  }

  public static boolean isNetworkAvailable() {
    Context context = App.instance;
    ConnectivityManager cm = (ConnectivityManager) context
        .getSystemService(Context.CONNECTIVITY_SERVICE);
    if (cm != null) {
      NetworkInfo networkinfo = cm.getActiveNetworkInfo();

      // True only when the active network is both connected and reported available; a missing
      // connectivity service or no active network gives false.
      if (networkinfo != null && networkinfo.getState() == NetworkInfo.State.CONNECTED) {
        if (networkinfo.isAvailable()) {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * 获取 channel
   */
  public static String getChannelName(Context ctx) {
    if (ctx == null) {
      return null;
    }
    String channelName = null;
    try {
      PackageManager packageManager = ctx.getPackageManager();
      if (packageManager != null) {
        ApplicationInfo applicationInfo = packageManager
            .getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA);
        // Null for a null context, missing metaData or unknown package; a missing channel key
        // makes toString throw, which the generic catch turns into an empty string.
        if (applicationInfo != null && applicationInfo.metaData != null) {
          channelName = applicationInfo.metaData.get("UMENG_CHANNEL").toString();
        }
      }
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    } catch (Exception e) {
      return "";
    }
    return channelName;
  }

  public static boolean isFastClick() {
    long currentTimeMillis = System.currentTimeMillis();
    // Rejected clicks do not move lastClickTime, so the 3000 ms window runs from the last accepted
    // click: clicks at 0, 2000 and 3500 ms give false, true, false.
    if (currentTimeMillis - lastClickTime < 3000) {
      return true;
    }
    lastClickTime = currentTimeMillis;
    return false;
  }

  /**
   * 格式化金额
   */
  public static String formatMoney(double amount) {
    // Groups by thousands and keeps two decimals, e.g. 1234567.891 becomes "1,234,567.89" and 5
    // becomes "5.00"; separator characters follow the default locale.
    DecimalFormat decimalFormat = new DecimalFormat(",##0.00");
    return decimalFormat.format(amount);
  }

  /**
   * 集中管理跳转逻辑
   */
  public static Intent buildH5Intent(String url) {
    // The intent's context is the current top activity; the url is converted twice, once for the
    // extra and once only for the debug log, and a url toH5Url cannot resolve yields an empty
    // extra.
    Activity topActivity = ActivityStack.getInstance().getCurrentActivity();
    Intent intent = new Intent(topActivity, WebViewActivity.class);
    intent.putExtra("h5_url", CommonUtils.toH5Url(url));
    LogUtil.debug("h5 url = " + toH5Url(url));
    return intent;
  }

  /**
   * 集中管理跳转逻辑
   */
  public static void startUrlForResult(BaseFragment fragment, String url, int requestCode) {
    // An empty url starts nothing; it is only logged when debug logging is on.
    if (TextUtils.isEmpty(url)) {
      if (LogUtil.isDebug) {
        Log.i(LogUtil.TAG, "链接为空的");
      }
      return;
    }

    Intent intent = buildH5Intent(url);
    fragment.startActivityForResult(intent, requestCode);
  }

  /**
   * 集中管理跳转逻辑
   */
  public static void openH5(String url) {
    if (TextUtils.isEmpty(url)) {
      return;
    }

    Activity topActivity = ActivityStack.getInstance().getCurrentActivity();
    Intent intent = buildH5Intent(url);
    // Launched from the activity on top of ActivityStack.
    topActivity.startActivity(intent);
  }

  /**
   * 集中管理跳转逻辑
   */
  public static void startUrl(Context context, String url) {
    if (TextUtils.isEmpty(url)) {
      return;
    }

    // The given context starts an intent whose own context is the top activity.
    context.startActivity(buildH5Intent(url));
  }

  /**
   * 为h5 url加上host，加上token串
   */
  public static String toH5Url(String url) {
    if (TextUtils.isEmpty(url)) {
      return "";
    }

    if (url.startsWith("http://") || url.startsWith("https://")) {
      return appendToken(url);
    }

    String url1 = ConfigStore.getKeptString("h5_host", "");
    if (TextUtils.isEmpty(url1)) {
      return "";
    }

    url1 += url;
    return appendToken(url1);
  }

  /**
   * 设置textview文字加粗
   */
  public static void setBoldText(TextView textView) {
    // Simulates bold by stroking glyph outlines with a 0.7 px stroke on the view's own paint,
    // instead of switching typeface.
    textView.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
    //设置描边的宽度
    textView.getPaint().setStrokeWidth(0.7f);
  }

  public static boolean isPhoneNumber(String phoneNumber) {
    // Whole-string match of eleven digits: a leading 1, a second digit from 3 to 9, then nine more
    // digits; spaces or a country prefix fail.
    String regex = "1[3456789]\\d{9}";
    Pattern p = Pattern.compile(regex);
    Matcher m = p.matcher(phoneNumber);
    return m.matches();
  }

  /**
   * 拦截对话框的返回键
   *
   * @param dialog 需要拦截事件的dialog
   */
  public static void blockBackKey(Dialog dialog) {
    // Replaces any key listener the dialog already had.
    dialog.setOnKeyListener(new DialogBackKeyListener());
  }

  /**
   * 打电话功能
   *
   * @param phoneNumber 电话号
   * @param context 当前应用的上下文
   */
  public static void callPhone(final Context context, final String phoneNumber) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      try {
        // RxPermissions needs a FragmentActivity, so any other context makes the cast fail; that
        // and other exceptions are shown as a toast and no call is placed.
        RxPermissions rxPermissions = new RxPermissions((FragmentActivity)context);
        rxPermissions.request(Manifest.permission.CALL_PHONE).subscribe(new CallPermissionListener(phoneNumber, context));
      } catch (Exception e) {
        ToastUtil.showAtBottom(e.toString());
      }
    } else {
      // Before Android 6.0 the permission is granted at install, so the call starts directly.
      context.startActivity(new Intent("android.intent.action.CALL", Uri.parse("tel:" + phoneNumber)));
    }
  }

  public static String formatDate(int format) {
    Calendar calendar = Calendar.getInstance();
    int year = calendar.get(Calendar.YEAR);
    // Calendar months start at 0, so +1 makes February 2; day is the day of the year, not of the
    // month.
    int month = (calendar.get(Calendar.MONTH)) + 1;
    int day = calendar.get(Calendar.DAY_OF_YEAR);
    int weeks = calendar.get(Calendar.WEEK_OF_YEAR);
    // Codes: 1 gives year_dayOfYear, 2 gives year_weekOfYear, 3 gives year_month; any other code
    // gives an empty string.
    if (format == 1) {
      return year + "_" + day;
    } else if (format == 2) {
      return year + "_" + weeks;
    } else if (format == 3) {
      return year + "_" + month;
    } else {
      return "";
    }
  }

  /**
   * 安装新版本
   */
  public static void installApk(Context context, String str) {
    try {
      File file = new File(str);
      Intent intent = new Intent("android.intent.action.VIEW");
      // From Android 7.0 a file URI cannot be passed to another app, so a FileProvider content URI
      // with read permission is used; its authority must match a provider declared for the app or
      // getUriForFile throws, which is caught and logged like other failures.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Uri uri = FileProvider.getUriForFile(context, "com.orange.rich.fileprovider", file);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
      } else {
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      }
      context.startActivity(intent);
    } catch (Exception e2) {
      LogUtil.debug("err = " + e2.toString());
      e2.printStackTrace();
    }
  }

  /**
   * 退出当前账号
   */
  public static void logout() {
    // Clears the whole preferences file, not just session keys, before leaving.
    SharedPreferences.Editor edit = App.instance.getSharedPreferences("Jinr", Context.MODE_PRIVATE).edit();
    edit.clear();
    edit.apply();
    Activity topActivity = ActivityStack.getInstance().getCurrentActivity();
    // The login screen is started before finishAll, while a live activity still exists to launch
    // it from.
    topActivity.startActivity(new Intent(topActivity, LoginActivity.class));
    ActivityStack.getInstance().finishAll();
  }
}
