/* Stand-in for the UMeng social SDK, which no registry serves: only what this app calls. */
package com.umeng.socialize.shareboard;

import com.umeng.socialize.bean.SHARE_MEDIA;

/** A row of the share board. */
public class SnsPlatform {
	public final SHARE_MEDIA mPlatform;

	public SnsPlatform(SHARE_MEDIA platform) {
		mPlatform = platform;
	}
}
