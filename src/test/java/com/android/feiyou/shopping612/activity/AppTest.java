/*
 * Robolectric tests that drive the app from its launcher. Each test starts LoginActivity, takes
 * the Photo bridge that the login page sees as MessageFragmentPhoto, and calls it as page script
 * would, mostly off the UI thread through fromPage. openPage uses the bridge to open ZiXunActivity
 * with a title and URL; later tests check that page's load states, pull to refresh, link handling,
 * share board and double-back exit. Other tests cover image saving through a local HTTP server set
 * as the HTTP proxy, the picture picker, stored settings and the platform callback activities.
 */
package com.android.feiyou.shopping612.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.android.feiyou.shopping612.activity.wxapi.WXEntryActivity;
import com.android.feiyou.shopping612.utlis.AppConfig;
import com.android.feiyou.shopping612.utlis.MyConstantsbase;
import com.lee.pullrefresh.ui.PullToRefreshWebView;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
	/**
	 * This URL is never fetched, because Robolectric's WebView only records the URLs it is asked
	 * to load.
	 */
	private static final String PAGE = "http://m.shop.example/news/1.html";
	private Context app;
	private LoginActivity login;

	/**
	 * Builds whatever activity the manifest marks as launcher and casts it, so every test fails if
	 * that activity is not LoginActivity.
	 */
	@Before
	public void startApp() throws Exception {
		app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		login = (LoginActivity) Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
	}

	/**
	 * LoginActivity's content is only its WebView, so the WebView is the content root's first
	 * child.
	 */
	private WebView loginPage() {
		return (WebView) ((ViewGroup) login.findViewById(android.R.id.content)).getChildAt(0);
	}

	/**
	 * Reads back the object added under MessageFragmentPhoto; this gives null when nothing was
	 * added to that WebView under that name.
	 */
	private static Photo bridge(WebView page) {
		return (Photo) shadowOf(page).getJavascriptInterface("MessageFragmentPhoto");
	}

	/** Calls the bridge as a page does, on the WebView's bridge thread, then lets the UI thread run. */
	private static void fromPage(Runnable call) throws InterruptedException {
		// A one-slot array is used because the lambda can only capture effectively final locals;
		// it carries the thread's failure back to the test thread.
		Throwable[] thrown = new Throwable[1];
		Thread bridge = new Thread(() -> {
			try {
				call.run();
			} catch (Throwable t) {
				thrown[0] = t;
			}
		}, "JavaBridge");
		bridge.start();
		// join makes the check below see any failure; without the rethrow, a failed assertion on
		// another thread would not fail the test.
		bridge.join();
		if (thrown[0] != null) throw new AssertionError(thrown[0]);
		// Work the call posted to the UI thread, such as toasts, dialogs or loads, runs only here.
		ShadowLooper.idleMainLooper();
	}

	/**
	 * HtmlcallJava3 takes the page's JSON holding title and url, and starts ZiXunActivity from the
	 * login screen. Robolectric only records that start, so the activity is built here from the
	 * recorded intent.
	 */
	private ZiXunActivity openPage() {
		bridge(loginPage()).HtmlcallJava3("{\"title\":\"资讯\",\"url\":\"" + PAGE + "\"}");
		return Robolectric.buildActivity(ZiXunActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
	}

	private static PullToRefreshWebView pull(Activity page) {
		return (PullToRefreshWebView) page.findViewById(R.id.fyactivity_zixun_mywebview);
	}

	private static int shown(Activity page, int id) {
		return page.findViewById(id).getVisibility();
	}

	/**
	 * Save_UserBean3 returns its argument and also starts a QQ sign-in; the failure toast appears
	 * only after fromPage idles the UI thread, because UMShareAPI posts its answer there.
	 */
	@Test
	public void startShowsLoginPageAndSignInAnswers() throws Exception {
		assertEquals(MyConstantsbase.login_url, shadowOf(loginPage()).getLastLoadedUrl());
		fromPage(() -> assertEquals("p", bridge(loginPage()).Save_UserBean3("p")));
		assertEquals("QQ 授权失败", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void bridgeOpensPageWithTitleAndUrl() {
		ZiXunActivity page = openPage();
		assertEquals("资讯", ((TextView) page.findViewById(R.id.fyactivity_zixun_title_text)).getText().toString());
		// The page's WebView sits inside the pull-to-refresh view, so the loaded URL is read from
		// there.
		assertEquals(PAGE, shadowOf(pull(page).getRefreshableView()).getLastLoadedUrl());
	}

	@Test
	public void pageStatesFollowTheLoad() {
		ZiXunActivity page = openPage();
		WebView web = pull(page).getRefreshableView();
		WebViewClient client = shadowOf(web).getWebViewClient();
		// Before any load finishes, both loading layouts are visible.
		assertEquals(View.VISIBLE, shown(page, R.id.loading_layout));
		assertEquals(View.VISIBLE, shown(page, R.id.loading_begin_layout));

		// A clean finish hides the loading layout, shows the page and writes the time into the
		// pull header; the regex expects MM-dd HH:mm, for example 06-12 09:30.
		client.onPageFinished(web, PAGE);
		assertEquals(View.GONE, shown(page, R.id.loading_layout));
		assertEquals(View.VISIBLE, shown(page, R.id.fyactivity_zixun_mywebview));
		assertTrue(((TextView) pull(page).getChildAt(0)).getText().toString().matches("\\d\\d-\\d\\d \\d\\d:\\d\\d"));

		// An error reported before onPageFinished turns that finish into the failed state: the
		// page and the progress layout are hidden and the retry layout shows.
		client.onReceivedError(web, WebViewClient.ERROR_HOST_LOOKUP, "offline", PAGE);
		client.onPageFinished(web, PAGE);
		assertEquals(View.GONE, shown(page, R.id.fyactivity_zixun_mywebview));
		assertEquals(View.GONE, shown(page, R.id.loading_begin_layout));
		assertEquals(View.VISIBLE, shown(page, R.id.loading_again_layout));

		// Loading about:blank first means the check below can only pass if the retry button really
		// reloaded PAGE.
		web.loadUrl("about:blank");
		page.findViewById(R.id.loading_again_btn).performClick();
		assertEquals(PAGE, shadowOf(web).getLastLoadedUrl());
		assertEquals(View.VISIBLE, shown(page, R.id.loading_begin_layout));
		assertEquals(View.GONE, shown(page, R.id.loading_again_layout));
	}

	/**
	 * Sends a down, a move and an up to the pull view, moving dy pixels down from y=10; the stub
	 * only compares the up position with the down position.
	 */
	private static void drag(View view, float dy) {
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 10, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, 50, 10 + dy / 2, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, 50, 10 + dy, 0));
	}

	/**
	 * With Robolectric's default density of 1, the stub's threshold is 60 pixels: a drag of 20
	 * stays below it and does nothing, while 300 passes it and reloads the page.
	 */
	@Test
	public void dragDownFarEnoughReloads() {
		ZiXunActivity page = openPage();
		WebView web = pull(page).getRefreshableView();
		web.loadUrl("about:blank");
		drag(pull(page), 20);
		assertEquals("about:blank", shadowOf(web).getLastLoadedUrl());
		drag(pull(page), 300);
		assertEquals(PAGE, shadowOf(web).getLastLoadedUrl());
	}

	@Test
	public void weixinLinksGoOutAndOthersStay() {
		ZiXunActivity page = openPage();
		WebView web = pull(page).getRefreshableView();
		WebViewClient client = shadowOf(web).getWebViewClient();
		// weixin: links are handed to another app through an ACTION_VIEW intent instead of being
		// loaded here.
		assertTrue(client.shouldOverrideUrlLoading(web, "weixin://dl/chat"));
		Intent out = shadowOf(page).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, out.getAction());
		assertEquals("weixin://dl/chat", out.getDataString());
		// Other http links load in the same WebView, and the method still returns true.
		assertTrue(client.shouldOverrideUrlLoading(web, "http://other.example/a.html"));
		assertEquals("http://other.example/a.html", shadowOf(web).getLastLoadedUrl());
		// Following a link adds no bridge; a pull refresh does, and later links on this host or
		// another leave it in place.
		assertNull(bridge(web));
		drag(pull(page), 300);
		assertNotNull(bridge(web));
		client.shouldOverrideUrlLoading(web, "http://other.example/a.html");
		assertTrue(client.shouldOverrideUrlLoading(web, "http://m.shop.example/a.html"));
		assertEquals("http://m.shop.example/a.html", shadowOf(web).getLastLoadedUrl());
		assertNotNull(bridge(web));
		// Only the weixin link started an activity.
		assertNull(shadowOf(page).getNextStartedActivity());
	}

	/**
	 * Opens the share board from the title bar, picks a row by index and returns the chooser
	 * intent that share() started for result; rows follow the display order, so 1 is QQ and 3 is
	 * WEIXIN.
	 */
	private Intent pickOnShareBoard(ZiXunActivity page, int row) {
		page.findViewById(R.id.fyactivity_zixun_title_share).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(row);
		return shadowOf(page).getNextStartedActivityForResult().intent;
	}

	@Test
	public void shareSendsCurrentContentAndToastsOutcome() {
		ZiXunActivity page = openPage();
		page.findViewById(R.id.fyactivity_zixun_title_share).performClick();
		CharSequence[] board = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems();
		// The rows are the enum names, in the order the page passes to setDisplayList.
		assertEquals("[SINA, QQ, QZONE, WEIXIN, WEIXIN_CIRCLE]", Arrays.toString(board));

		Intent chooser = pickOnShareBoard(page, 1);
		// Intent.createChooser puts the wrapped ACTION_SEND intent under EXTRA_INTENT.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(MyConstantsbase.currenturiTitle, send.getStringExtra(Intent.EXTRA_SUBJECT));
		String text = send.getStringExtra(Intent.EXTRA_TEXT);
		// The page shares what MyConstantsbase currently holds, so the text has to contain the
		// content, the URL and the image address.
		assertTrue(text.contains(MyConstantsbase.currentContent) && text.contains(MyConstantsbase.currentUrl)
				&& text.contains(MyConstantsbase.currentImage));
		// The page passes the result on to UMShareAPI, which treats RESULT_OK as success and names
		// the platform that was picked.
		shadowOf(page).receiveResult(chooser, Activity.RESULT_OK, null);
		assertEquals("QQ 分享成功啦", ShadowToast.getTextOfLatestToast());

		// Any other result code, here RESULT_CANCELED, counts as a cancel.
		shadowOf(page).receiveResult(pickOnShareBoard(page, 3), Activity.RESULT_CANCELED, null);
		assertEquals("WEIXIN 分享取消了", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void secondBackWithinTwoSecondsClosesEveryActivity() {
		ZiXunActivity page = openPage();
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		// The first back is consumed and only shows the warning.
		assertTrue(page.onKeyDown(KeyEvent.KEYCODE_BACK, back));
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
		// After a full two seconds the window has closed, so this back warns again instead of
		// exiting: two toasts, and nothing is finishing.
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		assertTrue(page.onKeyDown(KeyEvent.KEYCODE_BACK, back));
		assertFalse(page.isFinishing());
		assertEquals(2, ShadowToast.shownToastCount());

		// A third back, within two seconds of the second, finishes every registered activity
		// through MyApplication.exit, including the login screen under the page.
		page.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertTrue(page.isFinishing() && login.isFinishing());
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
	}

	@Test
	public void bridgeReloadsEchoesAndForgetsUid() throws Exception {
		Photo photo = bridge(loginPage());
		fromPage(() -> {
			photo.reload_url(PAGE);
			// reload_url has to post the load to the UI thread: while still on the bridge thread
			// the WebView keeps the login URL, and the new URL arrives only after fromPage idles
			// the looper.
			assertEquals("WebView touched off the UI thread", MyConstantsbase.login_url, shadowOf(loginPage()).getLastLoadedUrl());
		});
		assertEquals(PAGE, shadowOf(loginPage()).getLastLoadedUrl());
		// HtmlcallJava2 answers with a fixed prefix, so x gives "HtmlcallJava2 : x".
		assertEquals("HtmlcallJava2 : x", photo.HtmlcallJava2("x"));
		AppConfig.getInstance().setuid("42", login);
		// Failed_Login clears the stored uid, which then reads as the string "null", the same
		// value a fresh install gives.
		photo.Failed_Login();
		assertEquals("null", AppConfig.getInstance().getuid(login));
	}

	@Test
	public void downloadedImageIsSavedAndFailedOneIsNot() throws Exception {
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		// A real 4 by 4 PNG, so that BitmapFactory can decode the reply.
		Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
		// Port 0 lets the system choose a free port. Through a proxy the request line carries the
		// full URL, so the handler compares against it, serves the image only for that one URI and
		// gives a bodiless 404 for any other.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			boolean found = exchange.getRequestURI().toString().equals("http://zs.qqtn.com/up/a.png");
			exchange.sendResponseHeaders(found ? 200 : 404, found ? png.size() : -1);
			try (OutputStream body = exchange.getResponseBody()) {
				if (found) png.writeTo(body);
			}
		});
		server.start();
		// Plain http URL connections in Java follow these proxy properties, so no request leaves
		// the machine; finally clears them so that other tests connect directly.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
		try {
			Photo photo = bridge(loginPage());
			// The 404 makes the download fail: nothing is inserted into the media store and no
			// toast appears.
			fromPage(() -> photo.HtmlcallJava("up/gone.png"));
			assertEquals(0, shadowOf(app.getContentResolver()).getInsertStatements().size());
			assertNull(ShadowToast.getLatestToast());

			fromPage(() -> photo.HtmlcallJava("up/a.png"));
			// The decoded image is inserted into the external images collection, and a toast
			// confirms it.
			assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
					shadowOf(app.getContentResolver()).getInsertStatements().get(0).getUri());
			assertEquals("已经保存到图库", ShadowToast.getTextOfLatestToast());
		} finally {
			System.clearProperty("http.proxyHost");
			System.clearProperty("http.proxyPort");
			server.stop(0);
		}
	}

	@Test
	public void picturePickerOffersCameraAndAlbumOnlyOnline() throws Exception {
		Photo photo = bridge(loginPage());
		fromPage(photo::showPicturePicker);
		AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("图片来源", shadowOf(picker).getTitle().toString());
		assertEquals("取消", picker.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
		// Row 0 starts the camera for result with request code 2; row 1 below starts the album
		// pick with code 1.
		shadowOf(picker).clickOnItem(0);
		ShadowActivity.IntentForResult camera = shadowOf(login).getNextStartedActivityForResult();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
		assertEquals(2, camera.requestCode);
		fromPage(photo::showPicturePicker);
		picker = ShadowAlertDialog.getLatestAlertDialog();
		shadowOf(picker).clickOnItem(1);
		ShadowActivity.IntentForResult album = shadowOf(login).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, album.intent.getAction());
		assertEquals(1, album.requestCode);

		// With no active network the picker is not shown: only a toast appears, and the latest
		// dialog is still the one from before.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		fromPage(photo::showPicturePicker);
		assertEquals("网络没有连接，请打开网络连接！", ShadowToast.getTextOfLatestToast());
		assertSame(picker, ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void settingsAreKeptWithTheirDefaults() {
		AppConfig config = AppConfig.getInstance();
		// Defaults before anything is stored: uid reads as the string "null", user type is 3, auto
		// login, message and send are on, and logined and first run are off.
		assertEquals("null", config.getuid(app));
		assertEquals(3, config.getUserType(app));
		assertTrue(config.getAutoLogin(app) && config.getisMessage(app) && config.getisSend(app));
		assertFalse(config.getlogined(app) || config.getIsFirstRun(app));
		// Values written through the shared instance read back unchanged from the same instance.
		config.setnickname("小明", app);
		config.setUserType(1, app);
		config.setlogined(true, app);
		assertEquals("小明", config.getnickname(app));
		assertEquals(1, config.getUserType(app));
		assertTrue(config.getlogined(app));
	}

	@Test
	public void callbackActivitiesAreDeclaredAndClose() throws Exception {
		// Both platform callback activities must be exported so other apps can start them, and
		// each one finishes as soon as it is created.
		for (Class<? extends Activity> callback : Arrays.asList(WXEntryActivity.class, WBShareActivity.class)) {
			assertTrue(app.getPackageManager().getActivityInfo(new ComponentName(app, callback), 0).exported);
			assertTrue(Robolectric.buildActivity(callback).setup().get().isFinishing());
		}
	}
}
