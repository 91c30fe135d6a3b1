/*
 * Wraps one AppConnect ad SDK instance, created on the first init call from the app ID and a
 * channel read from manifest metadata. Every other method forwards to that shared instance, so
 * init must run before them or they throw NullPointerException. Points results come back through a
 * callback and are relayed by reflection to static methods on a class the caller supplies.
 */
package com.a.jar;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;
import android.widget.LinearLayout;

import cn.waps.AppConnect;
import cn.waps.UpdatePointsNotifier;

import java.lang.reflect.Method;

public class JarLoader {
	private AppConnect appConnect;

	/**
	 * Returns true only if an instance already exists. The first call creates it, loads ad info
	 * and returns false, so the return value tells whether this was a repeat call.
	 */
	public boolean init(Context context, String APPID) {
		boolean result = false;
		if (appConnect != null){
			result = true;
		} else {
			// initADInfo runs right after this assignment because it reads the field set here.
			appConnect = AppConnect.getInstance(APPID, getChannel(context), context);
			// 初始化广告信息
			initADInfo();
			result = false;
		}
		return result;
	}
	
	public void close() {
		if(appConnect != null){
			appConnect.close();
		}
	}
	
	/**
	 * 广告条类名
	 */
	public void setAdViewClassName(String className) {
		appConnect.setAdViewClassName(className);
	}
	
	/**
	 * 广告条背景颜色
	 */
	public void setAdBackColor(int color) {
	    appConnect.setAdBackColor(color);
	}
	
	/**
	 * 广告条字体颜色
	 */
	public void setAdForeColor(int color) {
	    appConnect.setAdForeColor(color);
	}
	
	/**
	 * 显示虚拟软件广告条-各类广告条
	 */
	public void showADView(Context context, LinearLayout adlayout) {
		appConnect.showBannerAd(context, adlayout);
	}
	
	/**
	 * 显示图片广告条-小广告
	 */
	public void showMiniADView(Context context, LinearLayout adlayout, int duration) {
		appConnect.showMiniAd(context, adlayout, duration);
	}
	
	/**
	 * 初始化广告信息
	 */
	public void initADInfo() {
		appConnect.initAdInfo();
	}
	
	/**
	 * 弹出广告
	 */
	public void showPopDialog(Context context){
		appConnect.showPopAd(context);
	}
	/**
	 * 获取推荐广告dialog
	 */
	public Dialog getPopDialog(){
		return appConnect.getPopAdDialog();
	}

	
	/**
	 * 显示全屏积分墙
	 */
	public void showOffers(Context context) {
		appConnect.showAppOffers(context);
	}
	
	/**
	 * 初始化FunAd
	 */
	public void initFunAd(Context context){
		appConnect.initFunAd(context);
	}
	
	/**
	 * 显示浏览器
	 */
	public void showBrowser(Context context, String url){
		appConnect.showBrowser(context, url);
	}
	
	/**
	 * 显示浏览器
	 */
	public void showBrowser(Context context, String url, boolean sign){
		appConnect.showBrowser(context, url, sign);
	}
	
	/**
	 * 用户反馈
	 */
	public void showFeedback(Context context) {
		appConnect.showFeedback(context);
	}
	
	/**
	 * 更多介绍
	 */
	public void showMore(Context context) {
		appConnect.showMore(context);
	}
	
	/**
	 * 获取积分，结果通过反射转发给listener类中同名的静态方法
	 */
	public void getPoints(final Class<?> listener) {
		appConnect.getPoints(new UpdatePointsNotifier() {
			 // 若getUpdatePoints接口调用失败，该接口被调用，返回失败的错误描述
			public void getUpdatePointsFailed(String error) {
				try {
					// The lookup needs the exact parameter types and sees only methods declared on
					// listener itself, not inherited ones.
					Method method = listener.getDeclaredMethod("getUpdatePointsFailed", new Class []{String.class});
					// The Class object is passed as the receiver, which Java ignores for static
					// methods. Any lookup or invoke failure is only logged, so the listener gets
					// no call.
					method.invoke(listener, new Object[]{error});
				} catch (Exception e) {
					Log.e("getPoints222", e.toString());
				}
			}
			
			// 成功返回货币名称currencyName以及用户当前的虚拟货币pointTotal
			public void getUpdatePoints(String currencyName, int pointTotal) {
				try {
					// Uses int.class, not Integer.class, so the target must take a primitive int.
					Method method = listener.getDeclaredMethod("getUpdatePoints", new Class []{String.class, int.class});
					method.invoke(listener, new Object[]{currencyName, pointTotal});
				} catch (Exception e) {
					Log.e("getPoints333", e.toString());
				}
			}
		});
	}
	
	/**
	 * Any exception, including missing metaData, leaves the empty string. A missing key yields the
	 * text "null", because String.valueOf on a null Object returns "null".
	 */
	private static String getChannel(Context context) {
		String channel = "";
		try {
			ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			channel = String.valueOf(appInfo.metaData.get("UMENG_CHANNEL"));
		} catch (Exception e) {
		}
		return channel;
	}
	
}
