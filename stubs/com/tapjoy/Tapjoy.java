// Stand-in for the Tapjoy SDK: no offer wall or currency service is reached. See README.
package com.tapjoy;

import android.content.Context;
import android.util.Log;

import java.util.Hashtable;

public class Tapjoy {
	private static final String TAG = "Tapjoy";
	private static final String CURRENCY_NAME = "points";
	// The user's virtual currency. It starts at 0 and nothing here earns any.
	private static int mBalance = 0;

	// Tests only: the currency that the user would have earned on the offer wall.
	public static void setBalanceForTest(int balance) {
		mBalance = balance;
	}

	public static void setDebugEnabled(boolean isEnabled) {
		Log.v(TAG, "setDebugEnabled " + isEnabled);
	}

	public static void connect(Context context, String sdkKey, Hashtable<String, ?> flags, TJConnectListener listener) {
		Log.v(TAG, "connect " + sdkKey + " " + flags);
		// Always succeeds at once; the real connect can fail.
		if (listener != null) {
			listener.onConnectSuccess();
		}
	}

	public static void onActivityStart(Context context) {
		Log.v(TAG, "onActivityStart");
	}

	public static void onActivityStop(Context context) {
		Log.v(TAG, "onActivityStop");
	}

	public static void showOffers() {
		Log.v(TAG, "showOffers: offer wall opened");
	}

	public static void trackPurchase(String productId, String currencyCode, double price, String campaignId) {
		Log.v(TAG, "trackPurchase " + productId + " " + price + " " + currencyCode);
	}

	public static void getCurrencyBalance(TJGetCurrencyBalanceListener listener) {
		if (listener != null) {
			listener.onGetCurrencyBalanceResponse(CURRENCY_NAME, mBalance);
		}
	}

	public static void spendCurrency(int amount, TJSpendCurrencyListener listener) {
		// Checked locally and answered at once; the real SDK asks its server.
		if (amount > mBalance) {
			Log.v(TAG, "spendCurrency " + amount + ": balance too low");
			if (listener != null) {
				listener.onSpendCurrencyResponseFailure("Balance too low");
			}
			return;
		}
		mBalance -= amount;
		Log.v(TAG, "spendCurrency " + amount + ", balance " + mBalance);
		if (listener != null) {
			listener.onSpendCurrencyResponse(CURRENCY_NAME, mBalance);
		}
	}
}
