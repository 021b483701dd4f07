/*
 * Static bridge between native game code and Android: payment calls are packed into Messages for
 * the handler built by InitHandler, while music, app-info and device queries go straight to
 * gameManager or DeviceInfo, so activity and gameManager must be assigned first.
 */
package org.cocos2dx.lua;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

public class JniHelper {
	public static Activity activity = null;
	public static GameManager gameManager;
    /**
     * Declared native, so its body comes from a loaded native library rather than Java.
     */
    public static native void OnPayResult(String param);

	private static Handler handler = null;
	/**
	 * Must run before PayMoney or SetPaySdk; until then handler is null and sending a message
	 * throws a NullPointerException.
	 */
	public static void InitHandler()
	{
		handler = new MessageHandler();
	}
	
	// Posts a message to the handler created by InitHandler (101: set pay SDK, 102: pay)
	private static synchronized void sendMsgToHandler(int what, int arg1, int arg2, Object obj) {
		Message message = handler.obtainMessage();
		message.what = what;
		message.arg1 = arg1;
		message.arg2 = arg2;
		message.obj = obj;
		message.sendToTarget();
	}
	
	public static void PayMoney(int payPointId, int payServerId, String payItemCount, String userId)
	{
		Log.d("AppActivity PayMoney:", String.format("%d,%d,%s,%s", payPointId, payServerId, payItemCount, userId));
		// Message 102 carries the pay point and server ids in arg1 and arg2, and {payItemCount,
		// userId} in obj.
		sendMsgToHandler(102, payPointId, payServerId, new String[]{payItemCount, userId});
	}
	public static void SetPaySdk(String userId, String channelId)
	{
		Log.d("AppActivity SetPaySdk", String.format("%s,%s", userId, channelId));
		// Message 101 fills both unused int arguments with -1 and passes {userId, channelId} in
		// obj.
		sendMsgToHandler(101, -1, -1, new String[]{userId, channelId});
	}
	
	public static int GetMusicState(){
		return gameManager.getMusicState();
	}
	
	public static void SetAppInfo(int musicState,String gameCoin,String userId){
		gameManager.setAppInfo(musicState, gameCoin, userId);
	}
	
	public static boolean IsWiFiActive()
	{
		return DeviceInfo.isWifiActive(activity.getApplicationContext());
	}
	public static void ExitGame()
	{
		gameManager.exitGame();
	}
	
	public static String GetDeviceId(){
		return DeviceInfo.getDeviceId(activity);
	}
	public static String GetDeviceInfo(){
		return DeviceInfo.getDeviceInfo();
		
	}
	public static String GetVersion()
	{
		return DeviceInfo.getVersion(activity);
	}
}
