/*
 * Two static network helpers: one fetches an image over a URL connection and decodes it, the other
 * asks ConnectivityManager whether a connection is active.
 */
package com.android.feiyou.shopping612.utlis;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class UtilTools {

	// 下载网络图片，下载失败抛出异常
	public static Bitmap loadImageFromUrl(String url) throws IOException {
		InputStream is = new URL(url).openStream();
		try {
			Bitmap bitmap = BitmapFactory.decodeStream(is);
			// decodeStream gives null instead of throwing when it cannot decode the data, so that
			// case becomes an IOException; the stream still closes in finally.
			if (bitmap == null) {
				throw new IOException("不是图片: " + url);
			}
			return bitmap;
		} finally {
			is.close();
		}
	}

	// 判断网络是否连接
	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		// With no active network the result is null, which counts as offline.
		return info != null && info.isConnected();
	}
}
