/*
 * Stand-in for the ShareSDK social share service, which can't be had here. initSDK only logs;
 * sharing is done by OnekeyShare's dialog.
 */
package cn.sharesdk.framework;

import android.content.Context;
import android.util.Log;

public class ShareSDK {
	private static final String VERSION_NAME = "2.5.9";

	public static void initSDK(Context context) {
		Log.d("ShareSDK", "initSDK " + context.getPackageName());
	}

	public static String getSDKVersionName() {
		return VERSION_NAME;
	}
}
