/*
 * Stand-in for ShareSDK's share dialog themes.
 */
package cn.sharesdk.onekeyshare;

public enum OnekeyShareTheme {
	CLASSIC,
	SKYBLUE
}
