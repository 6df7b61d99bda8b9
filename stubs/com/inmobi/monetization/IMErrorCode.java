// Stand-in for the InMobi SDK: no ad service is reached. See README.
package com.inmobi.monetization;

/**
 * Only one of the real SDK's error codes.
 */
public enum IMErrorCode {
	INVALID_REQUEST
}
