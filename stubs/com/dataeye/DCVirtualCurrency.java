/*
 * Stand-in for DataEye's payments, which can't be had here: each call writes one report line,
 * its name and its arguments, to the log under DCReport.TAG.
 */
package com.dataeye;

public class DCVirtualCurrency {

	public static void paymentSuccess(String orderId, String iapId, double amount, String currencyType, String paymentType) {
		DCReport.send("DCVirtualCurrency.paymentSuccess", orderId, iapId, amount, currencyType, paymentType);
	}

	public static void paymentSuccessInLevel(String orderId, String iapId, double amount, String currencyType, String paymentType, String levelId) {
		DCReport.send("DCVirtualCurrency.paymentSuccessInLevel", orderId, iapId, amount, currencyType, paymentType, levelId);
	}
}
