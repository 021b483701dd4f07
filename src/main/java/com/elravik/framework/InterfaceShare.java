package com.elravik.framework;

import java.util.Hashtable;

/**
 * A share plug-in of the framework.
 */
public interface InterfaceShare {

	/**
	 * cpInfo is a Hashtable, so it can hold no null key or value.
	 */
	public void share(Hashtable<String, String> cpInfo);

	public void setDebugMode(boolean debug);

	public String getSDKVersion();

	public String getPluginVersion();
}
