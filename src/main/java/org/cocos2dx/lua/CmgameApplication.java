/*
 * Application subclass that logs its creation and loads the native library megjb at process
 * startup.
 */
package org.cocos2dx.lua;

import android.app.Application;
import android.util.Log;

public class CmgameApplication extends Application {
	
	@Override
	public void onCreate() {
		Log.d("CmgameApplication","onCreate");
		System.loadLibrary("megjb");
	}
	

}
