/*
 * Stand-in for Android's dex loading, which defines no class under Robolectric: a shadow of
 * dalvik.system.BaseDexClassLoader that loads the classes of the jar at dexPath as they are
 * (undexed) through a URLClassLoader under Robolectric's sandbox, so that their android.* are the
 * app's. Registered in robolectric.properties.
 */
package com.my.dogecoin.stubs;

import dalvik.system.BaseDexClassLoader;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(BaseDexClassLoader.class)
public class ShadowBaseDexClassLoader {
	private URLClassLoader loader;

	@Implementation
	protected void __constructor__(String dexPath, File optimizedDirectory, String librarySearchPath, ClassLoader parent)
			throws MalformedURLException {
		loader = new URLClassLoader(new URL[] { new File(dexPath).toURI().toURL() },
				ShadowBaseDexClassLoader.class.getClassLoader());
	}

	@Implementation
	protected Class<?> findClass(String name) throws ClassNotFoundException {
		return loader.loadClass(name);
	}
}
