// Stand-in for the Google Mobile Ads SDK (AdMob): no ad service is reached. See README.
package com.google.android.gms.ads;

public class AdSize {
	public static final AdSize BANNER = new AdSize();
}
