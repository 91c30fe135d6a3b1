/*
 * Tests how MainActivity sets up the update check and ads depending on the online param
 * marketTest, and that JarLib's static calls reach AppConnect. Before each test the local ticker
 * server becomes the HTTP proxy and JarLib's static adInited is reset by reflection. After each
 * test the system property that MobclickAgent reads as the marketTest param is removed. Results
 * are read from the views under the content root and from log lines tagged UmengUpdateAgent and
 * AppConnect.
 */
package com.my.dogecoin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.a.lib.JarLib;
import com.a.lib.WrapUpdatePointsNotifier;
import com.my.dogecoin.stubs.TickerServer;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
	private TickerServer ticker;

	/** The activity's first fetch goes to the ticker stand-in, not out to BTER. */
	@Before
	public void startTicker() throws IOException {
		// Port 0 lets the OS pick a free port; useAsProxy then publishes whichever port was bound.
		ticker = new TickerServer(new File("../stubs/ticker/doge_cny.json"), 0);
		ticker.useAsProxy();
	}

	@After
	public void stopTicker() {
		ticker.stop();
	}

	/** JarLib's state is static and outlives a test: each test starts with the ads not set up. */
	@Before
	public void resetJarLib() throws Exception {
		Field adInited = JarLib.class.getDeclaredField("adInited");
		adInited.setAccessible(true);
		// The field is static, so set takes null as its target.
		adInited.set(null, false);
	}

	@After
	public void clearOnlineParams() {
		// Without this, a value set by start would leak into later tests, because system
		// properties are JVM-wide.
		System.clearProperty("umeng.online.marketTest");
	}

	/**
	 * A null marketTest sets nothing, so MobclickAgent has no such param. The property is set
	 * before the activity is built so it is in place whenever the activity asks for online params.
	 */
	private MainActivity start(String marketTest) {
		if (marketTest != null) {
			System.setProperty("umeng.online.marketTest", marketTest);
		}
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/**
	 * Collects the message texts logged under the tag, in logging order.
	 */
	private List<String> logs(String tag) {
		List<String> msgs = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			msgs.add(item.msg);
		}
		return msgs;
	}

	@Test
	public void marketTestKeepsUpdateCheckAndAdsOff() {
		// Both a missing param and this comma list must leave only the activity's own view under
		// content and JarLib not set up. The log is checked once after both runs, so neither run
		// may log an update check.
		for (String marketTest : new String[] { null, "other3_test,official1_test" }) {
			MainActivity activity = start(marketTest);
			ViewGroup content = activity.findViewById(android.R.id.content);
			assertEquals(1, content.getChildCount());
			assertFalse(JarLib.adInited());
		}
		assertEquals(0, logs("UmengUpdateAgent").size());
	}

	@Test
	public void otherValueRunsUpdateCheckAndShowsTheAdBar() {
		MainActivity activity = start("official2_test");
		// autoPopup keeps UmengUpdateAgent's default of true, while onlyWifi=false shows the
		// activity turned Wi-Fi-only off before calling update.
		assertEquals("[no newer version found (autoPopup=true, onlyWifi=false)]", logs("UmengUpdateAgent").toString());
		assertTrue(JarLib.adInited());
		ViewGroup content = activity.findViewById(android.R.id.content);
		// The ad bar is the second child of content, pinned to the bottom through FrameLayout
		// gravity.
		LinearLayout bar = (LinearLayout) content.getChildAt(1);
		assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) bar.getLayoutParams()).gravity);
		TextView ad = (TextView) bar.getChildAt(0);
		assertEquals("广告", ad.getText().toString());
		assertEquals(Color.BLUE, ad.getCurrentTextColor());
		// The channel "official" in getInstance matches what Tool.getChannel returns in ToolTest.
		assertTrue(logs("AppConnect").containsAll(List.of("getInstance YOUR_AD_APP_ID official", "initAdInfo", "initFunAd")));
	}

	@Test
	public void jarLibCallsReachTheAdSdk() {
		MainActivity activity = start("on");

		LinearLayout layout = new LinearLayout(activity);
		// AppConnect's banner and mini ads each add exactly one TextView to the given layout.
		JarLib.showADView(activity, layout);
		assertEquals(1, layout.getChildCount());

		JarLib.showPopDialog(activity);
		assertTrue(JarLib.getPopDialog().isShowing());

		JarLib.showBrowser(activity, "https://bter.com/");
		// Robolectric records the started ACTION_VIEW intent instead of launching it.
		Intent browser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals("https://bter.com/", browser.getDataString());
		JarLib.showBrowser(activity, "https://bter.com/ref/16299", true);
		assertEquals("https://bter.com/ref/16299", shadowOf(activity).getNextStartedActivity().getDataString());

		// AppConnect answers synchronously, so answers is filled before the assertion. Currency
		// "积分" plus 0 points gives "积分0".
		final List<String> answers = new ArrayList<String>();
		JarLib.getPoints(new WrapUpdatePointsNotifier() {
			public void getUpdatePoints(String currencyName, int pointTotal) {
				answers.add(currencyName + pointTotal);
			}

			public void getUpdatePointsFailed(String error) {
				answers.add(error);
			}
		});
		assertEquals("[积分0]", answers.toString());

		JarLib.setAdViewClassName("com.my.dogecoin.AdView");
		JarLib.showOffers(activity);
		JarLib.showFeedback(activity);
		JarLib.showMore(activity);
		// close comes last because AppConnect drops its instance on close.
		JarLib.close();
		assertTrue(logs("AppConnect").containsAll(List.of("setAdViewClassName com.my.dogecoin.AdView",
				"showAppOffers", "showFeedback", "showMore", "close")));
	}

	@Test
	public void initWithoutTheAssetLeavesAdsOff() {
		MainActivity activity = start(null);
		// A jar name not in the assets must give null and leave the ads not set up.
		assertNull(JarLib.init(activity, "YOUR_AD_APP_ID", "missing.jar", ""));
		assertFalse(JarLib.adInited());
	}
}
