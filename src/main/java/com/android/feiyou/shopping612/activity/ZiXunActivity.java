/*
 * Shows the web page described by the TitleBean passed in the "user" extra, inside a
 * pull-to-refresh WebView. A loading layout covers the page until it finishes, and a retry layout
 * replaces it when onReceivedError has fired. Every navigation goes through loadUrl(String), which
 * exposes the Photo bridge only to pages on the same host as the bean's URL. A share button opens
 * the Umeng share board, whose content comes from static MyConstantsbase fields. Back presses use
 * the static BackNum counter and a delayed handler message so that exit needs two presses within 2
 * seconds.
 */
package com.android.feiyou.shopping612.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.feiyou.shopping612.MyApplication;
import com.android.feiyou.shopping612.bean.TitleBean;
import com.android.feiyou.shopping612.utlis.MyConstantsbase;
import com.lee.pullrefresh.ui.PullToRefreshBase;
import com.lee.pullrefresh.ui.PullToRefreshWebView;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.ShareContent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ZiXunActivity extends FragmentActivity {
	private PullToRefreshWebView mPullWebView;
	private WebView mWebView;
	protected static final String TAG = ZiXunActivity.class.getSimpleName();
	private TextView fyactivity_zixun_title_text;
	TitleBean mybean;
	/**
	 * Formats the pull-refresh label as month-day hour:minute. SimpleDateFormat is not
	 * thread-safe, but it is only used from WebViewClient callbacks.
	 */
	private SimpleDateFormat mDateFormat = new SimpleDateFormat("MM-dd HH:mm");

	private LinearLayout loadingLayout, loading_begin_layout, loading_again_layout;
	private Button loading_again_btn;// 重新加载
	private ImageView fyactivity_zixun_title_share;
	/**
	 * Static, so the value is shared by every instance. onReceivedError sets it, and
	 * onPageFinished reads it and then clears it.
	 */
	public static boolean isloadfailed = false;

	// 透明状态栏
	@TargetApi(Build.VERSION_CODES.KITKAT)
	private void setTranslucentStatus(boolean on) {
		Window win = getWindow();
		WindowManager.LayoutParams winParams = win.getAttributes();
		// Only this bit changes; other window flags are kept. For flags 0x1 and on=true the result
		// is 0x1 | bits, and clearing restores 0x1.
		final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
		if (on) {
			winParams.flags |= bits;
		} else {
			winParams.flags &= ~bits;
		}
		win.setAttributes(winParams);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fyactivity_zixun);
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
			setTranslucentStatus(true);
		}
		SystemBarTintManager tintManager = new SystemBarTintManager(this);
		tintManager.setStatusBarTintEnabled(true);
		tintManager.setStatusBarTintResource(R.color.user_bg_red);
		MyApplication.getInstance().addActivity(this);// 添加Activity
		// The "user" extra must be present. Without it mybean is null and getTitle on the line
		// below throws.
		mybean = (TitleBean) getIntent().getSerializableExtra("user");
		fyactivity_zixun_title_text = findViewById(R.id.fyactivity_zixun_title_text);
		fyactivity_zixun_title_share = findViewById(R.id.fyactivity_zixun_title_share);
		fyactivity_zixun_title_text.setText(mybean.getTitle());
		loadingLayout = findViewById(R.id.loading_layout);
		loading_begin_layout = findViewById(R.id.loading_begin_layout);
		loading_again_layout = findViewById(R.id.loading_again_layout);
		loading_again_btn = findViewById(R.id.loading_again_btn);
		mPullWebView = findViewById(R.id.fyactivity_zixun_mywebview);
		// 加载提示及控制
		loadingLayout.setVisibility(View.VISIBLE);
		loading_begin_layout.setVisibility(View.VISIBLE);
		loading_again_layout.setVisibility(View.GONE);
		// 下拉刷新及处理
		mPullWebView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<WebView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<WebView> refreshView) {
				mPullWebView.setVisibility(View.VISIBLE);
				loadUrl();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<WebView> refreshView) {
			}
		});
		// 加载网页
		mWebView = mPullWebView.getRefreshableView();
		mWebView.getSettings().setUserAgentString("612-client");
		// Before KitKat, images stay off until onPageFinished turns them on, so the text appears
		// first.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			mWebView.getSettings().setLoadsImagesAutomatically(true);
		} else {
			mWebView.getSettings().setLoadsImagesAutomatically(false);
		}
		mWebView.getSettings().setJavaScriptEnabled(true);// 可用JS
		mWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
		mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		mWebView.getSettings().setDefaultTextEncodingName("UTF-8");
		mWebView.setWebViewClient(new mWebViewClient());
		mWebView.setWebChromeClient(new mChromeClient());
		// The bridge is registered before the first load. loadUrl(String) then adds it again or
		// removes it for each URL.
		mWebView.addJavascriptInterface(new Photo(ZiXunActivity.this, mWebView), "MessageFragmentPhoto");
		loadUrl();
		// The retry button switches the overlay back to its loading state before reloading the
		// bean's URL.
		loading_again_btn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				loading_begin_layout.setVisibility(View.VISIBLE);
				loading_again_layout.setVisibility(View.GONE);
				loadUrl();
			}
		});
		fyactivity_zixun_title_share.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Both content slots are empty ShareContent objects. The real content is built in
				// shareBoardlistener when a platform is tapped.
				new ShareAction(ZiXunActivity.this)
						.setDisplayList(SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN,
								SHARE_MEDIA.WEIXIN_CIRCLE)
						.setContentList(new ShareContent(), new ShareContent())
						.setListenerList(umShareListener, umShareListener).setShareboardclickCallback(shareBoardlistener)
						.open();
			}
		});
	}

	/**
	 * Each branch sends the same text, target URL, image and title from MyConstantsbase, changing
	 * only the platform. A platform outside these five does nothing.
	 */
	private ShareBoardlistener shareBoardlistener = new ShareBoardlistener() {
		@Override
		public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA shareMedia) {
			UMImage image = new UMImage(ZiXunActivity.this, MyConstantsbase.currentImage);
			if (shareMedia.equals(SHARE_MEDIA.SINA)) {
				new ShareAction(ZiXunActivity.this).setPlatform(SHARE_MEDIA.SINA).setCallback(umShareListener)
						.withText(MyConstantsbase.currentContent).withTargetUrl(MyConstantsbase.currentUrl)
						.withMedia(image).withTitle(MyConstantsbase.currenturiTitle).share();
			}
			if (shareMedia.equals(SHARE_MEDIA.WEIXIN)) {
				new ShareAction(ZiXunActivity.this).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(umShareListener)
						.withText(MyConstantsbase.currentContent).withTargetUrl(MyConstantsbase.currentUrl)
						.withMedia(image).withTitle(MyConstantsbase.currenturiTitle).share();
			}
			if (shareMedia.equals(SHARE_MEDIA.WEIXIN_CIRCLE)) {
				new ShareAction(ZiXunActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(umShareListener)
						.withText(MyConstantsbase.currentContent).withTargetUrl(MyConstantsbase.currentUrl)
						.withMedia(image).withTitle(MyConstantsbase.currenturiTitle).share();
			}
			if (shareMedia.equals(SHARE_MEDIA.QQ)) {
				new ShareAction(ZiXunActivity.this).setPlatform(SHARE_MEDIA.QQ).setCallback(umShareListener)
						.withText(MyConstantsbase.currentContent).withTargetUrl(MyConstantsbase.currentUrl)
						.withMedia(image).withTitle(MyConstantsbase.currenturiTitle).share();
			}
			if (shareMedia.equals(SHARE_MEDIA.QZONE)) {
				new ShareAction(ZiXunActivity.this).setPlatform(SHARE_MEDIA.QZONE).setCallback(umShareListener)
						.withText(MyConstantsbase.currentContent).withTargetUrl(MyConstantsbase.currentUrl)
						.withMedia(image).withTitle(MyConstantsbase.currenturiTitle).share();
			}
		}
	};

	/**
	 * The Umeng SDK gets its login and share results through this forward. Photo's picker
	 * requests, codes 1 and 2, also come back through this method.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * One listener serves every platform. The toast names the platform through its toString.
	 */
	private UMShareListener umShareListener = new UMShareListener() {
		@Override
		public void onResult(SHARE_MEDIA platform) {
			Toast.makeText(ZiXunActivity.this, platform + " 分享成功啦", Toast.LENGTH_SHORT).show();
		}

		@Override
		public void onError(SHARE_MEDIA platform, Throwable t) {
			Toast.makeText(ZiXunActivity.this, platform + " 分享失败啦", Toast.LENGTH_SHORT).show();
		}

		@Override
		public void onCancel(SHARE_MEDIA platform) {
			Toast.makeText(ZiXunActivity.this, platform + " 分享取消了", Toast.LENGTH_SHORT).show();
		}
	};

	/**
	 * Reloads the article URL carried in the bean. Pull-down refresh, the retry button and
	 * onCreate all use it.
	 */
	private void loadUrl() {
		loadUrl(mybean.getUrl());
	}

	// 只有本站的页面可以调用 MessageFragmentPhoto
	private void loadUrl(String url) {
		// Getting the host requires a parsed URL. If the article is on host A, a link to host A
		// keeps MessageFragmentPhoto, while a link to host B removes it before B loads. If both
		// hosts are null, for example for URLs without one, TextUtils.equals treats them as equal.
		if (TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(mybean.getUrl()).getHost())) {
			mWebView.addJavascriptInterface(new Photo(ZiXunActivity.this, mWebView), "MessageFragmentPhoto");
		} else {
			mWebView.removeJavascriptInterface("MessageFragmentPhoto");
		}
		mWebView.loadUrl(url);
	}

	private class mWebViewClient extends WebViewClient {
		// 页面开始加载
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			System.out.println(TAG + "页面加载开始");
		}

		// 页面加载失败
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
			System.out.println(TAG + "页面加载失败");
			// This flag is not acted on here. The next onPageFinished checks it to choose the
			// retry layout.
			isloadfailed = true;
		}

		// 网页跳转
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// weixin:// 链接交给外部应用处理
			if (Uri.parse(url).getScheme().equalsIgnoreCase("weixin")) {
				// weixin: URLs cannot load in a WebView, so they are handed to whichever app
				// handles ACTION_VIEW for them.
				Intent intent = new Intent();
				intent.setAction(Intent.ACTION_VIEW);
				Uri content_url = Uri.parse(url);
				intent.setData(content_url);
				startActivity(intent);
			} else {
				loadUrl(url);
			}
			// Returning true stops the WebView from loading the URL itself. Every other URL has
			// already gone through loadUrl(url) above, so the host check always applies.
			return true;
		}

		public void onPageFinished(WebView view, String url) {
			System.out.println(TAG + "页面加载完成");
			// A failed load hides the WebView and shows the retry layout. A successful one hides
			// the overlay, ends the pull refresh and stamps the update time.
			if (isloadfailed) {
				mPullWebView.setVisibility(View.GONE);
				loadingLayout.setVisibility(View.VISIBLE);
				loading_begin_layout.setVisibility(View.GONE);
				loading_again_layout.setVisibility(View.VISIBLE);
			} else {
				loadingLayout.setVisibility(View.GONE);
				mPullWebView.setVisibility(View.VISIBLE);// 显示WebView
				mPullWebView.onPullDownRefreshComplete();
				setLastUpdateTime();
				// This re-enables image loading that onCreate switched off on older API levels.
				if (!mWebView.getSettings().getLoadsImagesAutomatically()) {
					mWebView.getSettings().setLoadsImagesAutomatically(true);
				}
			}
			// Resetting on every finish means the next load starts without the failure flag.
			isloadfailed = false;
		}
	}

	private class mChromeClient extends WebChromeClient {
		public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
			return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
		}

		/**
		 * Returning true lets long-running scripts keep executing.
		 */
		public boolean onJsTimeout() {
			return true;
		}

		public void onProgressChanged(WebView view, int newProgress) {
			super.onProgressChanged(view, newProgress);
			System.out.println(TAG + "当前加载进度:" + newProgress);
		}

		public void onCloseWindow(WebView window) {
			super.onCloseWindow(window);
		}

		public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
			return super.onJsAlert(view, url, message, result);
		}

		public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
			return super.onJsConfirm(view, url, message, result);
		}

		public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
			return super.onJsPrompt(view, url, message, defaultValue, result);
		}

		public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
			return super.onJsBeforeUnload(view, url, message, result);
		}
	}

	private void setLastUpdateTime() {
		String text = formatDateTime(System.currentTimeMillis());
		mPullWebView.setLastUpdatedLabel(text);
	}

	/**
	 * A time of 0 gives an empty label. Any other value is formatted, for example 14:05 on a day
	 * in March becomes "03-15 14:05".
	 */
	private String formatDateTime(long time) {
		if (0 == time) {
			return "";
		}
		return mDateFormat.format(new Date(time));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// The first press raises BackNum to 1, shows a toast and schedules a reset 2000 ms
			// later. A second press within that window finds BackNum == 1 and exits through
			// MyApplication. After the reset, the next press starts the cycle again.
			if (MyConstantsbase.BackNum != 1) {
				Toast toast = Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT);
				toast.show();
				MyConstantsbase.BackNum++;
				handler.sendEmptyMessageDelayed(0, 2000);
				return true;
			} else {
				MyApplication.getInstance().exit(this);
			}
		}
		// Other keys, and the exit path, return false without calling super.
		return false;
	}

	/**
	 * The handler runs on the main looper, so BackNum is reset on the UI thread, the same thread
	 * that increments it.
	 */
	public Handler handler = new Handler(new Handler.Callback() {
		public boolean handleMessage(Message msg) {
			MyConstantsbase.BackNum = 0;
			return false;
		}
	});
}
