/*
 * Stand-in for DataEye's agent (settings, sessions, errors, uploads), which can't be had here:
 * each call writes one report line, its name and its arguments, to the log under DCReport.TAG.
 */
package com.dataeye;

import android.app.Activity;

public class DCAgent {

	public static void setDebugMode(boolean debug) {
		DCReport.send("DCAgent.setDebugMode", debug);
	}

	public static void setUploadInterval(int seconds) {
		DCReport.send("DCAgent.setUploadInterval", seconds);
	}

	public static void setReportMode(int mode) {
		DCReport.send("DCAgent.setReportMode", mode);
	}

	public static void onResume(Activity activity) {
		DCReport.send("DCAgent.onResume", activity.getLocalClassName());
	}

	public static void onPause(Activity activity) {
		DCReport.send("DCAgent.onPause", activity.getLocalClassName());
	}

	public static void reportError(String errorId, String message) {
		DCReport.send("DCAgent.reportError", errorId, message);
	}

	public static void uploadNow() {
		DCReport.send("DCAgent.uploadNow");
	}

	public static void onKillProcessOrExit() {
		DCReport.send("DCAgent.onKillProcessOrExit");
	}
}
