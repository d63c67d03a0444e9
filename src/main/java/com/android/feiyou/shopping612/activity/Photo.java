/*
 * Acts as the JavaScript bridge that pages in a WebView call. It reloads URLs, saves a downloaded
 * image to the gallery, opens ZiXunActivity from a JSON description, clears the stored uid, offers
 * a camera-or-album picker and starts a login. Bridge methods run off the UI thread, so every
 * dialog, toast and WebView call is posted through activity.runOnUiThread. The context passed in
 * must be an Activity, because it is cast to one in the constructor.
 */
package com.android.feiyou.shopping612.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Toast;

import com.android.feiyou.shopping612.bean.TitleBean;
import com.android.feiyou.shopping612.utlis.AppConfig;
import com.android.feiyou.shopping612.utlis.UtilTools;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class Photo {
	private WebView mWebView;
	private Context context;
	private Activity activity;
	private static final int CAMERA_REQUEST_CODE = 2;
	private static final int ALBUM_REQUEST_CODE = 1;
	private static final String IMAGE_UNSPECIFIED = "image/*";

	/**
	 * If mContext is not an Activity, the cast on the next line throws ClassCastException.
	 */
	public Photo(Context mContext, WebView webView) {
		this.context = mContext;
		this.activity = (Activity) context;
		this.mWebView = webView;
	}

	/**
	 * The WebView may only be driven from the UI thread, so the load is posted there instead of
	 * running on the bridge thread.
	 */
	@JavascriptInterface
	public void reload_url(String param) {
		activity.runOnUiThread(new Runnable() {
			public void run() {
				mWebView.loadUrl(param);
			}
		});
	}

	@JavascriptInterface
	public String HtmlcallJava2(String param) {
		System.out.println("HtmlcallJava2  :" + param);
		return "HtmlcallJava2 : " + param;
	}

	/**
	 * The image is fetched synchronously on the bridge thread, so the calling script waits for the
	 * download. Any exception is printed and swallowed, and the toast is shown only on success;
	 * the returned string is the same either way. For example, at time 12345 ms the gallery entry
	 * is named "12345.jpg".
	 */
	@JavascriptInterface
	//保存图片
	public String HtmlcallJava(String param) {
		System.out.println("HtmlcallJava=== :" + param);
		try {
			Bitmap b = UtilTools.loadImageFromUrl("http://zs.qqtn.com/" + param);
			MediaStore.Images.Media.insertImage(activity.getContentResolver(), b, System.currentTimeMillis() +".jpg","description");
			activity.runOnUiThread(new Runnable() {
				public void run() {
					Toast.makeText(activity, "已经保存到图库", Toast.LENGTH_SHORT).show();
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "HtmlcallJava : " + param;
	}
	
	/**
	 * param must be JSON that Gson can map to TitleBean; bad JSON throws out of this method. The
	 * bean travels as the Serializable extra "user", which ZiXunActivity.onCreate reads back.
	 */
	@JavascriptInterface
	public String HtmlcallJava3(String param) {
		System.out.println("Html call Java :" + param);
		Gson gson = new Gson();
		TitleBean mybean = gson.fromJson(param, new TypeToken<TitleBean>() {}.getType());
		Intent intent = new Intent(activity, ZiXunActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("user", mybean);
		intent.putExtras(bundle);
		context.startActivity(intent);
		return "Html call Java : " + param;
	}

	@JavascriptInterface
	public void Failed_Login() {
		System.out.println("====Failed_Login===");
		// This stores the four-character string "null", not a Java null reference.
		AppConfig.getInstance().setuid("null", activity);
	}

	@JavascriptInterface
	public void showPicturePicker() {
		// With no network, only a long toast is shown and no picker appears.
		if (UtilTools.isNetworkAvailable(context)) {
			// 图片来源Dialog
			AlertDialog.Builder builder = new AlertDialog.Builder(context);
			builder.setTitle("图片来源");
			builder.setNegativeButton("取消", null);
			// Item 0 starts the camera with request code 2 and item 1 starts the album picker with
			// request code 1. Their results return to the host activity's onActivityResult.
			builder.setItems(new String[] { "拍照", "相册"}, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					switch (which) {
					case 0:
						pd = new ProgressDialog(context);
						pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
						pd.setTitle("提示");
						pd.setMessage("正在加载");
						pd.show();
						Intent intents = new Intent(
								MediaStore.ACTION_IMAGE_CAPTURE);
						pd.cancel();
						activity.startActivityForResult(intents,
								CAMERA_REQUEST_CODE);
						break;
					case 1:
						Intent intent = new Intent(Intent.ACTION_PICK, null);
						intent.setDataAndType(
								MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
								IMAGE_UNSPECIFIED);
						activity.startActivityForResult(intent,
								ALBUM_REQUEST_CODE);
						break;
					}
				}
			});
			// The dialog is built on the bridge thread, but show() must run on the UI thread.
			activity.runOnUiThread(new Runnable() {
				public void run() {
					builder.create().show();
				}
			});
		}else {
			activity.runOnUiThread(new Runnable() {
				public void run() {
					Toast.makeText(context, "网络没有连接，请打开网络连接！", Toast.LENGTH_LONG).show();
				}
			});
		}
	}
	
	/**
	 * The camera branch of the picker's click listener assigns this field.
	 */
	ProgressDialog pd;

	/**
	 * The host activity must be a LoginActivity, or the cast throws. Because rsp_type is set to 1,
	 * the QQ branch is the one taken, and param is returned unchanged.
	 */
	@JavascriptInterface
	public String Save_UserBean3(String param) {
		LoginActivity loginActivity = (LoginActivity) activity;
		int rsp_type = 1;
		if (rsp_type == 1) {
			loginActivity.app_auth_qq();
		} else if (rsp_type == 2) {
			loginActivity.app_auth_sina();
		}
		if (rsp_type == 3) {
			loginActivity.app_auth_weixin();
		}
		return param;
	}

}
