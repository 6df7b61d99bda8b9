// Stand-in for the InMobi SDK: no ad service is reached. See README.
package com.inmobi.monetization;

import android.app.Activity;
import android.util.Log;

public class IMInterstitial {
	private static final String TAG = "InMobi";
	private final String mAppId;
	private IMInterstitialListener mListener = null;
	private boolean mIsReady = false;

	public IMInterstitial(Activity activity, String appId) {
		mAppId = appId;
	}

	public void setIMInterstitialListener(IMInterstitialListener listener) {
		mListener = listener;
	}

	// Loads an ad: it loads when the app id is set and fails otherwise.
	public void loadInterstitial() {
		mIsReady = mAppId != null && !mAppId.isEmpty();
		Log.v(TAG, "loadInterstitial " + mAppId + (mIsReady ? ": loaded" : ": failed, no app id"));
		// Calls back before returning, unlike the real SDK.
		if (mListener != null) {
			if (mIsReady) {
				mListener.onInterstitialLoaded(this);
			}
			else {
				mListener.onInterstitialFailed(this, IMErrorCode.INVALID_REQUEST);
			}
		}
	}

	// Shows the loaded ad and dismisses it as the user would; the ad is used up.
	public void show() {
		if (!mIsReady) {
			Log.v(TAG, "show " + mAppId + ": not loaded");
			return;
		}
		mIsReady = false;
		Log.v(TAG, "show " + mAppId);
		if (mListener != null) {
			mListener.onShowInterstitialScreen(this);
			// Dismissed at once, unlike a real ad.
			mListener.onDismissInterstitialScreen(this);
		}
	}
}
