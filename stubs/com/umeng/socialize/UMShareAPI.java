/* Stand-in for the UMeng social SDK, which no registry serves: only what this app calls. */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

/** Reports the outcome of the share in progress; signs nobody in. */
public class UMShareAPI {
	static final int REQUEST_SHARE = 0x5348;
	private static final UMShareAPI single = new UMShareAPI();
	private SHARE_MEDIA platform;
	private UMShareListener listener;

	public static UMShareAPI get(Context context) {
		return single;
	}

	void await(SHARE_MEDIA platform, UMShareListener listener) {
		this.platform = platform;
		this.listener = listener;
	}

	/**
	 * Answers only this stub's own share request: RESULT_OK counts as success, anything else as
	 * cancel, never as an error; the SDK hands results to each platform's handler.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		UMShareListener l = listener;
		if (requestCode != REQUEST_SHARE || l == null) {
			return;
		}
		listener = null;
		if (resultCode == Activity.RESULT_OK) {
			l.onResult(platform);
		} else {
			l.onCancel(platform);
		}
	}

	/** Sign-in services are not rebuilt here: there is no client for any platform, so it always fails, on the UI thread like every answer. */
	public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
		activity.runOnUiThread(new Runnable() {
			public void run() {
				listener.onError(platform, new IllegalStateException("no " + platform + " client here"));
			}
		});
	}
}
