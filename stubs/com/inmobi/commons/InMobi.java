// Stand-in for the InMobi SDK: no ad service is reached. See README.
package com.inmobi.commons;

import android.app.Activity;
import android.util.Log;

public class InMobi {
	/**
	 * Only logs, unlike the real SDK.
	 */
	public static void initialize(Activity activity, String appId) {
		Log.v("InMobi", "initialize " + appId);
	}
}
