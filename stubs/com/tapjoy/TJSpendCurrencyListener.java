// Stand-in for the Tapjoy SDK: no offer wall or currency service is reached. See README.
package com.tapjoy;

public interface TJSpendCurrencyListener {
	void onSpendCurrencyResponse(String currencyName, int balance);

	void onSpendCurrencyResponseFailure(String error);
}
