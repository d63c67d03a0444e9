/* Stand-in for the pull-to-refresh widget, which no registry serves: only what this app uses. */
package com.lee.pullrefresh.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A header over a view: a drag down from the view's top, released far enough, asks for a refresh. */
public class PullToRefreshBase<T extends View> extends LinearLayout {
	public interface OnRefreshListener<V extends View> {
		void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

		void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
	}

	private static final int PULL_DP = 60;
	private final T mRefreshableView;
	private final TextView mHeader;
	private OnRefreshListener<T> mListener;
	private float mDownY = -1;

	protected PullToRefreshBase(Context context, AttributeSet attrs, T refreshableView) {
		super(context, attrs);
		setOrientation(VERTICAL);
		mHeader = new TextView(context);
		mHeader.setVisibility(GONE);
		addView(mHeader, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		mRefreshableView = refreshableView;
		addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public T getRefreshableView() {
		return mRefreshableView;
	}

	public void setOnRefreshListener(OnRefreshListener<T> listener) {
		mListener = listener;
	}

	public void setLastUpdatedLabel(CharSequence label) {
		mHeader.setText(label);
	}

	public void onPullDownRefreshComplete() {
		mHeader.setVisibility(GONE);
	}

	/**
	 * Nothing moves during a drag, and a refresh is judged only on release against a fixed 60dp;
	 * the library's header instead follows the finger while pulling.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			mDownY = mRefreshableView.getScrollY() == 0 ? ev.getY() : -1;
			break;
		case MotionEvent.ACTION_UP:
			float pull = PULL_DP * getResources().getDisplayMetrics().density;
			if (mDownY >= 0 && ev.getY() - mDownY > pull && mListener != null) {
				mHeader.setVisibility(VISIBLE);
				mListener.onPullDownToRefresh(this);
			}
			mDownY = -1;
			break;
		case MotionEvent.ACTION_CANCEL:
			mDownY = -1;
			break;
		}
		return super.dispatchTouchEvent(ev);
	}
}
