// Stand-in for the Google Mobile Ads SDK (AdMob): no ad service is reached. See README.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;

// A banner. A click on it is the user's tap on the ad.
public class AdView extends View {
	private static final String TAG = "AdMob";
	private String mAdUnitId = null;
	private AdListener mAdListener = null;

	public AdView(Context context) {
		super(context);
	}

	public void setAdUnitId(String adUnitId) {
		mAdUnitId = adUnitId;
	}

	/**
	 * The size is ignored here; AdMob's loadAd throws when no size is set.
	 */
	public void setAdSize(AdSize adSize) {
	}

	public void setAdListener(AdListener listener) {
		mAdListener = listener;
	}

	public void loadAd(AdRequest request) {
		AdRequest.load(TAG, mAdUnitId, mAdListener);
	}

	@Override
	public boolean performClick() {
		super.performClick();
		Log.v(TAG, "banner clicked " + mAdUnitId);
		if (mAdListener != null) {
			mAdListener.onAdOpened();
			mAdListener.onAdLeftApplication();
			mAdListener.onAdClosed();
		}
		return true;
	}

	public void pause() {
		Log.v(TAG, "pause " + mAdUnitId);
	}

	public void resume() {
		Log.v(TAG, "resume " + mAdUnitId);
	}

	public void destroy() {
		Log.v(TAG, "destroy " + mAdUnitId);
	}
}
