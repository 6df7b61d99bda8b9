// Stand-in for the Chartboost SDK: no ad service is reached. See README.
package com.chartboost.sdk.Model;

// The error types of the delegate's callbacks; the stand-in reports no errors.
public class CBError {
	public enum CBImpressionError {
	}

	public enum CBClickError {
	}
}
