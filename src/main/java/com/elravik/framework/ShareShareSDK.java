/*
 * Bridges share requests to ShareSDK's one-key share dialog. The constructor stores itself in a
 * static field and posts ShareSDK initialization to the main thread. share also runs on the main
 * thread, checks the string map, builds an OnekeyShare from required and optional keys, and shows
 * it. Each outcome is passed through shareResult to ShareWrapper: bad input or error as 1, cancel
 * as 2, completion as 0. The debug flag is static and shared by every instance.
 */
package com.elravik.framework;

import android.content.Context;
import android.util.Log;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.OnekeyShareTheme;

import java.util.HashMap;
import java.util.Hashtable;

/**
 * Interface to ShareSDK.
 * 
 */
public class ShareShareSDK implements InterfaceShare {

	private Context context = null;
	/**
	 * Overwritten by each constructor, so results are reported against the most recently created
	 * instance.
	 */
	private static ShareShareSDK mshare = null;

	private static final String PLUGIN_ID = "23";
	private static final String SDK_VERSION = "2.5.9";
	
	private static final String PLUGIN_VERSION = "2.0.3_" + SDK_VERSION;
	
	private static boolean isDebug = false;

	public ShareShareSDK(Context context) {
        this.context = context;
        mshare = this;
        Hashtable<String, String> cpInfo = Wrapper.getDeveloperInfo();
        configDeveloperInfo(cpInfo);
	}
    
    /**
     * 在主线程初始化ShareSDK
     * @param cpInfo
     */
	private void configDeveloperInfo(Hashtable<String, String> cpInfo)
    {
        // Initialization is posted, so the constructor returns before initSDK has run.
        PluginWrapper.runOnMainThread(new Runnable() {
            @Override
            public void run()
            {
                ShareSDK.initSDK(context);
            }
        });
    }
    
	@Override
	public void share(final Hashtable<String, String> cpInfo) {
		
		PluginWrapper.runOnMainThread(new Runnable() {
			@Override
			public void run() {
				if (cpInfo == null) {
					shareResult(1, "share param is null");
				} else {
					// title, titleUrl, site and siteUrl are all required; if any is missing, code
					// 1 is reported and no dialog opens.
					if (!cpInfo.containsKey("title") || !cpInfo.containsKey("titleUrl") || !cpInfo.containsKey("site") || !cpInfo.containsKey("siteUrl")) {
						shareResult(1, "share param is incomplete");
						return;
					}
					OnekeyShare oks = new OnekeyShare();
					oks.setTitle(cpInfo.get("title"));
					oks.setTitleUrl(cpInfo.get("titleUrl"));

					// site是分享此内容的网站名称
					oks.setSite(cpInfo.get("site"));

					// siteUrl是分享此内容的网站地址
					oks.setSiteUrl(cpInfo.get("siteUrl"));

					if (cpInfo.containsKey("imagePath")) {
						oks.setImagePath(cpInfo.get("imagePath"));
					}

					if (cpInfo.containsKey("imageUrl")) {
						oks.setImageUrl(cpInfo.get("imageUrl"));
					}

					// text是分享文本
					if (cpInfo.containsKey("text")) {
						oks.setText(cpInfo.get("text"));
					}

					if (cpInfo.containsKey("comment")) {
						oks.setComment(cpInfo.get("comment"));
					}

					if (cpInfo.containsKey("url")) {
						oks.setUrl(cpInfo.get("url"));
					}

					// Only the exact string "true" turns on dialog mode.
					if (cpInfo.containsKey("dialogMode") && "true".equals(cpInfo.get("dialogMode"))) {
						oks.setDialogMode();
					}

					if (cpInfo.containsKey("latitude")) {
						// A non-numeric latitude or longitude throws NumberFormatException inside
						// the runnable, and no shareResult is sent.
						oks.setLatitude(Float.parseFloat(cpInfo.get("latitude")));
					}

					if (cpInfo.containsKey("longitude")) {
						oks.setLongitude(Float.parseFloat(cpInfo.get("longitude")));
					}

					// The match ignores case, so "SkyBlue" also works; an absent or other value
					// falls back to CLASSIC.
					if (cpInfo.containsKey("theme") && cpInfo.get("theme").toLowerCase().equals("skyblue")) {
						oks.setTheme(OnekeyShareTheme.SKYBLUE);
					} else {
						oks.setTheme(OnekeyShareTheme.CLASSIC);
					}

					oks.setSilent(false);
					// 关闭sso授权
					oks.disableSSOWhenAuthorize();

					oks.setCallback(new PlatformActionListener() {
						@Override
						public void onError(Platform platform, int action, Throwable throwable) {
							// The message comes from the throwable and may be null.
							shareResult(1, throwable.getMessage());
						}

						@Override
						public void onCancel(Platform platform, int action) {
							shareResult(2, "shareSdk oncancel");
						}

						@Override
						public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
							shareResult(0, result.toString());
						}
					});
					
					oks.show(context);
				}
			}
		});
		

	}
    
    
	@Override
    public void setDebugMode(boolean debug) {
        isDebug = debug;
    }

	@Override
	public String getSDKVersion() {
	    // Read from the library at runtime, so it can differ from SDK_VERSION.
	    return ShareSDK.getSDKVersionName();
	}
	@Override
	public String getPluginVersion() {
		return PLUGIN_VERSION;
	}
    
    public String getPluginId(){
        return PLUGIN_ID;
    }
	
	protected void shareResult(int ret, String msg) {
		LogD("shareResult: " + ret + " msg : " + msg);
		ShareWrapper.onShareResult(mshare, ret, msg);
	}

	protected void LogD(String msg) {
	    // Messages are dropped unless setDebugMode(true) was called on any instance.
	    if (isDebug) {
	        Log.d("ShareShareSDK", msg);
	    }
	}

}
