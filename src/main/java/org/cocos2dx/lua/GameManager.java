package org.cocos2dx.lua;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the game's app info in the app's SharedPreferences and ends the game.
 */
public class GameManager {
	private static final String PREFS_NAME = "GameManager";

	private Activity activity;
	private SharedPreferences preferences;

	public GameManager(Activity activity) {
		this.activity = activity;
		// Private file named GameManager; every GameManager of this app reads and writes the same
		// values.
		preferences = activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	public void setAppInfo(int musicState, String gameCoin, String userId) {
		// apply updates memory at once and writes the disk later, so a read right after sees the
		// new values.
		preferences.edit()
			.putInt("musicState", musicState)
			.putString("gameCoin", gameCoin)
			.putString("userId", userId)
			.apply();
	}

	// 1 (music on) until the game sets a state
	public int getMusicState() {
		return preferences.getInt("musicState", 1);
	}

	public void exitGame() {
		activity.finish();
	}
}
