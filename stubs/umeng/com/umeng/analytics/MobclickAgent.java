/*
 * Stand-in for the Umeng analytics SDK (online config and session analytics), whose service can't
 * be reached from here. The app's online params stand for what the Umeng server holds for it: they
 * are the Java system properties named umeng.online.<param> (none set, none given). Sessions are
 * recorded as log lines.
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import com.umeng.analytics.onlineconfig.UmengOnlineConfigureListener;

import org.json.JSONException;
import org.json.JSONObject;

public class MobclickAgent {
	private static final String PREFIX = "umeng.online.";
	private static UmengOnlineConfigureListener listener;

	public static void setOnlineConfigureListener(UmengOnlineConfigureListener l) {
		listener = l;
	}

	public static void updateOnlineConfig(Context context) {
		JSONObject data = new JSONObject();
		try {
			for (String name : System.getProperties().stringPropertyNames()) {
				if (name.startsWith(PREFIX)) {
					data.put(name.substring(PREFIX.length()), System.getProperty(name));
				}
			}
		} catch (JSONException e) {
		}
		if (listener != null) {
			listener.onDataReceived(data);
		}
	}

	public static String getConfigParams(Context context, String key) {
		return System.getProperty(PREFIX + key, "");
	}

	public static void onResume(Context context) {
		Log.i("MobclickAgent", "session start: " + context.getClass().getName());
	}

	public static void onPause(Context context) {
		Log.i("MobclickAgent", "session end: " + context.getClass().getName());
	}
}
