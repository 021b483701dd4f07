/*
 * Loads the developer's key-value settings from a properties resource on the classpath into a
 * Hashtable for the plug-ins.
 */
package com.elravik.framework;

import java.io.InputStream;
import java.util.Hashtable;
import java.util.Properties;

public class Wrapper {
	private static final String DEVELOPER_INFO = "developerInfo.properties";

	/**
	 * The developer's settings, read from developerInfo.properties on the classpath.
	 */
	public static Hashtable<String, String> getDeveloperInfo() {
		Hashtable<String, String> developerInfo = new Hashtable<String, String>();
		Properties properties = new Properties();
		// A missing resource gives a null stream, so load throws. The error is then logged and an
		// empty table is returned instead of an exception.
		try (InputStream in = Wrapper.class.getClassLoader().getResourceAsStream(DEVELOPER_INFO)) {
			properties.load(in);
		} catch (Exception e) {
			PluginHelper.LogE("Wrapper", "cannot read " + DEVELOPER_INFO, e);
		}
		for (String key : properties.stringPropertyNames()) {
			developerInfo.put(key, properties.getProperty(key));
		}
		return developerInfo;
	}
}
