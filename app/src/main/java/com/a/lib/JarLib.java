/*
 * Wraps an object of class com.a.jar.JarLoader, loaded at run time from a jar through
 * DexClassLoader, and forwards every call to it by reflection. init must run first: it loads the
 * class into cls, creates the shared instance in jarLoader and calls its init. Each other static
 * method looks up the method of the same name on cls and invokes it on that instance. Every
 * forwarder catches all exceptions, so before a successful init, while cls is still null, they do
 * nothing and getPopDialog returns null. Points results come back through PointsListener into the
 * notifier stored by getPoints.
 */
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
	private static Object jarLoader;
	
	/**
	 * True only after init completed without an exception and got a non-empty jar path; while it
	 * is true, init does nothing.
	 */
	private static boolean adInited = false;
	public static boolean adInited(){
		return adInited;
	}

	/**
	 * Returns the jar path on success. Returns null when already initialised or when any step
	 * throws; in the second case adInited is reset to false.
	 */
	public static String init(Activity activity, String pubID, String jarName, String url) {
		if(!adInited) {
			try {
                
                String jarPath = ADTool.checkAndCopy(activity, jarName);
                DexClassLoader dexClassLoader = new DexClassLoader(jarPath,
		                ADTool.jarParentPath(activity),
                        null, ClassLoader.getSystemClassLoader());
                
                cls = dexClassLoader.loadClass("com.a.jar.JarLoader");
        	    
        	    jarLoader = cls.newInstance();

                Method method = cls.getMethod("init", Context.class, String.class);
                method.invoke(jarLoader, activity, pubID);

                // The remote init has already run by this point, so an empty path still leaves
                // adInited false, and a later init call repeats the whole load.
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
            Method method = cls.getMethod("close");
            method.invoke(jarLoader);
		} catch (Exception e) {
		}
	}
	
	public static void setAdViewClassName(String pName)
	{
		try{
            Method method = cls.getMethod("setAdViewClassName",String.class);
            method.invoke(jarLoader,pName);
		}catch (Exception e) {
		}
	}
	public static void setAdBackColor(int col)
	{
		try{
            Method method = cls.getMethod("setAdBackColor",int.class);
            method.invoke(jarLoader,col);
		}catch (Exception e) {
		}
	}
	public static void setAdForeColor(int col)
	{
		try{
            Method method = cls.getMethod("setAdForeColor",int.class);
            method.invoke(jarLoader,col);
		}catch (Exception e) {
		}
	}
	public static void showMiniADView(Context context, LinearLayout root, int interval)
	{
		try{
            // Failures here and in showADView are logged under the "jarlib" tag, while most other
            // forwarders drop them silently.
            Method method = cls.getMethod("showMiniADView",Context.class,LinearLayout.class,int.class);
            method.invoke(jarLoader,context,root,interval);
		}catch (Exception e) {
			Log.e("jarlib", e.toString());	
		}
	}
	public static void showADView(Context context, LinearLayout root)
	{
		try
		{
		    Method method = cls.getMethod("showADView",Context.class,LinearLayout.class);
		    method.invoke(jarLoader,context,root);
		}catch (Exception e) {
	        Log.e("jarlib", e.toString()); 
	    }
	}
	public static void initADInfo() {
		try{
			Method method = cls.getMethod("initADInfo");
			method.invoke(jarLoader);
		}catch (Exception e){}
	}
	public static void showPopDialog(Context c)
	{
        try{
            Method method = cls.getMethod("showPopDialog",Context.class);
            method.invoke(jarLoader,c);
        }catch (Exception e){}
    }
    public static Dialog getPopDialog()
    {
        Dialog d = null;
        try{
            Method method = cls.getMethod("getPopDialog");
            // The returned object must be an android.app.Dialog; a ClassCastException is swallowed
            // and null is returned.
            d = (Dialog)method.invoke(jarLoader);
        }catch (Exception e){}
        return d;
    }
    public static void showOffers(Context c)
    {
        try{
            Method method = cls.getMethod("showOffers",Context.class);
            method.invoke(jarLoader,c);
        }catch (Exception e){}
    }
    public static void initFunAd(Context c)
    {
        try{
            Method method = cls.getMethod("initFunAd",Context.class);
            method.invoke(jarLoader,c);
        }catch (Exception e){}
    }
	public static void showBrowser(Context c, String url)
	{
		try{
            Method method = cls.getMethod("showBrowser",Context.class,String.class);
            method.invoke(jarLoader,c,url);
		}catch (Exception e){}
	}
	public static void showBrowser(Context c, String url, boolean clearClip)
	{
		try{
            Method method = cls.getMethod("showBrowser",Context.class,String.class,boolean.class);
            method.invoke(jarLoader,c,url,clearClip);
		}catch (Exception e){}
	}
	public static void showFeedback(Context c)
	{
		try{
            Method method = cls.getMethod("showFeedback",Context.class);
            method.invoke(jarLoader,c);
		}catch (Exception e){}
	}
	public static void showMore(Context c)
	{
		try{
            Method method = cls.getMethod("showMore",Context.class);
            method.invoke(jarLoader,c);
		}catch (Exception e){}
	}

	/**
	 * Only the notifier from the most recent getPoints call is kept; each call replaces the
	 * previous one.
	 */
	private static WrapUpdatePointsNotifier pointsNotifier;

	public static void getPoints(WrapUpdatePointsNotifier notifier)
	{
		try{
			// The notifier is stored before the reflective call. The class object of
			// PointsListener is passed rather than an instance, so the loaded code can call its
			// static methods later.
			pointsNotifier = notifier;
            Method method = cls.getMethod("getPoints",Class.class);
            method.invoke(jarLoader,PointsListener.class);
		}catch (Exception e){Log.e("getPoints111",e.toString());}
	}

	/**
	 * JarLoader.getPoints调用此类的静态方法，转发给getPoints传入的notifier
	 */
	public static class PointsListener {
		/**
		 * Forwards straight to the stored notifier on whatever thread the loaded code calls from;
		 * no thread switch happens here.
		 */
		public static void getUpdatePoints(String currencyName, int pointTotal) {
			pointsNotifier.getUpdatePoints(currencyName, pointTotal);
		}

		public static void getUpdatePointsFailed(String error) {
			pointsNotifier.getUpdatePointsFailed(error);
		}
	}
}
