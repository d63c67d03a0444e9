/* Stand-in for the pull-to-refresh widget, which no registry serves: only what this app uses. */
package com.lee.pullrefresh.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class PullToRefreshWebView extends PullToRefreshBase<WebView> {
	public PullToRefreshWebView(Context context, AttributeSet attrs) {
		super(context, attrs, new WebView(context));
	}
}
