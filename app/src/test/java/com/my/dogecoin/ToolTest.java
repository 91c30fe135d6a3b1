/*
 * Checks Tool's helpers in one pass: preference round trips, MD5 as lowercase hex, and the day
 * difference between formatted dates. It also checks the channel and version code from app
 * metadata, the toast text, and bitmap decoding. An unset string key reads back as empty.
 */
package com.my.dogecoin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ToolTest {

	@Test
	public void helpers() {
		Context context = RuntimeEnvironment.getApplication();
		Tool.writeInt(context, "count", 3);
		Tool.writeBoolean(context, "shown", true);
		Tool.writeString(context, "name", "狗狗币");
		assertEquals(3, Tool.getInt(context, "count"));
		assertTrue(Tool.getBoolean(context, "shown"));
		assertEquals("狗狗币", Tool.getString(context, "name"));
		assertEquals("", Tool.getString(context, "unset"));

		assertEquals("900150983cd24fb0d6963f7d28e17f72", Tool.MD5("abc"));
		// 2014-01-11 12:00 minus 2014-01-01 00:00 is 10.5 days, and the expected 10 shows the part
		// day is dropped.
		assertEquals(10, Tool.dateDiff("2014-01-11 12:00", "2014-01-01 00:00", "yyyy-MM-dd HH:mm"));

		assertEquals("official", Tool.getChannel(context));
		assertEquals(1, Tool.getVersionCode(context));

		Tool.showToast(context, "刷新");
		assertEquals("刷新", ShadowToast.getTextOfLatestToast());
		assertEquals(48, Tool.readBitMap(context, R.drawable.ic_launcher).getWidth());
	}
}
