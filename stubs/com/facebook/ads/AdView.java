// Stand-in for the Facebook Audience Network SDK: no ad service is reached. See README.
package com.facebook.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;

// A banner. A click on it is the user's tap on the ad.
public class AdView extends View implements Ad {
	private static final String TAG = "FacebookAds";
	private final String mPlacementId;
	private AdListener mAdListener = null;

	public AdView(Context context, String placementId, AdSize adSize) {
		super(context);
		mPlacementId = placementId;
	}

	public void setAdListener(AdListener listener) {
		mAdListener = listener;
	}

	public void loadAd() {
		load(this, mPlacementId, mAdListener);
	}

	// Loads an ad for the placement: it loads when the placement id is set and fails otherwise.
	// Returns whether it loaded.
	static boolean load(Ad ad, String placementId, AdListener listener) {
		// Answers at once from the id alone, unlike Audience Network's asynchronous load.
		boolean isLoaded = placementId != null && !placementId.isEmpty();
		Log.v(TAG, "loadAd " + placementId + (isLoaded ? ": loaded" : ": failed, no placement id"));
		if (listener != null) {
			if (isLoaded) {
				listener.onAdLoaded(ad);
			}
			else {
				listener.onError(ad, new AdError("No placement id"));
			}
		}
		return isLoaded;
	}

	@Override
	public boolean performClick() {
		super.performClick();
		Log.v(TAG, "banner clicked " + mPlacementId);
		if (mAdListener != null) {
			mAdListener.onAdClicked(this);
		}
		return true;
	}
}
