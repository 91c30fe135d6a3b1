package com.a.lib;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.widget.LinearLayout;

import dalvik.system.DexClassLoader;

import java.lang.reflect.Method;

public class JarLib {
	private static Class cls;
	private static Object invokertester;
	
	private static boolean adInited = false;
	public static boolean adInited(){
		return adInited;
	}

	public static String init(Activity activity, String pubID, String jarName, String url) {
		if(!adInited) {
			try {
                
                String jarPath = ADTool.checkAndCopy(activity, jarName);
                ClassLoader localClassLoader = ClassLoader.getSystemClassLoader();
                DexClassLoader dexClassLoader = new DexClassLoader(jarPath,
		                ADTool.jarParentPath(activity),
                        null, localClassLoader);
                
                cls = dexClassLoader.loadClass("com.a.jar.JarLoader");
        	    
        	    invokertester = cls.newInstance();

                Method medthod = cls.getMethod("init", Context.class, String.class);
                medthod.invoke(invokertester, activity, pubID);

                if(jarPath!=null&&jarPath.length()>0){
                	adInited = true;
                }
                return jarPath;
        	} catch (Exception e) {
				Log.e("jarlib", "init" + e.toString());
				adInited = false;
        	}
		}
		return null;
	}
	
	public static void close() {
        try {
            Method medthod = cls.getMethod("close");
            medthod.invoke(invokertester);
		} catch (Exception e) {
		}
	}
	
	public static void setAdViewClassName(String pName)
	{
		try{
            Method medthod = cls.getMethod("setAdViewClassName",String.class);
            medthod.invoke(invokertester,pName);
		}catch (Exception e) {
		}
	}
	public static void setAdBackColor(int col)
	{
		try{
            Method medthod = cls.getMethod("setAdBackColor",int.class);
            medthod.invoke(invokertester,col);
		}catch (Exception e) {
		}
	}
	public static void setAdForeColor(int col)
	{
		try{
            Method medthod = cls.getMethod("setAdForeColor",int.class);
            medthod.invoke(invokertester,col);
		}catch (Exception e) {
		}
	}
	public static void showMiniADView(Context context, LinearLayout root, int interval)
	{
		try{
            Method medthod = cls.getMethod("showMiniADView",Context.class,LinearLayout.class,int.class);
            medthod.invoke(invokertester,context,root,interval);
		}catch (Exception e) {
			Log.e("jarlib", e.toString());	
		}
	}
	public static void showADView(Context context, LinearLayout root)
	{
		try
		{
		    Method medthod = cls.getMethod("showADView",Context.class,LinearLayout.class);
		    medthod.invoke(invokertester,context,root);
		}catch (Exception e) {
	        Log.e("jarlib", e.toString()); 
	    }
	}
	public static void initADInfo() {
		try{
			Method medthod = cls.getMethod("initADInfo");
			medthod.invoke(invokertester);
		}catch (Exception e){}
	}
	public static void showPopDialog(Context c)
	{
        try{
            Method medthod = cls.getMethod("showPopDialog",Context.class);
            medthod.invoke(invokertester,c);
        }catch (Exception e){}
    }
    public static Dialog getPopDialog()
    {
        Dialog d = null;
        try{
            Method medthod = cls.getMethod("getPopDialog");
            Object e = medthod.invoke(invokertester);
            d = (Dialog)e;
        }catch (Exception e){}
        return d;
    }
    public static void showOffers(Context c)
    {
        try{
            Method medthod = cls.getMethod("showOffers",Context.class);
            medthod.invoke(invokertester,c);
        }catch (Exception e){}
    }
    public static void initFunAd(Context c)
    {
        try{
            Method medthod = cls.getMethod("initFunAd",Context.class);
            medthod.invoke(invokertester,c);
        }catch (Exception e){}
    }
	public static void showBrowser(Context c, String url)
	{
		try{
            Method medthod = cls.getMethod("showBrowser",Context.class,String.class);
            medthod.invoke(invokertester,c,url);
		}catch (Exception e){}
	}
	public static void showBrowser(Context c, String url, boolean clearClip)
	{
		try{
            Method medthod = cls.getMethod("showBrowser",Context.class,String.class,boolean.class);
            medthod.invoke(invokertester,c,url,clearClip);
		}catch (Exception e){}
	}
	public static void showFeedback(Context c)
	{
		try{
            Method medthod = cls.getMethod("showFeedback",Context.class);
            medthod.invoke(invokertester,c);
		}catch (Exception e){}
	}
	public static void showMore(Context c)
	{
		try{
            Method medthod = cls.getMethod("showMore",Context.class);
            medthod.invoke(invokertester,c);
		}catch (Exception e){}
	}

	private static WrapUpdatePointsNotifier pointsNotifier;

	public static void getPoints(WrapUpdatePointsNotifier notifier)
	{
		try{
			pointsNotifier = notifier;
            Method medthod = cls.getMethod("getPoints",Class.class);
            medthod.invoke(invokertester,PointsListener.class);
		}catch (Exception e){Log.e("getPoints111",e.toString());}
	}

	/**
	 * JarLoader.getPoints调用此类的静态方法，转发给getPoints传入的notifier
	 */
	public static class PointsListener {
		public static void getUpdatePoints(String currencyName, int pointTotal) {
			pointsNotifier.getUpdatePoints(currencyName, pointTotal);
		}

		public static void getUpdatePointsFailed(String error) {
			pointsNotifier.getUpdatePointsFailed(error);
		}
	}
}
