/*
 * Stand-in for the message that the Yixin app sends back, which can't be had here: it holds the
 * extras of the intent that carried it.
 */
package cn.sharesdk.yixin.utils;

import android.os.Bundle;

public class YXMessage {
	private Bundle extras;

	public YXMessage(Bundle extras) {
		this.extras = extras;
	}
}
