/*
 * Copies a jar from the app's assets into the app-private "jar" directory and returns its absolute
 * path. The file is written only when it is missing or its bytes differ from the asset.
 * checkAndCopy reads both the asset and the existing file fully into memory with read. Any
 * failure, including an asset that does not exist, is logged under "jarlib" and gives null.
 */
package com.a.lib;

import android.content.Context;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

public class ADTool {

	/**
	 * 把assets中的jar复制到私有目录（已有相同的则不复制），返回其路径；assets中没有则返回null
	 */
	public static String checkAndCopy(Context context, String jarName) {
		try {
			byte[] data = read(context.getAssets().open(jarName));
			File jar = new File(jarParentPath(context), jarName);
			// The existence check runs first, so an absent file is never opened. A byte-for-byte
			// compare means a changed asset of any size replaces the stale copy.
			if (!jar.exists() || !Arrays.equals(data, read(new FileInputStream(jar)))) {
				FileOutputStream os = new FileOutputStream(jar);
				os.write(data);
				os.close();
			}
			return jar.getAbsolutePath();
		} catch (Exception e) {
			Log.e("jarlib", "checkAndCopy" + e.toString());
		}
		return null;
	}

	/**
	 * jar及其优化输出所在的私有目录
	 */
	public static String jarParentPath(Context context) {
		return context.getDir("jar", Context.MODE_PRIVATE).getAbsolutePath();
	}

	/**
	 * Drains the stream in 4096-byte chunks and then closes it, so callers get the whole content
	 * as one array.
	 */
	private static byte[] read(InputStream is) throws IOException {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		int len;
		while ((len = is.read(buf)) != -1) {
			bos.write(buf, 0, len);
		}
		is.close();
		return bos.toByteArray();
	}
}
