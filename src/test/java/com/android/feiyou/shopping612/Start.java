/*
 * Starts the app under Robolectric the way Android would, by resolving the package's launcher
 * intent to its activity class and running it through setup. It then prints which activity came up
 * and the URL its WebView last loaded.
 */
package com.android.feiyou.shopping612;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's start under its host, Robolectric: `mvn -B test -Dtest=Start`. Asserts nothing. */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity shown = Robolectric.buildActivity(launcher, launch).setup().get();
		// This assumes the content root's first child is a WebView, as LoginActivity sets it; any
		// other layout fails this cast.
		WebView page = (WebView) ((ViewGroup) shown.findViewById(android.R.id.content)).getChildAt(0);
		System.out.println("Showing " + shown.getClass().getSimpleName() + " on " + shadowOf(page).getLastLoadedUrl());
	}
}
