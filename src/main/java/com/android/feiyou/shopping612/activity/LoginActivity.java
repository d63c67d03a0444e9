/*
 * Shows the sign-in web page full screen in a WebView with JavaScript on, and exposes a Photo
 * object to the page as MessageFragmentPhoto so page scripts can call into Java. The app_auth_*
 * methods start a QQ, Sina or WeChat authorization through UMShareAPI, and umAuthListener turns
 * each outcome into a toast. onActivityResult has to pass every result on to UMShareAPI, or
 * answers coming back from those platforms never reach the listener.
 */
package com.android.feiyou.shopping612.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;
import android.widget.Toast;

import com.android.feiyou.shopping612.MyApplication;
import com.android.feiyou.shopping612.utlis.MyConstantsbase;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class LoginActivity extends FragmentActivity {
	private WebView mWebView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registering first lets MyApplication.exit close this screen as well.
		MyApplication.getInstance().addActivity(this);// 添加Activity
		mWebView = new WebView(this);
		setContentView(mWebView);
		mWebView.getSettings().setJavaScriptEnabled(true);// 可用JS
		// The interface is added before loadUrl, so the page's scripts can already see it during
		// this first load.
		mWebView.addJavascriptInterface(new Photo(LoginActivity.this, mWebView), "MessageFragmentPhoto");
		mWebView.loadUrl(MyConstantsbase.login_url);
	}

	public void app_auth_qq() {
		UMShareAPI.get(this).doOauthVerify(this, SHARE_MEDIA.QQ, umAuthListener);
	}

	public void app_auth_sina() {
		UMShareAPI.get(this).doOauthVerify(this, SHARE_MEDIA.SINA, umAuthListener);
	}

	public void app_auth_weixin() {
		UMShareAPI.get(this).doOauthVerify(this, SHARE_MEDIA.WEIXIN, umAuthListener);
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * The listener only shows toasts, built from the enum name, for example "QQ 授权失败".
	 */
	private UMAuthListener umAuthListener = new UMAuthListener() {
		@Override
		public void onComplete(SHARE_MEDIA platform) {
			Toast.makeText(LoginActivity.this, platform + " 授权成功", Toast.LENGTH_SHORT).show();
		}

		@Override
		public void onError(SHARE_MEDIA platform, Throwable t) {
			Toast.makeText(LoginActivity.this, platform + " 授权失败", Toast.LENGTH_SHORT).show();
		}

		@Override
		public void onCancel(SHARE_MEDIA platform) {
			Toast.makeText(LoginActivity.this, platform + " 授权取消", Toast.LENGTH_SHORT).show();
		}
	};
}
