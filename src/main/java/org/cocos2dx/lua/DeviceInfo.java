/*
 * Answers the Lua game's device and app questions through Android's system services. It reports
 * whether the active network is connected Wi-Fi, the secure Android ID, a
 * "manufacturer,model,release" string and the app's version name.
 */
package org.cocos2dx.lua;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

/**
 * Device and app facts that the Lua game asks for through JniHelper.
 */
public class DeviceInfo {

	public static boolean isWifiActive(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		// False when there is no active network, on a mobile network, or on Wi-Fi that is not
		// connected.
		return info != null && info.getType() == ConnectivityManager.TYPE_WIFI && info.isConnected();
	}

	public static String getDeviceId(Activity activity) {
		return Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	public static String getDeviceInfo() {
		// For example, maker "Maker", model "Model" and release "15" give "Maker,Model,15".
		return Build.MANUFACTURER + "," + Build.MODEL + "," + Build.VERSION.RELEASE;
	}

	public static String getVersion(Activity activity) {
		try {
			return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			Log.e("DeviceInfo", "getVersion", e);
			// Returns an empty string, not null, when the package lookup fails.
			return "";
		}
	}
}
