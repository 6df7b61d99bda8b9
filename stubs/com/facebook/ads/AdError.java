// Stand-in for the Facebook Audience Network SDK: no ad service is reached. See README.
package com.facebook.ads;

public class AdError {
	private final String mErrorMessage;

	AdError(String errorMessage) {
		mErrorMessage = errorMessage;
	}

	public String getErrorMessage() {
		return mErrorMessage;
	}
}
