/*
 * Stand-in for DataEye's player account, which can't be had here: each call writes one report line,
 * its name and its arguments, to the log under DCReport.TAG.
 */
package com.dataeye;

public class DCAccount {

	public static void login(String accountId) {
		DCReport.send("DCAccount.login", accountId);
	}

	public static void logout() {
		DCReport.send("DCAccount.logout");
	}

	public static void setAge(int age) {
		DCReport.send("DCAccount.setAge", age);
	}

	public static void setGameServer(String server) {
		DCReport.send("DCAccount.setGameServer", server);
	}

	public static void setLevel(int level) {
		DCReport.send("DCAccount.setLevel", level);
	}

	public static void setGender(int gender) {
		DCReport.send("DCAccount.setGender", gender);
	}

	public static void setAccountType(int type) {
		DCReport.send("DCAccount.setAccountType", type);
	}

	public static void addTag(String tag, String subTag) {
		DCReport.send("DCAccount.addTag", tag, subTag);
	}

	public static void removeTag(String tag, String subTag) {
		DCReport.send("DCAccount.removeTag", tag, subTag);
	}
}
