/* Stand-in for the UMeng social SDK, which no registry serves: only what this app calls. */
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

/** Opens the share board, or shares to one platform through Android's own share. */
public class ShareAction {
	private final Activity activity;
	private SHARE_MEDIA[] displayList;
	private ShareBoardlistener boardlistener;
	private SHARE_MEDIA platform;
	private UMShareListener callback;
	private String text, targetUrl, title;
	private UMImage media;

	public ShareAction(Activity activity) {
		this.activity = activity;
	}

	public ShareAction setDisplayList(SHARE_MEDIA... list) {
		displayList = list;
		return this;
	}

	/** The board's callback does the sharing in this app, so the content list is not used. */
	public ShareAction setContentList(ShareContent... contents) {
		return this;
	}

	/** The board's callback does the sharing in this app, so the listener list is not used. */
	public ShareAction setListenerList(UMShareListener... listeners) {
		return this;
	}

	public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
		boardlistener = listener;
		return this;
	}

	/** Shows the board: one row a platform; the one picked goes to the board's callback. */
	public void open() {
		String[] names = new String[displayList.length];
		for (int i = 0; i < names.length; i++) {
			names[i] = displayList[i].toString();
		}
		// The board here is a plain list dialog of enum names, whereas the SDK draws its own board
		// with each platform's icon.
		new AlertDialog.Builder(activity).setItems(names, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				boardlistener.onclick(new SnsPlatform(), displayList[which]);
			}
		}).show();
	}

	public ShareAction setPlatform(SHARE_MEDIA platform) {
		this.platform = platform;
		return this;
	}

	public ShareAction setCallback(UMShareListener callback) {
		this.callback = callback;
		return this;
	}

	public ShareAction withText(String text) {
		this.text = text;
		return this;
	}

	public ShareAction withTargetUrl(String targetUrl) {
		this.targetUrl = targetUrl;
		return this;
	}

	public ShareAction withMedia(UMImage media) {
		this.media = media;
		return this;
	}

	public ShareAction withTitle(String title) {
		this.title = title;
		return this;
	}

	/** Hands the content to Android's share; UMShareAPI.onActivityResult reports the outcome. */
	public void share() {
		Intent send = new Intent(Intent.ACTION_SEND);
		send.setType("text/plain");
		send.putExtra(Intent.EXTRA_SUBJECT, title);
		send.putExtra(Intent.EXTRA_TEXT, text + "\n" + targetUrl + (media == null ? "" : "\n" + media.imageUrl));
		UMShareAPI.get(activity).await(platform, callback);
		try {
			activity.startActivityForResult(Intent.createChooser(send, platform.toString()), UMShareAPI.REQUEST_SHARE);
		} catch (ActivityNotFoundException e) {
			UMShareAPI.get(activity).await(null, null);
			callback.onError(platform, e);
		}
	}
}
