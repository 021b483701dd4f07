package com.elravik.framework;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The native game's side of ShareWrapper: keeps and logs each share result that the game receives.
 */
@Implements(ShareWrapper.class)
public class ShadowShareWrapper {
	/**
	 * Static and shared by all tests; each test clears it before use.
	 */
	public static final List<String> shareResults = new ArrayList<String>();

	@Implementation
	protected static void nativeOnShareResult(String className, int ret, String msg) {
		Log.i("Game", "onShareResult " + className + " " + ret + " " + msg);
		// Format className|ret|msg, e.g. "...ShareShareSDK|0|{title=Tadpole, ...}".
		shareResults.add(className + "|" + ret + "|" + msg);
	}
}
