/*
 * Shows an H5 page in an X5 WebView. initView reads the h5_url extra, rewrites it with
 * CommonUtils.toH5Url, registers a JsBridge named orange, loads the page and attaches the client
 * and chrome-client helpers, while the static helpers at the end read and write this activity's
 * fields from outside. The title bar is hidden for URLs containing a host from the kept config
 * string token_h5_host and shown otherwise, both on load and when back steps through history.
 * File-chooser results are turned into URI values and delivered to the callbacks pending in
 * ChooserWebChromeClient.
 */
package com.orange.rich.ui;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import com.orange.rich.R;

import butterknife.BindView;

import app.login.NoticePresenter;
import app.util.AdjustResizeHelper;
import app.util.CommonUtils;
import app.util.LoadingDialog;
import app.util.TextUtil;
import app.util.ToastUtil;
import app.mvp.view.HomeBaseView;
import app.web.CloseClickListener;
import app.web.GoBackClickListener;
import app.web.WebProgressListener;
import app.web.WebTitleListener;
import app.web.WebReloadTask;
import app.web.WebViewClientImpl;
import app.web.ui.ChooserWebChromeClient;
import app.web.ui.JsBridge;

import com.orange.rich.app.App;
import com.orange.rich.origin.BaseActivity;
import com.orange.rich.widget.X5WebView;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebBackForwardList;
import com.tencent.smtt.sdk.WebHistoryItem;
import com.tencent.smtt.sdk.WebView;

import core.config.store.ConfigStore;

public class WebViewActivity extends BaseActivity<NoticePresenter> implements HomeBaseView {

	/**
	 * Normalized start URL; reloadPage loads this same URL again rather than the current page.
	 */
	public String url;
	public LinearLayout videoContainer;
	public X5WebView webView;
	public TextView titleTextView;
	public LoadingDialog pageLoadingDialog;
	public ProgressBar progressBar;

	/**
	 * Built with the activity on the main thread and used to post the delayed reload task.
	 */
	public Handler handler = new Handler();

	public ChooserWebChromeClient chromeClient;

	public ChooserWebChromeClient getChromeClient() {
		return chromeClient;
	}

