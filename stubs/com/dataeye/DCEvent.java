/*
 * Stand-in for DataEye's events, which can't be had here: each call writes one report line,
 * its name and its arguments, to the log under DCReport.TAG.
 */
package com.dataeye;

import java.util.Map;

public class DCEvent {

	public static void onEvent(String eventId) {
		DCReport.send("DCEvent.onEvent", eventId);
	}

	public static void onEvent(String eventId, Map<String, String> params) {
		DCReport.send("DCEvent.onEvent", eventId, params);
	}

	public static void onEventBegin(String eventId) {
		DCReport.send("DCEvent.onEventBegin", eventId);
	}

	public static void onEventEnd(String eventId) {
		DCReport.send("DCEvent.onEventEnd", eventId);
	}
}
