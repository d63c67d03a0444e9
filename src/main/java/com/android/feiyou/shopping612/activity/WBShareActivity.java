/*
 * Sina Weibo share callback activity that inherits all its behaviour from the Umeng base class.
 */
package com.android.feiyou.shopping612.activity;

import com.umeng.socialize.media.WBShareCallBackActivity;

public class WBShareActivity extends WBShareCallBackActivity
{
}
