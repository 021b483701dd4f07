/*
 * Stand-in for DataEye's tasks, which can't be had here: each call writes one report line,
 * its name and its arguments, to the log under DCReport.TAG.
 */
package com.dataeye;

public class DCTask {

	public static void begin(String taskId, int type) {
		DCReport.send("DCTask.begin", taskId, type);
	}

	public static void complete(String taskId) {
		DCReport.send("DCTask.complete", taskId);
	}

	public static void fail(String taskId, String reason) {
		DCReport.send("DCTask.fail", taskId, reason);
	}
}
