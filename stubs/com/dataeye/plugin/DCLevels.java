/*
 * Stand-in for DataEye's levels, which can't be had here: each call writes one report line,
 * its name and its arguments, to the log under DCReport.TAG.
 */
package com.dataeye.plugin;

import com.dataeye.DCReport;

public class DCLevels {

	public static void begin(String levelId) {
		DCReport.send("DCLevels.begin", levelId);
	}

	public static void complete(String levelId) {
		DCReport.send("DCLevels.complete", levelId);
	}

	public static void fail(String levelId, String reason) {
		DCReport.send("DCLevels.fail", levelId, reason);
	}
}
