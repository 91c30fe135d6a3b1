/*
 * Stand-in for the Umeng SDK's online-config listener (see MobclickAgent).
 */
package com.umeng.analytics.onlineconfig;

import org.json.JSONObject;

public interface UmengOnlineConfigureListener {
	public void onDataReceived(JSONObject data);
}