	/**
	 * An empty title or one of 9 characters or fewer is centered with no margin or padding; a
	 * 10-character title goes left and is centered vertically, with left margin and right padding
	 * taken from dimension resources. The title's parent must use FrameLayout params or the cast
	 * throws.
	 */
	public static void adjustTitleLayout(final WebViewActivity activity) {
		TextView tv = activity.titleView.findViewById(R.id.tv_title);
		FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams)tv.getLayoutParams();
		if(lp == null) { return; }
		String title = tv.getText().toString();
		if(TextUtils.isEmpty(title) || title.length() <= 9) {
			lp.gravity = Gravity.CENTER;
			lp.leftMargin = 0;
			tv.setPadding(0, 0, 0, 0);
		}
		else {
			lp.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
			lp.leftMargin = (int) App.instance.getResources().getDimension(R.dimen.web_title_margin_left);
			tv.setPadding(0, 0, (int) App.instance.getResources().getDimension(R.dimen.web_title_padding_right), 0);
		}
	}

	/**
	 * Bound by ButterKnife before initView runs, so it can be used there.
	 */
	@BindView(R.id.web_title)
	public View titleView;

	@Override
	public int getLayoutId() {
		return R.layout.activity_web_view;
	}

	@Override
	public NoticePresenter createPresenter() {
		return new NoticePresenter();
	}

	@Override
	public void initData() {

	}

	@Override
	public void onRetry() {
		reloadPage();
	}


	@Override
	public void initView(@Nullable Bundle savedInstanceState) {
		// The page URL comes from the h5_url extra and is rewritten by toH5Url before any use.
		url = getIntent().getStringExtra("h5_url");
		url = CommonUtils.toH5Url(url);

		videoContainer = findViewById(R.id.ll_container);
		webView = findViewById(R.id.web_view);

		titleTextView = titleView.findViewById(R.id.tv_title);
		progressBar = findViewById(R.id.web_progress);

		// Separate from the inherited loadingDialog, which onCreate only creates after initView
		// returns.
		pageLoadingDialog = new LoadingDialog(context);

		LinearLayout stopLayout = titleView.findViewById(R.id.stop);
		stopLayout.setVisibility(View.VISIBLE);
		stopLayout.setOnClickListener(new CloseClickListener(this));

		// Registered before loadUrl, since an injected interface takes effect from the next page
		// load.
		webView.addJavascriptInterface(new JsBridge(context, webView), "orange");
		webView.loadUrl(url);


		updateTitleVisibility(url);

		//设置WebViewClient
		webView.setWebViewClient(new WebViewClientImpl(this));

		//设置WebChromeClient
		chromeClient = new ChooserWebChromeClient(this);
		webView.setWebChromeClient(chromeClient);
		chromeClient.titleListener = new WebTitleListener(this);
		chromeClient.progressListener = new WebProgressListener(this);


		// extraHeight is assigned through the class, so its value is shared by every
		// AdjustResizeHelper; it is reset to 0 before this one is created.
		AdjustResizeHelper.extraHeight = 0;
		new AdjustResizeHelper(this);

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back steps through web history while there is any: at index 2 the item at index 1 is
		// about to show, so its URL decides the title bar before goBack. With no history the key
		// falls through to the activity.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			WebBackForwardList backForwardList = webView.copyBackForwardList();
			if(backForwardList != null && backForwardList.getSize() != 0) {
				WebHistoryItem item = backForwardList.getItemAtIndex(backForwardList.getCurrentIndex() - 1);
				if(item != null) {
					updateTitleVisibility(item.getUrl());
				}
			}
			webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}


	public void handleFileChooserResult(int requestCode, int resultCode, Intent intent) {
		// Pending callbacks are read from the chrome client on each result: the Uri-typed pair
		// holds the single-file callback and the Uri[] pair holds the multi-file callback.
		uploadMessage = uploadMessageVideo = getChromeClient().uploadMessage;
		uploadMessageAboveL = uploadMessageVideoAboveL = getChromeClient().uploadMessageArray;
		fileUri = getChromeClient().imageUri;

		// With no pending callback there is nothing to answer.
		if (uploadMessage == null && uploadMessageAboveL == null) return;
		// null when the chooser returned no intent or did not finish with RESULT_OK.
		Uri result = intent == null || resultCode != RESULT_OK ? null
				: intent.getData();
		if (uploadMessageAboveL != null) {
			if (!(requestCode == 200 || requestCode == 201)) return;
			if(uploadMessageAboveL == null) {
				return;
			}

			if (resultCode == RESULT_OK) {

				Uri[] results = null;
				// With no data and no clip data, code 200 answers with fileUri. Otherwise clip
				// items fill the array, and a non-null data string then replaces it with one URI;
				// two clip items plus a data string give a one-element array.
				if (requestCode == 200) {
					if (intent == null || intent.getData() == null && intent.getClipData() == null) {
						results = new Uri[]{fileUri};
					} else {
						String dataString = intent.getDataString();
						ClipData clipData = intent.getClipData();
						if (clipData != null) {
							results = new Uri[clipData.getItemCount()];
							for (int i = 0; i < clipData.getItemCount(); i++) {
								ClipData.Item item = clipData.getItemAt(i);
								results[i] = item.getUri();
							}
						}

						if (dataString != null) {
							results = new Uri[]{Uri.parse(dataString)};
						}
					}
					uploadMessageAboveL.onReceiveValue(results);
				}
				else if(requestCode == 201) {
					if(uploadMessageAboveL == null) {
						if(uploadMessage != null){
							uploadMessage.onReceiveValue(resultCode != RESULT_OK ? Uri.EMPTY : result);
							uploadMessage = null;
						}

						return;
					}

					if(resultCode == RESULT_OK){
						uploadMessageAboveL.onReceiveValue(new Uri[] { result });
					}else {
						uploadMessageAboveL.onReceiveValue(new Uri[]{});
					}
				}
				else {
					uploadMessageAboveL.onReceiveValue(results);
				}

			}
			else if (resultCode == 0) {
				if (uploadMessageVideo != null) {
					uploadMessageVideo.onReceiveValue(null);
					uploadMessageVideo = null;
				}
				if (uploadMessageVideoAboveL != null) {
					uploadMessageVideoAboveL.onReceiveValue(null);
					uploadMessageVideoAboveL = null;
				}

				return;
			}
			else {
				// Any other result code answers with null.
				uploadMessageAboveL.onReceiveValue(null);

			}



			// Cleared after answering so this activity never answers the same callback twice.
			uploadMessageAboveL = null;
		} else if (uploadMessage != null) {
			// The single-URI callback gets the plain result, which is null on cancel.
			uploadMessage.onReceiveValue(result);
			uploadMessage = null;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 101 reloads the page; for 200 and 201, any exception thrown while handling the chooser
		// result is logged instead of rethrown.
		if (requestCode == 101) {
			reloadPage();
		}
		else if (requestCode == 200 || requestCode == 201) {
			try {
				handleFileChooserResult(requestCode, resultCode, data);

			} catch (Exception er) {

				Log.i("eee", "photo er = " + er.toString());
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Runs after the base teardown; the container is emptied before the WebView is destroyed,
		// and any exception here is swallowed.
		try {
			videoContainer.removeAllViews();
			webView.destroy();
			webView = null;

		}catch (Exception ex) {}
	}

	public void reloadPage() {
		// Does nothing once onDestroy has nulled webView; otherwise it reloads the start URL and
		// posts WebReloadTask 300 ms later.
		if(webView != null) {

			webView.loadUrl(url);

			//刷新后加点延时
			handler.postDelayed(new WebReloadTask(this), 300);
		}
	}

	public void updateTitleVisibility(String url) {
		// A white-host URL hides the title bar; any other URL shows it and sets the back button's
		// click handler.
		if(isWhiteHost(url)) {
			titleView.setVisibility(View.GONE);
		}
		else {
			titleView.setVisibility(View.VISIBLE);
			titleView.findViewById(R.id.back).setOnClickListener(new GoBackClickListener(this));
		}
	}

	public final boolean isWhiteHost(String url) {
		// Each comma-separated entry is matched as a plain substring and is not trimmed: the value
		// "h1,h2" matches any URL containing "h2". A blank value means no URL matches.
		String value = ConfigStore.getKeptString("token_h5_host", "");
		if(!TextUtil.isBlank(value)) {
			String[] hosts = value.split(",");
			for(int i=0;i<hosts.length;i++) {
				if(url.contains(hosts[i])){
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * URLs starting with alipay, alipays: or weixin are sent to the system through ACTION_VIEW. If
	 * no app takes one, an alipays or weixin URL shows a not-installed toast and any other shows
	 * nothing; each of these returns true.
	 */
	public final boolean shouldOverrideUrl(String url, WebView webView) {
		boolean bool = false;
		if (!TextUtils.isEmpty(url)) {
			if (url.startsWith("alipay") || url.startsWith("alipays:") || url.startsWith("weixin"))
			{
				Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
				try {
					webView.getContext().startActivity(intent);
				}
				catch (Exception exception) {
					String str = "";
					if (url.contains("alipays"))
						str = "您还未安装支付宝";
					else if (url.contains("weixin"))
						str = "您还未安装微信";
					else
						return true;
					ToastUtil.showAtBottom(str);
				}
				bool = true;
				return bool;
			}
			// Any other non-empty URL sets videoMode when it contains "vedio" and returns true;
			// only a null or empty URL returns false.
			chromeClient.videoMode = url.contains("vedio");
			return true;
		}
		return bool;

	}




	/**
	 * Camera output URI read from the chrome client; a 200 result with no data answers with it.
	 */
	public Uri fileUri;

	public ValueCallback<Uri> uploadMessage, uploadMessageVideo;

	public ValueCallback<Uri[]> uploadMessageAboveL, uploadMessageVideoAboveL;

	public static boolean isLoadingErrorOf(WebViewActivity activity) {
		return activity.isLoadingError;
	}

	public static boolean isWhiteHostOf(WebViewActivity activity, String url) {
		return activity.isWhiteHost(url);
	}

	public static boolean handleUrlOf(WebViewActivity activity, String url, WebView webView) {
		return activity.shouldOverrideUrl(url, webView);
	}

	public static boolean setLoadingError(WebViewActivity activity, boolean v) {
		return activity.isLoadingError = v;
	}

	public static String getUrlOf(WebViewActivity activity) {
		return activity.url;
	}

	public static LoadingDialog getLoadingDialogOf(WebViewActivity activity) {
		return activity.pageLoadingDialog;
	}

	public static ProgressBar getProgressBarOf(WebViewActivity activity) {
		return activity.progressBar;
	}

	public static TextView getTitleTextViewOf(WebViewActivity activity) {
		return activity.titleTextView;
	}

	/**
	 * Written through setLoadingError and read through isLoadingErrorOf.
	 */
	public boolean isLoadingError;
}
