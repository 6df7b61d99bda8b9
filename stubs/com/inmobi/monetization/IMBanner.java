// Stand-in for the InMobi SDK: no ad service is reached. See README.
package com.inmobi.monetization;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import java.util.HashMap;

// A banner. A click on it is the user's tap on the ad, which opens and closes its screen.
public class IMBanner extends View {
	private static final String TAG = "InMobi";
	private final String mAppId;
	private IMBannerListener mListener = null;

	/**
	 * sizeCode is ignored here.
	 */
	public IMBanner(Activity activity, String appId, int sizeCode) {
		super(activity);
		mAppId = appId;
	}

	public void setIMBannerListener(IMBannerListener listener) {
		mListener = listener;
	}

	// Loads a banner: it loads when the app id is set and fails otherwise.
	public void loadBanner() {
		boolean isLoaded = mAppId != null && !mAppId.isEmpty();
		Log.v(TAG, "loadBanner " + mAppId + (isLoaded ? ": loaded" : ": failed, no app id"));
		// Calls back before returning, unlike the real SDK.
		if (mListener != null) {
			if (isLoaded) {
				mListener.onBannerRequestSucceeded(this);
			}
			else {
				mListener.onBannerRequestFailed(this, IMErrorCode.INVALID_REQUEST);
			}
		}
	}

	@Override
	public boolean performClick() {
		super.performClick();
		Log.v(TAG, "banner clicked " + mAppId);
		if (mListener != null) {
			mListener.onBannerInteraction(this, new HashMap<String, String>());
			mListener.onShowBannerScreen(this);
			mListener.onDismissBannerScreen(this);
		}
		return true;
	}
}
