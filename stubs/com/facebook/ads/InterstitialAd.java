// Stand-in for the Facebook Audience Network SDK: no ad service is reached. See README.
package com.facebook.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd implements Ad {
	private static final String TAG = "FacebookAds";
	private final String mPlacementId;
	private InterstitialAdListener mAdListener = null;
	private boolean mIsAdLoaded = false;

	public InterstitialAd(Context context, String placementId) {
		mPlacementId = placementId;
	}

	public void setAdListener(InterstitialAdListener listener) {
		mAdListener = listener;
	}

	public void loadAd() {
		mIsAdLoaded = AdView.load(this, mPlacementId, mAdListener);
	}

	public boolean isAdLoaded() {
		return mIsAdLoaded;
	}

	// Shows the loaded ad and dismisses it as the user would; the ad is used up.
	public void show() {
		if (!mIsAdLoaded) {
			Log.v(TAG, "show " + mPlacementId + ": not loaded");
			return;
		}
		mIsAdLoaded = false;
		Log.v(TAG, "show " + mPlacementId);
		if (mAdListener != null) {
			// Both come before show returns; a real ad waits for the user to close.
			mAdListener.onInterstitialDisplayed(this);
			mAdListener.onInterstitialDismissed(this);
		}
	}
}
