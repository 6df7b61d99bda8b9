// Stand-in for the Chartboost SDK: no ad service is reached. See README.
package com.chartboost.sdk.Libraries;

public class CBLogging {
	public enum Level { NONE }
}
