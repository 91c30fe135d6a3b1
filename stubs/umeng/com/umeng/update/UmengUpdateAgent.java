/*
 * Stand-in for the Umeng update SDK: the update server can't be had, so a check logs that no newer
 * version was found, with the settings it was given.
 */
package com.umeng.update;

import android.content.Context;
import android.util.Log;

public class UmengUpdateAgent {
	private static boolean autoPopup = true;
	private static boolean onlyWifi = true;

	public static void setUpdateAutoPopup(boolean popup) {
		autoPopup = popup;
	}

	public static void setUpdateOnlyWifi(boolean wifi) {
		onlyWifi = wifi;
	}

	public static void update(Context context) {
		Log.i("UmengUpdateAgent", "no newer version found (autoPopup=" + autoPopup + ", onlyWifi=" + onlyWifi + ")");
	}
}
