/*
 * Collects the app's fixed values in one place: login status codes, a local image folder, server
 * endpoints, page addresses for in-app web pages, and a small set of mutable share defaults.
 * Everything is static, so the non-final fields are shared app-wide, and a change made by one
 * screen is seen by every other.
 */
package com.android.feiyou.shopping612.utlis;

import android.os.Environment;

public class MyConstantsbase {
	/** 密码错误 */
	public static final int ERROR_PWD = 2;
	/** 登录成功 */
	public static final int LOGIN_SUC = 1;


	
//////////////////////////////////////////////定义的保存路径
	public static String path = Environment.getExternalStorageDirectory()+"/aImage/";
    /**
     * Not final and starts as null; it stays null until some code assigns it.
     */
    public static String fileName;

	////////////////////////////////////////////////
	// 安装包地址，传递用的
	public static final String APKURL= "http://m.shop.example";

	/**
	 * Uses https, while most page addresses here use http.
	 */
	public  static final String loadurl="https://m.shop.example/home/sell/appupload";  ////上传地址
    public  static final String searchurl="http://zs.tools.example/say.html";  ////关键词搜索

	//登录接口，[POST]
	public  static final String post_login="https://www.shop.example/api/app/_login";
	
	
	
/////接口基础地址
  	public  static final String post_baseurl = "http://www.shop.example/api/app/";
  	
  	
  	/////版本更新安装包下载地址
  	public static final String APK_downloadURL = "www.shop.example/apk/app.apk";
    
    
	/**
	 * A javascript: URL. When passed to a WebView's loadUrl, it calls the page's
	 * CarActivity_bianji function with the argument 'bianji'.
	 */
	public static final String CarActivity_bianji = "javascript:CarActivity_bianji('bianji')";
	/////////////地址//////////////////
	// 
   public static final String shouye ="http://zs.tools.example/";
	

   public static final String shouye0 = "http://zs.tools.example/index.html";  // 模板首页
   public static final String shouye1 = "http://zs.tools.example/say.html";   //推荐
   public static final String shouye2 = "http://m.shop.example/brand.html";        //品牌
   /**
    * shouye3 and shouye4 hold the same address, so both open the same page.
    */
   public static final String shouye3 = "http://m.shop.example/sell.html";   // 发帖
   public static final String shouye4 = "http://m.shop.example/sell.html";   //进货
   public static final String shouye5 = "http://m.shop.example/User.html";         //my
  
   
   
   
////////////////  页面跳转地址
   // 登录网址
   public static final String  login_url="https://m.shop.example/user/login.html";
   
   // 支付 充值
   public static final String  chongzhi_url="http://m.shop.example/User/Recharge.html";
   
   // 提现
   public static final String  tixian_url="http://m.shop.example/User/Withdraw/wlist.html";
   
   
   ////// 我卖出的
   public static final String  car_url="http://m.shop.example/User/Sold.html";
   
   // 用户消息
   public static final String  Message_url="http://m.shop.example/User/Message.html";
   
   // 用户 交易
   public static final String  dingdan_all_URL="http://m.shop.example/User.html";
   
   // 设置
   public static final String  shezhi_url="http://m.shop.example/User/Profile.html";
    
   
   // 关于我们
   public static final String  aboutus="http://m.shop.example/About.html"; 
   
   
   ////////////////////////////////////////////分享/////////////  进入首页默认分享 值/////
   public static int  BackNum=0;
   /**
    * Like the three fields below, this is not final, so these share values are defaults that can
    * be replaced at run time and are shared app-wide.
    */
   public static String currenturiTitle ="\u611a\u4eba\u795e\u5668";  //uri 标题分享
   /**
    * Starts equal to searchurl and shouye1.
    */
   public static String currentUrl ="http://zs.tools.example/say.html";  //当前地址分享
   public static String currentImage ="http://zs.tools.example/skin/images/r01.jpg";  //当前图片地址分享
   public static String currentContent="\u611a\u4eba\u8282\u8868\u767d\u751f\u6210\u5668";  //分享内容

   
    


}
