// Stand-in for the Google Mobile Ads SDK (AdMob): no ad service is reached. See README.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
	private static final String TAG = "AdMob";
	private String mAdUnitId = null;
	private AdListener mAdListener = null;
	private boolean mIsLoaded = false;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		mAdUnitId = adUnitId;
	}

	public void setAdListener(AdListener listener) {
		mAdListener = listener;
	}

	public void loadAd(AdRequest request) {
		mIsLoaded = AdRequest.load(TAG, mAdUnitId, mAdListener);
	}

	public boolean isLoaded() {
		return mIsLoaded;
	}

	// Shows the loaded ad and closes it as the user would; the ad is used up.
	public void show() {
		if (!mIsLoaded) {
			Log.v(TAG, "show " + mAdUnitId + ": not loaded");
			return;
		}
		mIsLoaded = false;
		Log.v(TAG, "show " + mAdUnitId);
		// Unlike AdMob, the ad closes at once, inside this call.
		if (mAdListener != null) {
			mAdListener.onAdOpened();
			mAdListener.onAdClosed();
		}
	}
}
