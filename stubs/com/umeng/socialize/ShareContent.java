/* Stand-in for the UMeng social SDK, which no registry serves: only what this app calls. */
package com.umeng.socialize;

/**
 * Empty here, while the SDK's class carries the content to share.
 */
public class ShareContent {
}
