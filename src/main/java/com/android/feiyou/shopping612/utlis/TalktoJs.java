package com.android.feiyou.shopping612.utlis;

/** webView JS交互
 */

public class TalktoJs {  

}
