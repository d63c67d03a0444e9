package com.android.feiyou.shopping612.activity.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

////这个是微信回调数据页面，集成三方分享时候用的
public class WXEntryActivity extends WXCallbackActivity {
}
