/* Stand-in for the UMeng social SDK, which no registry serves: only what this app calls. */
package com.umeng.socialize.bean;

/**
 * Only five platforms here; the SDK's enum lists many more.
 */
public enum SHARE_MEDIA {
	SINA, QQ, QZONE, WEIXIN, WEIXIN_CIRCLE
}
