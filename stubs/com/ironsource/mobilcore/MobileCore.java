// Stand-in for the MobileCore SDK: no ad service is reached. See README.
package com.ironsource.mobilcore;

import android.app.Activity;
import android.util.Log;

import java.util.Arrays;

public class MobileCore {
	private static final String TAG = "MobileCore";

	public enum LOG_TYPE { PRODUCTION, DEBUG }

	public enum AD_UNITS { INTERSTITIAL }

	public enum AD_UNIT_SHOW_TRIGGER { APP_START, GAME_LEVEL_END_WIN, GAME_LEVEL_END_LOSE, APP_EXIT }

	private static boolean mIsInterstitialReady = false;

	// An interstitial is ready once the SDK is started with a hash and that ad unit; it keeps
	// one cached from then on.
	public static void init(Activity activity, String devHash, LOG_TYPE logType, AD_UNITS... adUnits) {
		// Ready at once; the real SDK fetches the ad first.
		mIsInterstitialReady = devHash != null && !devHash.isEmpty() && Arrays.asList(adUnits).contains(AD_UNITS.INTERSTITIAL);
		Log.v(TAG, "init " + devHash + " " + logType + " " + Arrays.toString(adUnits));
	}

	public static boolean isInterstitialReady() {
		return mIsInterstitialReady;
	}

	// Shows the interstitial, then runs the callback as the user closes it.
	public static void showInterstitial(Activity activity, AD_UNIT_SHOW_TRIGGER trigger, Runnable onClosed) {
		if (!mIsInterstitialReady) {
			Log.v(TAG, "showInterstitial " + trigger + ": not ready");
			return;
		}
		Log.v(TAG, "showInterstitial " + trigger);
		if (onClosed != null) {
			// Runs before returning, with no ad on screen.
			onClosed.run();
		}
	}
}
