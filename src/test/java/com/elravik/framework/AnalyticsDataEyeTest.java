/*
 * Checks under Robolectric how AnalyticsDataEye turns framework calls into DataEye calls. Each
 * test drives the plugin, then reads the DataEye report lines logged under DCReport.TAG and
 * compares them, in order, with the expected call names and arguments. Before each test a fresh
 * AppActivity and plugin are built and the log is cleared, so only the test's own reports count.
 * JSON arguments use single-quoted keys and values, which JSONObject accepts.
 */
package com.elravik.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dataeye.DCReport;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;

import org.cocos2dx.lua.AppActivity;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsDataEyeTest {
	private AppActivity activity;
	private AnalyticsDataEye plugin;

	@Before
	public void loadPlugin() throws Exception {
		// setup() drives the activity through create, start and resume, so AppActivity.onCreate
		// has wired JniHelper before the plugin is made.
		activity = Robolectric.buildActivity(AppActivity.class).setup().get();
		plugin = new AnalyticsDataEye(activity);
		// Clearing after construction drops whatever the constructor logged. The session test
		// therefore builds its own plugin to see the constructor's reports.
		ShadowLog.clear();
	}

	/**
	 * Collects the messages logged under DCReport.TAG, oldest first, which is the order the
	 * assertions compare.
	 */
	private static List<String> reports() {
		List<String> reports = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(DCReport.TAG)) {
			reports.add(item.msg);
		}
		return reports;
	}

	private static JSONObject json(String text) throws Exception {
		return new JSONObject(text);
	}

	@Test
	public void developerSettingsAndDebugFlagReachDataEyeWithSession() {
		// The debug flag is global, so the finally block turns it off again; otherwise later tests
		// would build plugins in debug mode.
		try {
			PluginHelper.setDebugMode(true);
			AnalyticsDataEye debugPlugin = new AnalyticsDataEye(activity);
			debugPlugin.startSession();
			debugPlugin.stopSession();
		} finally {
			PluginHelper.setDebugMode(false);
		}
		// The upload interval, report mode and debug flag lines are expected from the constructor,
		// ahead of the session's onResume and onPause, which carry the activity's class name.
		assertEquals(Arrays.asList("DCAgent.setUploadInterval [60]", "DCAgent.setReportMode [1]",
				"DCAgent.setDebugMode [true]", "DCAgent.onResume [org.cocos2dx.lua.AppActivity]",
				"DCAgent.onPause [org.cocos2dx.lua.AppActivity]"), reports());
		// With debug mode on, the plugin is expected to write its own debug lines under its tag as
		// well.
		assertFalse(ShadowLog.getLogsForTag("AnalyticsDataEye").isEmpty());
		ShadowLog.clear();
		plugin.startSession();
		// With the flag off again, startSession is expected to write nothing under the plugin's
		// tag.
		assertTrue(ShadowLog.getLogsForTag("AnalyticsDataEye").isEmpty());
	}

	@Test
	public void eventsAndErrors() {
		Hashtable<String, String> params = new Hashtable<String, String>();
		params.put("stage", "3");
		plugin.logError("E1", "spawned in void");
		plugin.logEvent("open");
		plugin.logEvent("win", params);
		plugin.logTimedEventBegin("boss");
		plugin.logTimedEventEnd("boss");
		// Each call maps to one report, in call order; the parameter map shows up as its toString,
		// {stage=3}.
		assertEquals(Arrays.asList("DCAgent.reportError [E1, spawned in void]", "DCEvent.onEvent [open]",
				"DCEvent.onEvent [win, {stage=3}]", "DCEvent.onEventBegin [boss]", "DCEvent.onEventEnd [boss]"),
				reports());
	}

	@Test
	public void accountAndTags() throws Exception {
		// Account_Operate '0' is expected to log in u1 and set each field given, with numeric
		// strings becoming ints. Gender is shifted: '0' is reported as 1.
		plugin.setAccount(json("{Account_Operate:'0',Account_Id:'u1',Account_Age:'20',Server_Id:'s1',"
				+ "Account_Level:'5',Account_Gender:'0',Account_Type:'7'}"));
		// Account_Operate '1' is expected to log out; Account_Id brings no second login, and
		// gender '1' is reported as 2.
		plugin.setAccount(json("{Account_Operate:'1',Account_Id:'u1',Account_Gender:'1'}"));
		// Without Account_Operate only the gender is set, and '2' wraps around to 0.
		plugin.setAccount(json("{Account_Gender:'2'}"));
		plugin.addTag(json("{Tag:'vip',Sub_Tag:'gold'}"));
		// Without Sub_Tag, removeTag is expected to pass an empty sub-tag.
		plugin.removeTag(json("{Tag:'vip'}"));
		assertEquals(Arrays.asList("DCAccount.login [u1]", "DCAccount.setAge [20]", "DCAccount.setGameServer [s1]",
				"DCAccount.setLevel [5]", "DCAccount.setGender [1]", "DCAccount.setAccountType [7]",
				"DCAccount.logout []", "DCAccount.setGender [2]", "DCAccount.setGender [0]",
				"DCAccount.addTag [vip, gold]", "DCAccount.removeTag [vip, ]"), reports());
	}

	@Test
	public void chargePurchaseUseAndReward() throws Exception {
		// Without Iap_Id or Level_Id, the plain paymentSuccess is expected with an empty Iap id.
		// The amount is parsed as a double, so '6' reports 6.0.
		plugin.onChargeOnlySuccess(json("{Order_Id:'o1',Currency_Amount:'6',Currency_Type:'CNY',Payment_Type:'sms'}"));
		// With Level_Id present, the InLevel variant is chosen and gets the level as its last
		// argument.
		plugin.onChargeOnlySuccess(json("{Order_Id:'o2',Iap_Id:'p1',Currency_Amount:'6.5',Currency_Type:'CNY',"
				+ "Payment_Type:'sms',Level_Id:'L2'}"));
		plugin.onPurchase(json("{Item_Id:'i1',Item_Type:'gem',Item_Count:'2',Virtual_Currency:'100',Currency_Type:'coin'}"));
		// Virtual_Currency '9.5' is not a whole number, and the expected list has no report at all
		// for this call.
		plugin.onPurchase(json("{Item_Id:'i1',Item_Type:'gem',Item_Count:'2',Virtual_Currency:'9.5',Currency_Type:'coin'}"));
		// Consume_Point becomes the reason argument; on the first purchase, without it, the reason
		// is empty.
		plugin.onPurchase(json("{Item_Id:'i1',Item_Type:'gem',Item_Count:'1',Virtual_Currency:'50',Currency_Type:'coin',"
				+ "Consume_Point:'shop',Level_Id:'L2'}"));
		plugin.onUse(json("{Item_Id:'i1',Item_Type:'gem',Item_Count:'1',Use_Reason:'boost'}"));
		// Use and reward pick their InLevel variant the same way, whenever Level_Id is present.
		plugin.onUse(json("{Item_Id:'i1',Item_Type:'gem',Item_Count:'1',Use_Reason:'boost',Level_Id:'L2'}"));
		plugin.onReward(json("{Item_Id:'i2',Item_Type:'key',Item_Count:'3',Use_Reason:'gift'}"));
		plugin.onReward(json("{Item_Id:'i2',Item_Type:'key',Item_Count:'3',Use_Reason:'gift',Level_Id:'L2'}"));
		assertEquals(Arrays.asList("DCVirtualCurrency.paymentSuccess [o1, , 6.0, CNY, sms]",
				"DCVirtualCurrency.paymentSuccessInLevel [o2, p1, 6.5, CNY, sms, L2]",
				"DCItem.buy [i1, gem, 2, 100, coin, ]", "DCItem.buyInLevel [i1, gem, 1, 50, coin, shop, L2]",
				"DCItem.consume [i1, gem, 1, boost]", "DCItem.consumeInLevel [i1, gem, 1, boost, L2]",
				"DCItem.get [i2, key, 3, gift]", "DCItem.getInLevel [i2, key, 3, gift, L2]"), reports());
	}

	@Test
	public void levelsAndTasks() throws Exception {
		plugin.startLevel(json("{Level_Id:'L1'}"));
		// finishLevel and finishTask take the bare id rather than a JSON object.
		plugin.finishLevel("L1");
		plugin.failLevel(json("{Level_Id:'L2',Fail_Reason:'time'}"));
		// Task_Type '0' is expected to reach DCTask.begin as 1.
		plugin.startTask(json("{Task_Id:'T1',Task_Type:'0'}"));
		plugin.finishTask("T1");
		plugin.failTask(json("{Task_Id:'T2',Fail_Reason:'quit'}"));
		assertEquals(Arrays.asList("DCLevels.begin [L1]", "DCLevels.complete [L1]", "DCLevels.fail [L2, time]",
				"DCTask.begin [T1, 1]", "DCTask.complete [T1]", "DCTask.fail [T2, quit]"), reports());
	}

	@Test
	public void uploadNowAndKillProcess() {
		// Each of these maps to one DataEye call without arguments.
		plugin.uploadNow();
		plugin.KillProcess();
		assertEquals(Arrays.asList("DCAgent.uploadNow []", "DCAgent.onKillProcessOrExit []"), reports());
	}

	@Test
	public void isFunctionSupportedFindsPublicMethodsByName() {
		// onPurchase is found by name, while configDeveloperInfo is expected to be reported as
		// unsupported.
		assertTrue(plugin.isFunctionSupported("onPurchase"));
		assertFalse(plugin.isFunctionSupported("configDeveloperInfo"));
	}
}
