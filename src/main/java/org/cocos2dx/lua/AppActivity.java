package org.cocos2dx.lua;

import android.app.Activity;
import android.os.Bundle;

/**
 * The launcher activity. It wires JniHelper for the Lua game; the game's view belongs to the
 * native engine.
 */
public class AppActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Static fields: each activity created replaces the former one for every JniHelper caller.
		JniHelper.activity = this;
		JniHelper.gameManager = new GameManager(this);
		// Called from onCreate, so on the main thread.
		JniHelper.InitHandler();
	}
}
