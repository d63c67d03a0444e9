/*
 * Keeps the signed-in user's account data and app flags across restarts by wrapping Android
 * SharedPreferences behind one shared instance. Each value has a setter that opens a private
 * preferences file, writes one key and commits. It also has a getter that reopens the same file
 * and returns the stored value or a fixed default. Almost every key lives in its own file named
 * exactly like the key; only isFirstRun and isSend use the differently named files yoyou_set and
 * yoyou_send. No call order is required, since every method opens its file afresh and reads
 * nothing left behind by an earlier call.
 */
package com.android.feiyou.shopping612.utlis;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class AppConfig {
	

	/**
	 * Created eagerly when the class loads, so getInstance never returns null and every caller
	 * shares the same two fields below.
	 */
	private static AppConfig single = new AppConfig();
	public static AppConfig getInstance(){ 
		return single; 
		}
	    /**
	     * Every setter and getter overwrites this with the file it just opened. No method relies
	     * on the value a previous call left here, so the field only carries state within a single
	     * call.
	     */
	    private SharedPreferences sharedPreferences;
	    /**
	     * Reassigned by each setter; it holds the editor of whichever file was written last.
	     */
	    private SharedPreferences.Editor editor;
//////////////////           // 用户 id

//////////////////        //存储用户数据
    public void setuid(String uid,Context activity){
		// The file name and the key are both uid, so clearing this file alone removes the user id
		// without touching any other value.
		sharedPreferences = activity.getSharedPreferences("uid",Activity.MODE_PRIVATE);
		editor = sharedPreferences.edit();
		editor.putString("uid",uid);
	   	// commit writes to disk before returning, so a getuid right after this call already sees
	   	// the new value. Passing null removes the key, after which getuid falls back to its
	   	// default.
	   	editor.commit();
    }
    public String getuid(Context activity){
		sharedPreferences = activity.getSharedPreferences("uid",Activity.MODE_PRIVATE);
		// When no id has been stored this returns the four-letter text "null", not a null
		// reference, unlike the other string getters, which default to an empty string.
		String uid = sharedPreferences.getString("uid", "null");
		return uid;
    }    
    
//用户设置保存 
    public void setnickname(String nickname,Context activity){
		// The nickname is kept in its own file, separate from the username file, so the two values
		// can differ.
		sharedPreferences = activity.getSharedPreferences("nickname",Activity.MODE_PRIVATE);
		editor = sharedPreferences.edit();
		editor.putString("nickname",nickname);
	   	editor.commit();
    }
    public String getnickname(Context activity){
		sharedPreferences = activity.getSharedPreferences("nickname",Activity.MODE_PRIVATE);
		String nickname = sharedPreferences.getString("nickname", "");
		return nickname;
    }   
    
    
////////     帐户 余额     //////////////////////////////////////////////////////////...
    public void setyue(String yue,Context activity){ 
		// Stored as text with no numeric check. For example, setyue("12.50", ctx) writes key yue
		// in file yue, and getyue later returns exactly "12.50"; before any write it returns "".
		// The same holds for dongjie and jifen below.
		sharedPreferences = activity.getSharedPreferences("yue",Activity.MODE_PRIVATE);
		editor = sharedPreferences.edit();
		editor.putString("yue",yue);
	   	editor.commit();
    }
    public String getyue(Context activity){
		sharedPreferences = activity.getSharedPreferences("yue",Activity.MODE_PRIVATE);
		String yue = sharedPreferences.getString("yue", "");
		return yue;
    }

    public void setdongjie(String dongjie,Context activity){ 
		sharedPreferences = activity.getSharedPreferences("dongjie",Activity.MODE_PRIVATE);
		editor = sharedPreferences.edit();
		editor.putString("dongjie",dongjie);
	   	editor.commit();
    }
    public String getdongjie(Context activity){
		sharedPreferences = activity.getSharedPreferences("dongjie",Activity.MODE_PRIVATE);
		String dongjie = sharedPreferences.getString("dongjie", "");
		return dongjie;
    } 
    

    public void setjifen(String jifen,Context activity){ 
		sharedPreferences = activity.getSharedPreferences("jifen",Activity.MODE_PRIVATE);
		editor = sharedPreferences.edit();
		editor.putString("jifen",jifen);
	   	editor.commit();
    }
    public String getjifen(Context activity){
		sharedPreferences = activity.getSharedPreferences("jifen",Activity.MODE_PRIVATE);
		String jifen = sharedPreferences.getString("jifen", "");
		return jifen;
    } 
    
    
    
    
////////     用户 消息    //////////////////////////////////////////////////////////...
    public void setisMessage(boolean isMessage,Context activity){
		// putBoolean stores this as a real boolean, so reading the same key with getString throws
		// ClassCastException.
		sharedPreferences = activity.getSharedPreferences("isMessage",Activity.MODE_PRIVATE);
		editor = sharedPreferences.edit();
		editor.putBoolean("isMessage",isMessage);
	   	editor.commit();
    }
    public boolean getisMessage(Context activity){
		sharedPreferences = activity.getSharedPreferences("isMessage",Activity.MODE_PRIVATE);
		// Defaults to true, so the flag reads as set before setisMessage is ever called.
		boolean isMessage = sharedPreferences.getBoolean("isMessage", true);
		return isMessage;
    }    
    
    
    
  //保存用户登录类型    ////////////////////////////////////////////////////////////////////////
    public void setUserType(int usertype,Context activity){
		sharedPreferences = activity.getSharedPreferences("usertype",Activity.MODE_PRIVATE);
		editor = sharedPreferences.edit();
		// Stored with putInt; any int is accepted, with no range check.
		editor.putInt("usertype",usertype);
	   	editor.commit();
    }
    public int getUserType(Context activity){
		sharedPreferences = activity.getSharedPreferences("usertype",Activity.MODE_PRIVATE);
		// Returns 3 until setUserType has stored a value, so 3 is what a fresh install reports.
		int usertype = sharedPreferences.getInt("usertype", 3);
		return usertype;
    }
   
    

////// 用户名 初始化空
    public void setUserName(String username,Context activity){
		sharedPreferences = activity.getSharedPreferences("username",Activity.MODE_PRIVATE);
		editor = sharedPreferences.edit();
		editor.putString("username",username);
	   	editor.commit();
    }
    public String getUserName(Context activity){
		sharedPreferences = activity.getSharedPreferences("username",Activity.MODE_PRIVATE);
		String username = sharedPreferences.getString("username", "");
		return username;
    }
    
    
    
    
    
    ///////   密码保存
    public void setpassword(String password,Context activity){
    	// Uses key and file password. The QQ and sina passwords are kept under separate keys and
    	// files, so setting one never overwrites another.
    	sharedPreferences = activity.getSharedPreferences("password",Activity.MODE_PRIVATE);
		editor = sharedPreferences.edit();
		editor.putString("password", password);
		editor.commit();
    }
    public String getpassword(Context activity){    	
    	sharedPreferences = activity.getSharedPreferences("password",Activity.MODE_PRIVATE);
    	String password = sharedPreferences.getString("password", "");
		return password;
    }  
    
    
////////////////////////////// QQ账户  ///////////////////////////////////////////////////////////////////  

    public void setUserName_qq(String username,Context activity){
		// QQ account values use their own key names with a _qq suffix, so they never collide with
		// the main username, connect id or head image keys.
		sharedPreferences = activity.getSharedPreferences("username_qq",Activity.MODE_PRIVATE);
		editor = sharedPreferences.edit();
		editor.putString("username_qq",username);
	   	editor.commit();
    }
    public String getUserName_qq(Context activity){
		sharedPreferences = activity.getSharedPreferences("username_qq",Activity.MODE_PRIVATE);
		String username = sharedPreferences.getString("username_qq", "");
		return username;
    }  
    
    
    public void setconnectid_qq(String connectid,Context activity){
    	sharedPreferences = activity.getSharedPreferences("connectid_qq",Activity.MODE_PRIVATE);
		editor = sharedPreferences.edit();
		editor.putString("connectid_qq", connectid);
		editor.commit();
    }
    public String getconnectid_qq(Context activity){    	
    	sharedPreferences = activity.getSharedPreferences("connectid_qq",Activity.MODE_PRIVATE);
    	String connectid = sharedPreferences.getString("connectid_qq", "");
		return connectid;
    }      


////////////////////////////// 新浪账户  ///////////////////////////////////////////////////////////////////  

    public void setUserName_sina(String username,Context activity){
		// Mirrors the QQ pair with a _sina suffix; each of these account fields is read and
		// written independently.
		sharedPreferences = activity.getSharedPreferences("username_sina",Activity.MODE_PRIVATE);
		editor = sharedPreferences.edit();
		editor.putString("username_sina",username);
	   	editor.commit();
    }
    public String getUserName_sina(Context activity){
		sharedPreferences = activity.getSharedPreferences("username_sina",Activity.MODE_PRIVATE);
		String username = sharedPreferences.getString("username_sina", "");
		return username;
    }  
    
    public void setconnectid_sina(String connectid,Context activity){
    	sharedPreferences = activity.getSharedPreferences("connectid_sina",Activity.MODE_PRIVATE);
		editor = sharedPreferences.edit();
		editor.putString("connectid_sina", connectid);
		editor.commit();
    }
    public String getconnectid_sina(Context activity){    	
    	sharedPreferences = activity.getSharedPreferences("connectid_sina",Activity.MODE_PRIVATE);
    	String connectid = sharedPreferences.getString("connectid_sina", "");
		return connectid;
    }  
    
    ///////////////////////////////////账号头像////////////
    public void setUserheadimg_qq(String userheadimg_qq,Context activity){
		// Head image values for qq and sina are stored exactly as the strings given; nothing here
		// checks their format.
		sharedPreferences = activity.getSharedPreferences("userheadimg_qq",Activity.MODE_PRIVATE);
		editor = sharedPreferences.edit();
		editor.putString("userheadimg_qq",userheadimg_qq);
	   	editor.commit();
    }
    public String getUserheadimg_qq(Context activity){
		sharedPreferences = activity.getSharedPreferences("userheadimg_qq",Activity.MODE_PRIVATE);
		String userheadimg_qq = sharedPreferences.getString("userheadimg_qq", "");
		return userheadimg_qq;
    }  
    public void setUserheadimg_sina(String userheadimg_sina,Context activity){
		sharedPreferences = activity.getSharedPreferences("userheadimg_sina",Activity.MODE_PRIVATE);
		editor = sharedPreferences.edit();
		editor.putString("userheadimg_sina",userheadimg_sina);
	   	editor.commit();
    }
    public String getUserheadimg_sina(Context activity){
		sharedPreferences = activity.getSharedPreferences("userheadimg_sina",Activity.MODE_PRIVATE);
		String userheadimg_sina = sharedPreferences.getString("userheadimg_sina", "");
		return userheadimg_sina;
    }  
    
        
    ////////////////////////////////////默认登陆状态false，，，   true登陆完成   ///////////////////////
    public void setlogined(boolean logined,Context activity){
    	sharedPreferences = activity.getSharedPreferences("logined",Activity.MODE_PRIVATE);
		editor = sharedPreferences.edit();
		editor.putBoolean("logined",logined);
		editor.commit();
    }
    public boolean getlogined(Context activity){
    	sharedPreferences = activity.getSharedPreferences("logined",Activity.MODE_PRIVATE);
    	// Defaults to false: until setlogined(true, ctx) commits, getlogined reports not logged
    	// in.
    	boolean logined = sharedPreferences.getBoolean("logined",false);
		return logined;
    	
    }
    
    //判断当前是否自动登陆   
    public void setAutoLogin(boolean autoLogin,Context activity){
    	sharedPreferences = activity.getSharedPreferences("autoLogin",Activity.MODE_PRIVATE);
		editor = sharedPreferences.edit();
		editor.putBoolean("autoLogin",autoLogin);
		editor.commit();
    }
    public boolean getAutoLogin(Context activity){
    	sharedPreferences = activity.getSharedPreferences("autoLogin",Activity.MODE_PRIVATE);
    	// Defaults to true, the opposite of logined, so auto-login reads as on before setAutoLogin
    	// is ever called.
    	boolean autoLogin = sharedPreferences.getBoolean("autoLogin",true);
		return autoLogin;
    }
    
    
       
    
    
   
    
  
    //--------------设置文件

    public void setIsFirstRun(boolean isFirstRun,Context activity){
    	// Unlike the other values, this one shares the yoyou_set file rather than a file named
    	// after its key, so code looking for an isFirstRun file will not find it.
    	sharedPreferences = activity.getSharedPreferences("yoyou_set", Activity.MODE_PRIVATE);
		editor = sharedPreferences.edit();
		editor.putBoolean("isFirstRun",isFirstRun);
		editor.commit();
    }
    public boolean getIsFirstRun(Context activity){
    	sharedPreferences = activity.getSharedPreferences("yoyou_set", Activity.MODE_PRIVATE);
    	// Defaults to false, so on a fresh install this reports false until setIsFirstRun(true,
    	// ctx) is committed.
    	boolean isFirstRun = sharedPreferences.getBoolean("isFirstRun", false);
		return isFirstRun;
    }    
  
    public void setisSend(boolean isSend,Context activity){
    	// Stored in yoyou_send, a separate file from yoyou_set, even though both hold app flags.
    	sharedPreferences = activity.getSharedPreferences("yoyou_send", Activity.MODE_PRIVATE);
		editor = sharedPreferences.edit();
		editor.putBoolean("isSend",isSend);
		editor.commit();
    }
    public boolean getisSend(Context activity){
    	sharedPreferences = activity.getSharedPreferences("yoyou_send", Activity.MODE_PRIVATE);
    	// Defaults to true before any write.
    	boolean isSend = sharedPreferences.getBoolean("isSend", true);
		return isSend;
    }    
    
    
    
    
    ///////    // 保存  QQ  密码
    public void setpassword_qq(String password, Context activity) {
    	// Same layout as setpassword, but under key and file password_qq.
    	sharedPreferences = activity.getSharedPreferences("password_qq",Activity.MODE_PRIVATE);
		editor = sharedPreferences.edit();
		editor.putString("password_qq", password);
		editor.commit();
	}
    public String getpassword_qq(Context activity){    	
    	sharedPreferences = activity.getSharedPreferences("password_qq",Activity.MODE_PRIVATE);
    	String password = sharedPreferences.getString("password_qq", "");
		return password;
    }   
    
    
   
    ///////    // 保存  SINA  密码
    public void setpassword_sina(String password, Context activity) {
    	// Same layout under key and file password_sina. Passing null removes the stored value, and
    	// getpassword_sina then returns an empty string.
    	sharedPreferences = activity.getSharedPreferences("password_sina",Activity.MODE_PRIVATE);
		editor = sharedPreferences.edit();
		editor.putString("password_sina", password);
		editor.commit();
	}
    public String getpassword_sina(Context activity){    	
    	sharedPreferences = activity.getSharedPreferences("password_sina",Activity.MODE_PRIVATE);
    	String password = sharedPreferences.getString("password_sina", "");
		return password;
    }   



	
	
	
}
