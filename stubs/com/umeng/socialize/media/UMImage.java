/* Stand-in for the UMeng social SDK, which no registry serves: only what this app calls. */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
	public final String imageUrl;

	public UMImage(Context context, String imageUrl) {
		this.imageUrl = imageUrl;
	}
}
