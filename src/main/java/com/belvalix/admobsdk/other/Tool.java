/*
 * Gives a log switch, int preferences and a screen scale. The preference and scale calls need the
 * static activity set first, or they throw a NullPointerException.
 */
package com.belvalix.admobsdk.other;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;
import android.util.Log;

public class Tool {
	public static boolean isLog = false; //是否显示日志
	public static Activity activity = null; //Activity对象

	public static void log_v(String tag, String msg) {
		if (isLog) {
			Log.v(tag, msg);
		}
	}

	//没有保存时为0
	public static int getIntForKey(String key) {
		return getPreferences().getInt(key, 0);
	}

	public static void putIntForKey(String key, int value) {
		// commit writes synchronously, so a getIntForKey right after sees the new value.
		getPreferences().edit().putInt(key, value).commit();
	}

	private static SharedPreferences getPreferences() {
		return activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
	}

	/**
	 * 真实屏幕比设计尺寸大多少倍，取宽和高中较小的比例
	 * @param designW 设计的屏幕宽度
	 * @param designH 设计的屏幕高度
	 */
	public static float getScale(int designW, int designH) {
		DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
		// A 320x470 screen with a 640x470 design gives min(0.5, 1.0) = 0.5. A zero design size
		// gives Infinity rather than an exception.
		return Math.min((float) metrics.widthPixels / designW, (float) metrics.heightPixels / designH);
	}
}
