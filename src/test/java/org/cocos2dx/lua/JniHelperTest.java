/*
 * Tests JniHelper's static entry points as the Lua game calls them, after a launch through the
 * manifest. Each test launches AppActivity, whose onCreate wires JniHelper's activity and
 * GameManager. It then calls an entry point and checks the answer or, for pay, the results
 * ShadowJniHelper records in place of the native callback. Robolectric's shadows supply the
 * network, Build and secure-settings values.
 */
package org.cocos2dx.lua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;

import cmgame.billing.Billing;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowJniHelper.class)
public class JniHelperTest {
	private AppActivity activity;

	@Before
	public void startApp() {
		// payResults is static, so it is emptied before each launch.
		ShadowJniHelper.payResults.clear();
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		activity = Robolectric.buildActivity(AppActivity.class, launch).setup().get();
	}

	@After
	public void resetBilling() {
		// Billing's paid answer is process-wide; resetting it after each test gives the next test
		// the not-paid default.
		Billing.setAnswerPaid(false);
	}

	@Test
	public void manifestStartsApplicationAndLauncherWiringJniHelper() {
		assertTrue(RuntimeEnvironment.getApplication() instanceof CmgameApplication);
		assertEquals(AppActivity.class.getName(), activity.getIntent().getComponent().getClassName());
		// AppActivity.onCreate stores itself in JniHelper, so the static entry points act on this
		// activity.
		assertSame(activity, JniHelper.activity);
		assertNotNull(JniHelper.gameManager);
	}

	private void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void payReportsNotPaidUnlessTheTestSetsPaid() {
		// Queued before SetPaySdk, this pay is handled first, while no SDK is set, so it gets code
		// 1 without reaching Billing. Each result reads pay point 3, a comma, then the code.
		JniHelper.PayMoney(3, 7, "1", "user1");
		JniHelper.SetPaySdk("user1", "channel9");
		JniHelper.PayMoney(3, 7, "1", "user1");
		// Pay messages run only when the main looper is idled; this idle handles the first two.
		idle();
		// Set between the idles, so only the third pay, handled after it, gets the paid answer,
		// giving "3,0".
		Billing.setAnswerPaid(true);
		JniHelper.PayMoney(3, 7, "1", "user1");
		idle();
		assertEquals(Arrays.asList("3,1", "3,1", "3,0"), ShadowJniHelper.payResults);
	}

	@Test
	public void appInfoKeepsMusicStateAcrossGameManagers() {
		// Before any app info is stored, the music state defaults to 1.
		assertEquals(1, JniHelper.GetMusicState());
		JniHelper.SetAppInfo(0, "120", "user1");
		assertEquals(0, JniHelper.GetMusicState());
		// A new GameManager reads the same SharedPreferences file, so the stored state outlives
		// the instance that wrote it.
		assertEquals(0, new GameManager(activity).getMusicState());
	}

	@Test
	public void wifiIsActiveOnlyOnConnectedWifi() {
		ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A connected mobile network is not Wi-Fi.
		shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
		assertFalse(JniHelper.IsWiFiActive());
		// Wi-Fi that is disconnected doesn't count either.
		shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
		assertFalse(JniHelper.IsWiFiActive());
		shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		assertTrue(JniHelper.IsWiFiActive());
	}

	@Test
	public void deviceFacts() {
		// Robolectric lets the test set the Android ID and the Build fields, so the expected
		// answers are known.
		Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
		ShadowBuild.setManufacturer("Maker");
		ShadowBuild.setModel("Model");
		ShadowBuild.setVersionRelease("15");
		assertEquals("a1b2c3", JniHelper.GetDeviceId());
		// The answer joins manufacturer, model and release with commas.
		assertEquals("Maker,Model,15", JniHelper.GetDeviceInfo());
		assertEquals("1.0", JniHelper.GetVersion());
	}

	@Test
	public void exitGameFinishesTheActivity() {
		JniHelper.ExitGame();
		// finish() marks the activity as finishing, so isFinishing shows that ExitGame reached
		// this activity.
		assertTrue(activity.isFinishing());
	}
}
