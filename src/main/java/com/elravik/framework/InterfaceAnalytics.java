/*
 * Declares what an analytics plug-in must answer: starting and stopping sessions, debug and
 * crash-capture switches, logging errors and events, timed events bracketed by begin and end
 * calls, and its SDK and plug-in versions.
 */
package com.elravik.framework;

import java.util.Hashtable;

/**
 * An analytics plug-in of the framework.
 */
public interface InterfaceAnalytics {

	public void startSession();

	public void stopSession();

	public void setSessionContinueMillis(int millis);

	public void setCaptureUncaughtException(boolean isEnabled);

	public void setDebugMode(boolean isDebugMode);

	public void logError(String errorId, String message);

	public void logEvent(String eventId);

	public void logEvent(String eventId, Hashtable<String, String> paramMap);

	public void logTimedEventBegin(String eventId);

	public void logTimedEventEnd(String eventId);

	public String getSDKVersion();

	public String getPluginVersion();
}
