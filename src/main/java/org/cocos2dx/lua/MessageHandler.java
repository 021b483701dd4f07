package org.cocos2dx.lua;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import cmgame.billing.Billing;

/**
 * Runs JniHelper's pay messages on the thread that created it (101: set pay SDK, 102: pay).
 */
public class MessageHandler extends Handler {
	/**
	 * Per handler: a pay before a set-pay-SDK message on this handler answers 1 without calling
	 * Billing.
	 */
	private boolean paySdkSet = false;

	@Override
	public void handleMessage(Message msg) {
		// Cast before the switch, so every message, even an unknown what, needs a String[] or null
		// obj.
		String[] params = (String[]) msg.obj;
		switch (msg.what) {
		case 101:
			// params: user id, channel id
			Billing.init(JniHelper.activity, params[0], params[1]);
			paySdkSet = true;
			break;
		case 102:
			// params: item count, user id; 0 paid, 1 not paid
			int code = 1;
			if (paySdkSet) {
				code = Billing.pay(JniHelper.activity, msg.arg1, msg.arg2, params[0], params[1]);
			} else {
				Log.d("AppActivity PayMoney", "pay SDK is not set");
			}
			// Reported even when the SDK is unset, as arg1 then code, e.g. "3,1".
			JniHelper.OnPayResult(msg.arg1 + "," + code);
			break;
		default:
			break;
		}
	}
}
