package com.elravik.framework;

public class ShareWrapper {

	/**
	 * Hands a share plug-in's result to the game that loaded it.
	 */
	public static void onShareResult(InterfaceShare plugin, int ret, String msg) {
		// The game tells plug-ins apart by the implementation's class name; a null plugin throws
		// NullPointerException here.
		nativeOnShareResult(plugin.getClass().getName(), ret, msg);
	}

	private static native void nativeOnShareResult(String className, int ret, String msg);
}
