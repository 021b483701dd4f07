/*
 * Adapts a generic analytics interface onto the DataEye SDK's static agents. The constructor reads
 * developer settings from Wrapper and pushes the upload interval, report mode and debug flag into
 * DCAgent once, so these apply process-wide rather than per instance. Session calls forward to
 * DCAgent's resume and pause with the stored context cast to Activity. Each JSON-taking method
 * reads fixed keys, converts string values to numbers, and routes to the account, payment, item,
 * level or task reporters, picking an "in level" variant when Level_Id is present. A parse or
 * missing-key failure is caught and printed, and nothing is reported for that call.
 */
package com.elravik.framework;

import android.app.Activity;
import android.content.Context;

import com.dataeye.DCAccount;
import com.dataeye.DCAgent;
import com.dataeye.DCEvent;
import com.dataeye.DCItem;
import com.dataeye.DCTask;
import com.dataeye.DCVirtualCurrency;
import com.dataeye.plugin.DCLevels;

import java.lang.reflect.Method;
import java.util.Hashtable;

import org.json.JSONObject;

public class AnalyticsDataEye implements InterfaceAnalytics {

    private static final String    LOG_TAG = "AnalyticsDataEye";
    private static final String PLUGIN_ID = "66";
    /**
     * Returned as is by getSDKVersion; the library itself is never asked for its version.
     */
    private static final String SDK_VERSION = "2.6.2";

    private static final String PLUGIN_VERSION = "2.0.22.6.2";

    /**
     * Cast to Activity in startSession and stopSession, so a non-Activity Context throws
     * ClassCastException there.
     */
    private Context mContext = null;
    private InterfaceAnalytics mAdapter = null;
    /**
     * Read once from PluginHelper at construction; setDebugMode does not change it.
     */
    private boolean mDebug = false;

    /**
     * Construction
     * @param context  Activity for current application
     */
    public AnalyticsDataEye(Context context){
        mContext = context;

        Hashtable<String, String> cpInfo = Wrapper.getDeveloperInfo();
        configDeveloperInfo(cpInfo);

        mDebug = PluginHelper.getDebugModeStatus();
        DCAgent.setDebugMode(mDebug);
    }

    
    /**
     * Picks the overload without an exception when e is null, so callers can log a plain message
     * through the same method.
     */
    protected void LogE(String msg, Exception e) {
        if(e == null) {
            PluginHelper.LogE(LOG_TAG, msg);
        }
        else {
            PluginHelper.LogE(LOG_TAG, msg, e);
        }
    }
    
    
    protected void LogD(String msg) {
    	// Wrapped so that a logging failure never escapes into the analytics call that logged it.
    	try{
            PluginHelper.LogD(LOG_TAG, msg);
    	}
    	catch(Exception e){
    		LogE("LogD error", e);
    	}
    }
    
