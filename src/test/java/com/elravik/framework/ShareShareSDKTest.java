/*
 * Checks ShareShareSDK's results as the game receives them. ShadowShareWrapper takes the place of
 * the native callback and records each result as class|code|message. The share dialog is answered
 * by pressing its buttons. Codes expected: 0 for shared, 1 for incomplete input, 2 for cancelled.
 */
package com.elravik.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import com.syrovel.xiaokedou.yxapi.YXEntryActivity;

import java.util.Arrays;
import java.util.Hashtable;

import org.cocos2dx.lua.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowShareWrapper.class)
public class ShareShareSDKTest {
	private static final String PLUGIN = ShareShareSDK.class.getName();

	private ShareShareSDK plugin;

	@Before
	public void loadPlugin() {
		// The result list is static, so it must be emptied before each test.
		ShadowShareWrapper.shareResults.clear();
		plugin = new ShareShareSDK(Robolectric.buildActivity(AppActivity.class).setup().get());
	}

	private Hashtable<String, String> shareInfo() {
		Hashtable<String, String> info = new Hashtable<String, String>();
		info.put("title", "Tadpole");
		info.put("titleUrl", "http://example.com/t");
		info.put("site", "Site");
		info.put("siteUrl", "http://example.com");
		info.put("text", "Come and play");
		return info;
	}

	private void pressInDialog(int button) {
		// Idling first runs whatever share queued on the main looper, so the dialog exists. Idling
		// after the click runs anything the click posted before the assertions.
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The dialog's message must be the share text.
		assertEquals("Come and play", shadowOf(dialog).getMessage().toString());
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void sharePressedReportsTheFields() {
		plugin.share(shareInfo());
		pressInDialog(AlertDialog.BUTTON_POSITIVE);
		assertEquals(1, ShadowShareWrapper.shareResults.size());
		String result = ShadowShareWrapper.shareResults.get(0);
		// The message after code 0 starts with '{', the field map's toString. The theme=CLASSIC
		// field shows the plugin sets a theme of its own.
		assertTrue(result, result.startsWith(PLUGIN + "|0|{"));
		assertTrue(result, result.contains("title=Tadpole") && result.contains("text=Come and play")
				&& result.contains("theme=CLASSIC"));
	}

	@Test
	public void cancelAndIncompleteParams() {
		plugin.share(shareInfo());
		pressInDialog(AlertDialog.BUTTON_NEGATIVE);
		Hashtable<String, String> incomplete = shareInfo();
		incomplete.remove("siteUrl");
		// Without siteUrl, the share is expected to report code 1 without any button press.
		plugin.share(incomplete);
		// Idling runs anything the plugin posted, so a result sent from the main thread is
		// recorded before the check.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Arrays.asList(PLUGIN + "|2|shareSdk oncancel", PLUGIN + "|1|share param is incomplete"),
				ShadowShareWrapper.shareResults);
	}

	@Test
	public void yixinEntryFinishesWhenStarted() {
		Intent intent = new Intent().putExtra("message", "hello");
		// create() alone runs onCreate, which is expected to finish the entry activity at once.
		YXEntryActivity entry = Robolectric.buildActivity(YXEntryActivity.class, intent).create().get();
		assertTrue(entry.isFinishing());
	}
}
