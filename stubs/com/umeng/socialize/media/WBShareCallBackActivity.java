/* Stand-in for the UMeng social SDK, which no registry serves: only what this app calls. */
package com.umeng.socialize.media;

import android.app.Activity;
import android.os.Bundle;

/** Weibo calls back here; with no Weibo client there is nothing to take, so it closes. */
public class WBShareCallBackActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		finish();
	}
}
