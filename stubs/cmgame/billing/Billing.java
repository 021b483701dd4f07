/*
 * Stand-in for the carrier billing SDK whose native library megjb CmgameApplication loads.
 * Billing is not rebuilt here: every payment answers 1 (not paid); only a test's own call to
 * setAnswerPaid makes it answer 0 (paid).
 */
package cmgame.billing;

import android.app.Activity;
import android.util.Log;

public class Billing {
	private static final String TAG = "Billing";
	private static boolean answerPaid = false;

	public static void setAnswerPaid(boolean paid) {
		answerPaid = paid;
	}

	public static void init(Activity activity, String userId, String channelId) {
		Log.d(TAG, "init " + userId + "," + channelId);
	}

	public static int pay(Activity activity, int payPointId, int payServerId, String payItemCount, String userId) {
		Log.d(TAG, "pay " + payPointId + "," + payServerId + "," + payItemCount + "," + userId);
		return answerPaid ? 0 : 1;
	}
}
