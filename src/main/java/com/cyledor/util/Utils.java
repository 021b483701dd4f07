/*
 * Static stubs with fixed results: every query returns false or an empty string, and both setters
 * discard their argument.
 */
package com.cyledor.util;

import android.app.Activity;

public class Utils {
	
	public static boolean isDebugMode() {
		return false;
	}
	
	public static boolean isEnabled() {
		return false;
	}
	public static void setUserId(String userId) {
	}
	
	public static void setAppKey(String appKey) {
	}
	public static boolean isSupported(Activity activity, boolean supported) {
		return false;
	}

	public static String getChannel() {
		return "";
	}
}
