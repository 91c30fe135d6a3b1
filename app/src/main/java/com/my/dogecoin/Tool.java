/*
 * Static helpers: typed get and put on one private SharedPreferences file named "Meinvkankan",
 * shortcuts for logging and toasts, bitmap decoding from resources, a day count between two time
 * strings, an MD5 hex digest, and reads of the package's channel meta-data, its version code and
 * the top running task. The helpers share no state; each call opens the preferences or system
 * service it needs.
 */
package com.my.dogecoin;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.List;

public class Tool {

	/**
	 * commit writes synchronously on the calling thread. The matching getters return 0, false or
	 * "" for a missing key.
	 */
	public static void writeInt(Context context, String key, int value) {
		SharedPreferences spPreferences = context.getSharedPreferences(
				"Meinvkankan", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = spPreferences.edit();
		editor.putInt(key, value);
		editor.commit();
	}

	public static int getInt(Context context, String key) {
		SharedPreferences spPreferences = context.getSharedPreferences(
				"Meinvkankan", Context.MODE_PRIVATE);
		return spPreferences.getInt(key, 0);
	}

	public static void writeBoolean(Context context, String key, Boolean value) {
		SharedPreferences spPreferences = context.getSharedPreferences(
				"Meinvkankan", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = spPreferences.edit();
		editor.putBoolean(key, value);
		editor.commit();
	}

	public static Boolean getBoolean(Context context, String key) {
		SharedPreferences spPreferences = context.getSharedPreferences(
				"Meinvkankan", Context.MODE_PRIVATE);
		return spPreferences.getBoolean(key, false);
	}

	public static void writeString(Context context, String key, String value) {
		SharedPreferences spPreferences = context.getSharedPreferences(
				"Meinvkankan", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = spPreferences.edit();
		editor.putString(key, value);
		editor.commit();
	}

	public static String getString(Context context, String key) {
		SharedPreferences spPreferences = context.getSharedPreferences(
				"Meinvkankan", Context.MODE_PRIVATE);
		return spPreferences.getString(key, "");
	}

	/**
	 * errMsg and infoMsg both log at error level under the tag "MyPointsManager".
	 */
	public static void errMsg(String msg) {
		Log.e("MyPointsManager", msg);
	}

	public static void infoMsg(String msg) {
		Log.e("MyPointsManager", msg);
	}

	public static void showToast(Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}

	public static Bitmap readBitMap(Context context, int resId) {
		BitmapFactory.Options opt = new BitmapFactory.Options();
		// RGB_565 stores two bytes per pixel with no alpha. The purgeable and input-sharable flags
		// let the system reclaim the pixel memory.
		opt.inPreferredConfig = Bitmap.Config.RGB_565;
		opt.inPurgeable = true;
		opt.inInputShareable = true;

		// 获取资源图片
		InputStream is = context.getResources().openRawResource(resId);
		Bitmap bitmap = BitmapFactory.decodeStream(is, null, opt);
		try {
			// A failure while closing is ignored; the decoded bitmap, or null if decoding failed,
			// is still returned.
			is.close();
		} catch (IOException e) {
		}
		return bitmap;
	}

	public static long dateDiff(String startTime, String endTime, String format) {

		SimpleDateFormat sd = new SimpleDateFormat(format);

		long nh = 1000 * 60 * 60;// 一小时的毫秒数
		long nm = 1000 * 60;// 一分钟的毫秒数
		long ns = 1000;// 一秒钟的毫秒数
		long day = 0, hour = 0, min = 0, sec = 0;
		long diff = 0;
		// 获得两个时间的毫秒时间差异
		try {
			diff = sd.parse(endTime).getTime() - sd.parse(startTime).getTime();

			// Integer division truncates, so only whole days count: a 36-hour gap of 129600000 ms
			// divided by 86400000 gives 1.
			day = diff / (nh * 24);
			hour = diff % (nh * 24) / nh;
			min = diff % (nh * 24) % nh / nm;
			sec = diff % (nh * 24) % nh % nm / ns;
		} catch (Exception e) {
			e.printStackTrace();
			return -1;
		}

		// The sign is dropped, so the order of the two times does not matter. A parse failure
		// returns -1 instead, which no absolute day count can equal.
		return Math.abs(day);
	}

	public static String MD5(String md5) {
		java.security.MessageDigest md;
		try {
			md = MessageDigest.getInstance("MD5");
		} catch (Exception e) {
			e.printStackTrace();
			// Returns "" when the MD5 algorithm cannot be obtained.
			return "";
		}
		char[] dataChar = md5.toCharArray();
		byte[] dataBytes = new byte[dataChar.length];
		for (int i = 0; i < dataChar.length; i++) {
			// Each char is cast to a byte, keeping only its low 8 bits, so ASCII input hashes the
			// same as its encoded bytes, while characters above 0xFF lose their high bits.
			dataBytes[i] = (byte) dataChar[i];
		}
		byte[] array = md.digest(dataBytes);
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < array.length; ++i) {
			int b = array[i] & 0xFF;
			// Pads single-digit values, so 0x0a becomes "0a" and the 16-byte digest always yields
			// 32 hex characters.
			if (b < 0x10)
				sb.append('0');
			sb.append(Integer.toHexString(b));
		}
		return sb.toString();
	}

	public static String getChannel(Context context) {
		String channelNumber = "";
		try {
			PackageManager pm = context.getPackageManager();
			ApplicationInfo appInfo = pm.getApplicationInfo(
					context.getPackageName(), PackageManager.GET_META_DATA);
			// An absent key gives the text "null" through String.valueOf. A missing meta-data
			// bundle or a failed package lookup leaves "".
			Object value = appInfo.metaData.get("UMENG_CHANNEL");
			channelNumber = String.valueOf(value);
		} catch (Exception e) {
		}
		return channelNumber;
	}

	public static int getVersionCode(Context context) {
		int version = 0;
		try {
			PackageInfo pinfo = context.getPackageManager().getPackageInfo(
					context.getPackageName(),
					PackageManager.GET_CONFIGURATIONS);
			// Stays 0 if the package lookup fails.
			version = pinfo.versionCode;
		} catch (Exception e) {
		}

		return version;
	}

	public static boolean isTopActivity(Context activity/* 这里也可以传入别的Context */) {
		String packageName = activity.getPackageName(); // 你的包名
		ActivityManager activityManager = (ActivityManager) activity
				.getSystemService(Context.ACTIVITY_SERVICE); // 获得ActivityManager服务的对象
		// Only the top task is requested. The result is true when its top activity belongs to this
		// package, and false when the list is empty.
		List<ActivityManager.RunningTaskInfo> tasksInfo = activityManager.getRunningTasks(1); // 获得当前运行的task
		if (tasksInfo.size() > 0) { // 判断包名得到的top activity的包名是否和你的包名相同
			return packageName.equals(tasksInfo.get(0).topActivity
					.getPackageName());
		}
		return false;
	}
}
