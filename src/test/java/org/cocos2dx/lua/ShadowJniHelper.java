package org.cocos2dx.lua;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The native game's side of JniHelper: keeps and logs each pay result that the game receives.
 */
@Implements(JniHelper.class)
public class ShadowJniHelper {
	/**
	 * Static and shared by tests; JniHelperTest clears it before each.
	 */
	public static final List<String> payResults = new ArrayList<String>();

	@Implementation
	protected static void OnPayResult(String param) {
		Log.i("Game", "OnPayResult " + param);
		// Each entry is arg1 then code, e.g. "3,0" when paid.
		payResults.add(param);
	}
}
