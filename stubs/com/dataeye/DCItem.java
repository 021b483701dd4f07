/*
 * Stand-in for DataEye's items, which can't be had here: each call writes one report line,
 * its name and its arguments, to the log under DCReport.TAG.
 */
package com.dataeye;

public class DCItem {

	public static void buy(String itemId, String itemType, int count, long price, String currencyType, String reason) {
		DCReport.send("DCItem.buy", itemId, itemType, count, price, currencyType, reason);
	}

	public static void buyInLevel(String itemId, String itemType, int count, long price, String currencyType, String reason, String levelId) {
		DCReport.send("DCItem.buyInLevel", itemId, itemType, count, price, currencyType, reason, levelId);
	}

	public static void consume(String itemId, String itemType, int count, String reason) {
		DCReport.send("DCItem.consume", itemId, itemType, count, reason);
	}

	public static void consumeInLevel(String itemId, String itemType, int count, String reason, String levelId) {
		DCReport.send("DCItem.consumeInLevel", itemId, itemType, count, reason, levelId);
	}

	public static void get(String itemId, String itemType, int count, String reason) {
		DCReport.send("DCItem.get", itemId, itemType, count, reason);
	}

	public static void getInLevel(String itemId, String itemType, int count, String reason, String levelId) {
		DCReport.send("DCItem.getInLevel", itemId, itemType, count, reason, levelId);
	}
}
