/*
 * Stand-in for the DataEye analytics server, which can't be had here: the DataEye stand-ins
 * write each report as one line to android.util.Log under TAG instead of uploading it.
 */
package com.dataeye;

import android.util.Log;

import java.util.Arrays;

public class DCReport {
	public static final String TAG = "DataEye";

	public static void send(String call, Object... args) {
		Log.i(TAG, call + " " + Arrays.toString(args));
	}
}
