// Stand-in for the Chartboost SDK: no ad service is reached. See README.
package com.chartboost.sdk;

import android.app.Activity;
import android.util.Log;

import com.chartboost.sdk.Libraries.CBLogging.Level;

import java.util.HashSet;
import java.util.Set;

public class Chartboost {
	private static final String TAG = "Chartboost";
	private static ChartboostDelegate mDelegate = null;
	private static Set<String> mCachedLocations = new HashSet<String>(); //已缓存广告的位置
	private static String mOpenLocation = null; //正在显示的广告的位置

	public static void startWithAppId(Activity activity, String appId, String appSignature) {
		Log.v(TAG, "startWithAppId " + appId);
	}

	public static void setLoggingLevel(Level level) {
		Log.v(TAG, "setLoggingLevel " + level);
	}

	public static void setDelegate(ChartboostDelegate delegate) {
		mDelegate = delegate;
	}

	public static void onCreate(Activity activity) {
		Log.v(TAG, "onCreate");
	}

	public static void onStart(Activity activity) {
		Log.v(TAG, "onStart");
	}

	public static boolean hasInterstitial(String location) {
		return mCachedLocations.contains(location);
	}

	/**
	 * Caching succeeds at once and tells the delegate before returning, unlike Chartboost, which
	 * loads later.
	 */
	public static void cacheInterstitial(String location) {
		mCachedLocations.add(location);
		Log.v(TAG, "cacheInterstitial " + location);
		if (mDelegate != null) {
			mDelegate.didCacheInterstitial(location);
		}
	}

	// Shows the cached ad, which uses the cache up; it stays open until onBackPressed closes it.
	public static void showInterstitial(String location) {
		if (!mCachedLocations.remove(location)) {
			Log.v(TAG, "showInterstitial " + location + ": nothing cached");
			return;
		}
		mOpenLocation = location;
		Log.v(TAG, "showInterstitial " + location);
		if (mDelegate != null) {
			mDelegate.didDisplayInterstitial(location);
		}
	}

	// Closes the open ad and returns true; with no ad open the back key is not used.
	public static boolean onBackPressed() {
		if (mOpenLocation == null) {
			return false;
		}
		String location = mOpenLocation;
		mOpenLocation = null;
		Log.v(TAG, "close " + location);
		if (mDelegate != null) {
			mDelegate.didDismissInterstitial(location);
			mDelegate.didCloseInterstitial(location);
		}
		return true;
	}
}
