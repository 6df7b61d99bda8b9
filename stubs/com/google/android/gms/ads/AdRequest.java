// Stand-in for the Google Mobile Ads SDK (AdMob): no ad service is reached. See README.
package com.google.android.gms.ads;

public class AdRequest {
	// The error code that a load with no ad unit id reports.
	static final int ERROR_NO_AD_UNIT_ID = 1;

	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}

	// Loads an ad for the unit: it loads when the unit id is set and fails otherwise. Returns
	// whether it loaded.
	static boolean load(String tag, String adUnitId, AdListener listener) {
		// Synchronous here, unlike AdMob, whose load answers later.
		boolean isLoaded = adUnitId != null && !adUnitId.isEmpty();
		android.util.Log.v(tag, "loadAd " + adUnitId + (isLoaded ? ": loaded" : ": failed, no ad unit id"));
		if (listener != null) {
			if (isLoaded) {
				listener.onAdLoaded();
			}
			else {
				listener.onAdFailedToLoad(ERROR_NO_AD_UNIT_ID);
			}
		}
		return isLoaded;
	}
}
