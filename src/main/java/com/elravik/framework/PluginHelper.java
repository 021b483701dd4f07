/*
 * Holds one process-wide debug flag for the plug-ins and logs through Android's Log: debug
 * messages only while the flag is on, errors always.
 */
package com.elravik.framework;

import android.util.Log;

public class PluginHelper {
	/**
	 * Starts off, so debug logging stays silent until setDebugMode(true).
	 */
	private static boolean debugMode = false;

	/**
	 * Set by the program that loads the plug-ins.
	 */
	public static void setDebugMode(boolean debug) {
		debugMode = debug;
	}

	public static boolean getDebugModeStatus() {
		return debugMode;
	}

	public static void LogD(String tag, String msg) {
		if (debugMode) {
			Log.d(tag, msg);
		}
	}

	public static void LogE(String tag, String msg) {
		Log.e(tag, msg);
	}

	public static void LogE(String tag, String msg, Exception e) {
		Log.e(tag, msg, e);
	}
}
