// Stand-in for the Facebook Audience Network SDK: no ad service is reached. See README.
package com.facebook.ads;

public class AdSize {
	public static final AdSize BANNER_320_50 = new AdSize();
}