    private void configDeveloperInfo(Hashtable<String, String> cpInfo)
    {
        try
        {   
        	
            // A missing key makes get return null, and the following isEmpty or equals throws
            // NullPointerException; the catch then skips every setting after that point, e.g. an
            // absent DCUploadInterval also leaves report mode unset.
            String DCUploadInterval = cpInfo.get("DCUploadInterval");
            String DCReportMode = cpInfo.get("DCReportMode");
            // An empty interval is skipped, while a non-numeric one such as "abc" throws
            // NumberFormatException and report mode is then not applied.
            if(!DCUploadInterval.isEmpty()){
            	DCAgent.setUploadInterval(Integer.parseInt(DCUploadInterval));
			}
            
        	
			// The comparison is exact and case-sensitive: only "DEFAULT" selects 1, and any other
			// value, including "default", selects 2.
			if (DCReportMode.equals("DEFAULT")) {
				DCAgent.setReportMode(1);
			} else {
				DCAgent.setReportMode(2);
			}
           
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }
    
    
	@Override
    public void startSession() {
        LogD("startSession() invoked!");
        // Must be paired with stopSession; both need mContext to be an Activity.
        DCAgent.onResume((Activity) mContext);
    }

    @Override
    public void stopSession() {
        LogD("stopSession() invoked!");
        DCAgent.onPause((Activity)mContext);
    }

    @Override
    public void setSessionContinueMillis(int millis) {
        // No-op apart from the log line; the session timeout is left to the SDK.
        LogD("DataEye no support setSessionContinueMillis");
        return;
    }

    @Override
    public void setCaptureUncaughtException(boolean isEnabled) {
        LogD("DataEye no support setCaptureUncaughtException");
        return;
    }

    @Override
    public void setDebugMode(boolean bDebug) {
        // Debug mode stays as read from PluginHelper at construction; this call only logs.
        LogD("setDebugMode(" + bDebug + ") invoked! it is not used.");
    }

    @Override
    public void logError(String errorId, String message) {
        // This method has no try, so a null errorId or message throws NullPointerException here
        // and nothing is reported.
        LogD("logError("+errorId.toString()+","+message.toString()+") invoked!");
        
        /**
         * errorId: 用户自定义的错误ID，如 Not in This Worldly Plane.
		 * 
         * message: 错误的详细信息, 类似于堆栈跟踪，如 Fatal Error: The character has spawned in
		 * void.
		 * 
		 */
        
        DCAgent.reportError(errorId, message);
    }

    @Override
    public void logEvent(String eventId) {
        LogD("logEvent("+eventId.toString()+") invoked!");
        DCEvent.onEvent(eventId);
    }
    
    @Override
    public void logEvent(String eventId, Hashtable<String, String> paramMap) {
        LogD("logEvent("+eventId.toString()+","+paramMap.toString()+") invoked!");
        // The parameter map goes to DCEvent unchanged; a null map throws in the log line before
        // that.
        DCEvent.onEvent(eventId, paramMap);
    }

    @Override
    public void logTimedEventBegin(String eventId) {
        LogD("logTimedEventBegin("+eventId.toString()+") invoked!");
        // Timed events are matched by eventId, so logTimedEventEnd must use the same id to close
        // this one.
        DCEvent.onEventBegin(eventId);
    }

    @Override
    public void logTimedEventEnd(String eventId) {
        LogD("logTimedEventEnd("+eventId.toString()+") invoked!");
        DCEvent.onEventEnd(eventId);
    }

    @Override
    public String getSDKVersion() {
        LogD("getSDKVersion() invoked!");
        return SDK_VERSION;
    }

    @Override
    public String getPluginVersion() {
        LogD("getPluginVersion() invoked!");
        return PLUGIN_VERSION;
    }
    
    /**
     * 本插件中是否存在对应名称的公有函数。
     * @param functionName 函数名
     * @return 是否存在
     */
    public boolean isFunctionSupported(String functionName)
    {
        boolean isSupport = false;
        // getMethods returns public methods only, including those inherited from Object, so names
        // such as "toString" also return true; the match is exact and case-sensitive, and
        // overloads count once.
        Method[] methods = AnalyticsDataEye.class.getMethods();
        for(int i = 0; i < methods.length; i ++)
        {
            if (methods[i].getName().equals(functionName))
            {
                isSupport = true;
                break;
            }
        }
        return isSupport;
    }
    
    /*以下是一些DataEye方法*/

	/**
	 * 设置玩家账号信息： 登录/登出、年龄、区服、等级、性别和账号类型
	 * 
	 */
    public void setAccount(JSONObject cpInfo){
        // cpInfo.toString() runs before the try, so a null cpInfo throws to the caller. Each key
        // below is optional and handled in order, but one exception stops all later keys: an
        // Account_Age of "abc" skips server, level, gender and type.
        LogD("setAccount(" + cpInfo.toString() + ") invoked!");
        
        try{
            
            if(!cpInfo.isNull("Account_Operate")){
            	String operate = cpInfo.getString("Account_Operate");
            	// Account_Id is required whenever Account_Operate is present, even for logout,
            	// because getString throws on a missing key and the catch then skips everything
            	// after it.
            	String accountId = cpInfo.getString("Account_Id");
            	// "0" logs in, "1" logs out, and any other number is ignored.
            	switch(Integer.parseInt(operate)){
        			case 0:
        				DCAccount.login(accountId);
        				break;
        			case 1:
        				DCAccount.logout();
        				break;
        			default:
        				break;
            	}
            }
            
            if(!cpInfo.isNull("Account_Age")){
            	String accountAge = cpInfo.getString("Account_Age");
            	DCAccount.setAge(Integer.parseInt(accountAge));
            }
            
            if(!cpInfo.isNull("Server_Id")){
            	String serverId = cpInfo.getString("Server_Id");
            	DCAccount.setGameServer(serverId);
            }
            
            if(!cpInfo.isNull("Account_Level")){
            	String accountLevel = cpInfo.getString("Account_Level");
            	DCAccount.setLevel(Integer.parseInt(accountLevel));
            }
            
            if(!cpInfo.isNull("Account_Gender")){
            	String accountGender = cpInfo.getString("Account_Gender");
            	// 转换为DataEye的性别取值
            	switch(Integer.parseInt(accountGender)){
            		case 0:
            			DCAccount.setGender(1);
            			break;
            		case 1:
            			DCAccount.setGender(2);
            			break;
            		case 2:
            			DCAccount.setGender(0);
            			break;
            		default:
            			break;
            	}
            }
            
            if(!cpInfo.isNull("Account_Type")){
            	String accountType = cpInfo.getString("Account_Type");
        		// Cases 0 to 5 pass their own value, and the default passes the parsed value too,
        		// so every integer is forwarded unchanged; only non-numeric input fails.
        		switch(Integer.parseInt(accountType)){
					case 0:
					    DCAccount.setAccountType(0);
					    break;
					case 1:
					    DCAccount.setAccountType(1);
					    break;
					case 2:
					    DCAccount.setAccountType(2);
					    break;
					case 3:
					    DCAccount.setAccountType(3);
					    break;
					case 4:
					    DCAccount.setAccountType(4);
					    break;
					case 5:
					    DCAccount.setAccountType(5);
					    break;
					default:
						DCAccount.setAccountType(Integer.parseInt(accountType));
					    break;
        		}
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }
    
    /**
     * 充值成功： 记录订单号、充值金额、货币类型和支付方式，
     * 有Level_Id时记录为关卡内充值
     * 
     */
    public void onChargeOnlySuccess(JSONObject cpInfo){
        LogD("onChargeOnlySuccess(" + cpInfo.toString() + ") invoked!");
        try{
    		// Order_Id, Currency_Amount, Currency_Type and Payment_Type are required; without any
    		// one of them, nothing is reported.
    		String orderId = cpInfo.getString("Order_Id");
    		String currencyAmount = cpInfo.getString("Currency_Amount");
    		String currencyType = cpInfo.getString("Currency_Type");
    		String paymentType = cpInfo.getString("Payment_Type");
    		
            // Defaults to an empty string when Iap_Id is absent or JSON null.
            String iapId = "";
		    if(!cpInfo.isNull("Iap_Id")){
		    	iapId = cpInfo.getString("Iap_Id");
		    }
		    
		    // isNull is true both for a missing key and for a JSON null, and either way the plain
		    // payment call is used.
		    if(cpInfo.isNull("Level_Id")){
		    	// The amount is parsed as a double, so "6" and "6.00" both become 6.0; a
		    	// non-numeric amount throws and skips reporting.
		    	DCVirtualCurrency.paymentSuccess(orderId, iapId, Double.valueOf(currencyAmount), currencyType, paymentType);
		    }
		    else{
		    	String levelId = cpInfo.getString("Level_Id");
		    	DCVirtualCurrency.paymentSuccessInLevel(orderId, iapId, Double.valueOf(currencyAmount), currencyType, paymentType, levelId);
		    }
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }
    
    /**
     * 购买道具： 标识玩家购买道具
     * 
     * 价格 Virtual_Currency 单位为游戏币,数量 Item_Count 取值为整型
     * 
     */
    public void onPurchase(JSONObject cpInfo){
        LogD("onPurchase(" + cpInfo.toString() + ") invoked!");
        try{
        	String itemId = cpInfo.getString("Item_Id");
        	String itemType = cpInfo.getString("Item_Type");
        	// Item_Count must parse as an int and Virtual_Currency as a long, so a price like
        	// "1.5" throws NumberFormatException and nothing is recorded.
        	String itemCnt = cpInfo.getString("Item_Count");
        	String itemPrice = cpInfo.getString("Virtual_Currency");
        	String currencyType = cpInfo.getString("Currency_Type");
        	// Consume_Point is optional here and defaults to an empty string.
        	String useReason = "";
        	if(!cpInfo.isNull("Consume_Point")){
        		useReason = cpInfo.getString("Consume_Point");
        	}
		    
        	if(cpInfo.isNull("Level_Id")){
        		DCItem.buy(itemId, itemType, Integer.valueOf(itemCnt), Long.parseLong(itemPrice), currencyType, useReason);
        	}
        	else{
        		String levelId = cpInfo.getString("Level_Id");
        		DCItem.buyInLevel(itemId, itemType, Integer.valueOf(itemCnt), Long.parseLong(itemPrice), currencyType, useReason, levelId);
		    }
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }
    
    /**
     * 使用道具： 标识使用了一定数量的该道具
     */
    public void onUse(JSONObject cpInfo){
        LogD("onUse(" + cpInfo.toString() + ") invoked!");
        try{
        	String itemId = cpInfo.getString("Item_Id");
        	String itemType = cpInfo.getString("Item_Type");
        	String itemCnt = cpInfo.getString("Item_Count");
        	// Unlike onPurchase, the reason is required here, so a missing Use_Reason aborts the
        	// call.
        	String useReason = cpInfo.getString("Use_Reason");
		    
        	if(cpInfo.isNull("Level_Id")){
        		DCItem.consume(itemId, itemType, Integer.valueOf(itemCnt), useReason);
        	}
        	else{
        		String levelId = cpInfo.getString("Level_Id");
        		DCItem.consumeInLevel(itemId, itemType, Integer.valueOf(itemCnt), useReason, levelId);
		    }
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }
    
    /**
     * 赠送道具： 标识玩家免费获得一定数量的某些道具
     * 
     */
    public void onReward(JSONObject cpInfo){
        LogD("onReward(" + cpInfo.toString() + ") invoked!");
        try{
            
        	String itemId = cpInfo.getString("Item_Id");
        	String itemType = cpInfo.getString("Item_Type");
        	String itemCnt = cpInfo.getString("Item_Count");
        	String useReason = cpInfo.getString("Use_Reason");
		    
        	if(cpInfo.isNull("Level_Id")){
        		// Same keys and rules as onUse, but recorded as items gained rather than spent.
        		DCItem.get(itemId,itemType,Integer.valueOf(itemCnt), useReason);
        	}
        	else{
        		String levelId = cpInfo.getString("Level_Id");
        		DCItem.getInLevel(itemId,itemType,Integer.valueOf(itemCnt), useReason, levelId);
        	}
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }
    
    /**
     * 关卡信息： 标识玩家开始、完成、失败某一关卡
     * 
     * JSONObject参数字段:
     * Level_Id
     * Fail_Reason
     */
    
    public void startLevel(JSONObject cpInfo){
        LogD("startLevel(" + cpInfo.toString() + ") invoked!");
        try{
        	// Level_Id is required; the level stays open until finishLevel or failLevel reports it
        	// with the same id.
        	String levelId = cpInfo.getString("Level_Id");
		    DCLevels.begin(levelId);
        }
        catch (Exception e){
            e.printStackTrace();
        }    
    }
    
    public void finishLevel(String levelId){
        // The log line sits outside the try, so a null levelId throws NullPointerException to the
        // caller.
        LogD("finishLevel(" + levelId.toString() + ") invoked!");
        try{
        	DCLevels.complete(levelId);
        }
        catch (Exception e){
            e.printStackTrace();
        }    
    }
    
    public void failLevel(JSONObject cpInfo){
        LogD("failLevel(" + cpInfo.toString() + ") invoked!");      
        try{
        	String levelId = cpInfo.getString("Level_Id");
        	// Both Level_Id and Fail_Reason are required; a missing reason means the failure is
        	// not recorded.
        	String reason = cpInfo.getString("Fail_Reason");
		    DCLevels.fail(levelId, reason);
        }
        catch (Exception e){
            e.printStackTrace();
        }    
    }
    
    /**
     * 任务信息： 标识玩家开始、完成、失败某一任务
     * 
     * JSONObject参数字段:
     * Task_Id
     * Task_Type
     * Fail_Reason
     */
    
    public void startTask(JSONObject cpInfo){
        LogD("startTask(" + cpInfo.toString() + ") invoked!");
        try{
        	String taskId = cpInfo.getString("Task_Id");
        	String taskType = cpInfo.getString("Task_Type");
        	// 任务类型加1后传给DataEye
		    DCTask.begin(taskId, Integer.parseInt(taskType) + 1);
        }
        catch (Exception e){
            e.printStackTrace();
        }    
    }
    
    public void finishTask(String taskId){
        // As in finishLevel, a null taskId throws from the log line before the try.
        LogD("finishTask(" + taskId.toString() + ") invoked!");
        try{
        	DCTask.complete(taskId);
        }
        catch (Exception e){
            e.printStackTrace();
        }    
    }
    
    public void failTask(JSONObject cpInfo){
        LogD("failTask(" + cpInfo.toString() + ") invoked!");
        try{
        	String taskId = cpInfo.getString("Task_Id");
        	// Both Task_Id and Fail_Reason are required.
        	String reason = cpInfo.getString("Fail_Reason");
		    DCTask.fail(taskId, reason);
        }
        catch (Exception e){
            e.printStackTrace();
        }    
    }
    
    /** 
     * 添加账号标签： 给指定的账号加上一个标签
     * 
     * cpInfo
     * Tag：tag名称
     * Sub_Tag：sub_tag名称
     * 
     */
    public void addTag(JSONObject cpInfo){
        LogD("addTag(" + cpInfo.toString() + ") invoked!");
        try{
        	String tag = cpInfo.getString("Tag");
        	// Sub_Tag is optional and defaults to an empty string, while a missing Tag aborts the
        	// call.
        	String subTag = "";
        	if(!cpInfo.isNull("Sub_Tag")){
        		subTag = cpInfo.getString("Sub_Tag");
        	}
		    DCAccount.addTag(tag, subTag);
		}
		catch (Exception e){
		    e.printStackTrace();
		}    
    }
    
    /** 
     * 删除账号标签： 给指定的账号删除一个标签
     * 
     * cpInfo
     * Tag：tag名称
     * Sub_Tag：sub_tag名称
     * 
     */
    public void removeTag(JSONObject cpInfo){
        LogD("removeTag(" + cpInfo.toString() + ") invoked!");
        try{
        	String tag = cpInfo.getString("Tag");
        	// Same key rules as addTag, so a tag added with a sub-tag should be removed with that
        	// same sub-tag.
        	String subTag = "";
        	if(!cpInfo.isNull("Sub_Tag")){
        		subTag = cpInfo.getString("Sub_Tag");
        	}
		    DCAccount.removeTag(tag, subTag);
        }
        catch (Exception e){
            e.printStackTrace();
        }    
    }
    
    public void uploadNow(){
        LogD("uploadNow() invoked!");
        // Sends queued data at once instead of waiting for the configured upload interval.
        DCAgent.uploadNow();
    }
    
    public void KillProcess(){
        LogD("KillProcess() invoked!");
        // Forwarded directly to DCAgent with no error handling here.
        DCAgent.onKillProcessOrExit();
    }
    
}
