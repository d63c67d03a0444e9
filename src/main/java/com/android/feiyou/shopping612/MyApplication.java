/*
 * Keeps the running Application in a static field that onCreate sets, plus a list that activities
 * add themselves to, so that exit can finish them all together.
 */
package com.android.feiyou.shopping612;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import java.util.LinkedList;
import java.util.List;

public class MyApplication extends Application {
	private static MyApplication instance;
	/**
	 * Only exit removes entries, so every activity that registered stays here until exit is
	 * called.
	 */
	private List<Activity> activityList = new LinkedList<Activity>();

	public static MyApplication getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}

	// 添加Activity到容器中
	public void addActivity(Activity activity) {
		activityList.add(activity);
	}

	// 关闭所有Activity
	public void exit(Context context) {
		for (Activity activity : activityList) {
			activity.finish();
		}
		activityList.clear();
	}
}
