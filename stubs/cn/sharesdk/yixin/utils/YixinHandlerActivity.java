/*
 * Stand-in for ShareSDK's Yixin entry, which can't be had here. Started by the Yixin app, it
 * hands the intent's extras, as a YXMessage, to onReceiveMessageFromYX and finishes.
 */
package cn.sharesdk.yixin.utils;

import android.app.Activity;
import android.os.Bundle;

public abstract class YixinHandlerActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		onReceiveMessageFromYX(new YXMessage(getIntent().getExtras()));
		finish();
	}

	public abstract void onReceiveMessageFromYX(YXMessage msg);
}
