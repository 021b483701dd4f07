/*
 * Stand-in for ShareSDK's social platform, which can't be had here: the share dialog of
 * OnekeyShare is the only platform, so no member is needed.
 */
package cn.sharesdk.framework;

public class Platform {
}
