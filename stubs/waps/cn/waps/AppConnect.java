/*
 * Stand-in for the waps ad SDK (cn.waps.AppConnect): an ad service is not rebuilt here. It shows a
 * plain view in the colours set in place of each ad, records the other calls in the log, opens
 * URLs with ACTION_VIEW and answers unpaid: 0 points. Only the members JarLoader calls.
 */
package cn.waps;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AppConnect {
	private static AppConnect instance;

	private int backColor = Color.WHITE;
	private int foreColor = Color.BLACK;
	private Dialog popAdDialog;

	public static AppConnect getInstance(String appId, String channel, Context context) {
		if (instance == null) {
			instance = new AppConnect();
			record("getInstance " + appId + " " + channel);
		}
		return instance;
	}

	public void close() {
		instance = null;
		record("close");
	}

	public void setAdBackColor(int color) {
		backColor = color;
	}

	public void setAdForeColor(int color) {
		foreColor = color;
	}

	public void setAdViewClassName(String className) {
		record("setAdViewClassName " + className);
	}

	public void showBannerAd(Context context, LinearLayout adlayout) {
		adlayout.addView(adView(context));
	}

	public void showMiniAd(Context context, LinearLayout adlayout, int duration) {
		adlayout.addView(adView(context));
	}

	public void initAdInfo() {
		record("initAdInfo");
	}

	public void initFunAd(Context context) {
		record("initFunAd");
	}

	public void showAppOffers(Context context) {
		record("showAppOffers");
	}

	public void showFeedback(Context context) {
		record("showFeedback");
	}

	public void showMore(Context context) {
		record("showMore");
	}

	public void showPopAd(Context context) {
		popAdDialog = new Dialog(context);
		popAdDialog.setContentView(adView(context));
		popAdDialog.show();
	}

	public Dialog getPopAdDialog() {
		return popAdDialog;
	}

	public void showBrowser(Context context, String url) {
		showBrowser(context, url, false);
	}

	public void showBrowser(Context context, String url, boolean sign) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	public void getPoints(UpdatePointsNotifier notifier) {
		notifier.getUpdatePoints("积分", 0);
	}

	private TextView adView(Context context) {
		TextView ad = new TextView(context);
		ad.setText("广告");
		ad.setBackgroundColor(backColor);
		ad.setTextColor(foreColor);
		return ad;
	}

	private static void record(String call) {
		Log.i("AppConnect", call);
	}
}
