/*
 * Runs the whole app once under Robolectric, acting as the Lua game. It launches the manifest's
 * launcher, calls JniHelper's pay, settings, device and exit entry points, shares through
 * ShareShareSDK by pressing Share, and drives AnalyticsDataEye through a session. Nothing is
 * asserted: the two shadows take the native callbacks and log them. With the log streamed to
 * stdout, every answer and callback is printed in order.
 */
package org.cocos2dx.lua;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.elravik.framework.AnalyticsDataEye;
import com.elravik.framework.ShadowShareWrapper;
import com.elravik.framework.ShareShareSDK;

import java.util.Hashtable;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: `mvn -B test -Dtest=GameHost` starts the app from its manifest and plays the native
 * game's part, calling JniHelper as the Lua game does and loading both plug-ins. The log goes to
 * stdout, so each answer the game receives is printed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowJniHelper.class, ShadowShareWrapper.class})
public class GameHost {

	private static void print(String call, Object answer) {
		System.out.println("Game <- " + call + ": " + answer);
	}

	// Runs the tasks queued on the main looper, so posted work such as pay messages and the share
	// dialog happens now.
	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void play() throws Exception {
		// Set before launching, so logs from startup, billing and the shadows reach stdout too.
		ShadowLog.stream = System.out;
		Context context = RuntimeEnvironment.getApplication();
		print("Application", context.getClass().getName());
		// The launch intent names the manifest's launcher activity; passing it in gives
		// AppActivity the intent it would get when started from the launcher.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		AppActivity activity = Robolectric.buildActivity(AppActivity.class, launch).setup().get();
		print("Launcher", activity.getClass().getName());

		// SetPaySdk is queued ahead of the pay, so the pay is handled with the SDK set. Nothing
		// here sets the paid answer, so OnPayResult prints "3,1": the pay point, then code 1 for
		// not paid.
		JniHelper.SetPaySdk("player1", "channel1");
		JniHelper.PayMoney(3, 1, "1", "player1");
		idle();
		// Music state 0 is stored, so GetMusicState prints 0 rather than the default 1.
		JniHelper.SetAppInfo(0, "100", "player1");
		print("GetMusicState", JniHelper.GetMusicState());
		print("IsWiFiActive", JniHelper.IsWiFiActive());
		print("GetDeviceId", JniHelper.GetDeviceId());
		print("GetDeviceInfo", JniHelper.GetDeviceInfo());
		print("GetVersion", JniHelper.GetVersion());

		Hashtable<String, String> shareInfo = new Hashtable<String, String>();
		shareInfo.put("title", "Tadpole");
		shareInfo.put("titleUrl", "http://example.com/tadpole");
		shareInfo.put("site", "Tadpole");
		shareInfo.put("siteUrl", "http://example.com");
		shareInfo.put("text", "I reached level 3");
		// share opens the dialog; idling shows it, and pressing Share sends code 0 with the fields
		// to the shadow.
		new ShareShareSDK(activity).share(shareInfo);
		idle();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();

		// DataEye reports go to the log, which streams to stdout, so each call between
		// startSession and stopSession is printed.
		AnalyticsDataEye analytics = new AnalyticsDataEye(activity);
		analytics.startSession();
		analytics.logEvent("open_shop");
		analytics.onPurchase(new JSONObject("{Item_Id:'shell',Item_Type:'food',Item_Count:'2',Virtual_Currency:'40',"
				+ "Currency_Type:'coin'}"));
		analytics.startLevel(new JSONObject("{Level_Id:'3'}"));
		analytics.finishLevel("3");
		analytics.stopSession();

		// ExitGame finishes the activity, so the last line prints true.
		JniHelper.ExitGame();
		print("ExitGame, activity finishing", activity.isFinishing());
	}
}
