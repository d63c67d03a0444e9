/* Stand-in for the UMeng social SDK, which no registry serves: only what this app calls. */
package com.umeng.socialize.shareboard;

/** A row of the share board; the app reads nothing from it. */
public class SnsPlatform {
}
