/*
 * Tests MainActivity's price display against the local ticker server. The server serves a
 * temporary copy of the example file, which a test can overwrite so the next fetch sees new JSON.
 * A wrapping ProxySelector throws NetworkOnMainThreadException whenever a connection is chosen on
 * the main looper's thread, so any fetch made there fails the test. start and tapWith poll the
 * main looper until the screen changes, since results come from another thread. Other tests cover
 * the about screen, session logging, and that the back key or destroy cancels mTimer.
 */
package com.my.dogecoin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.NetworkOnMainThreadException;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.my.dogecoin.stubs.TickerServer;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.Permission;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private File tickerFile;
	private TickerServer ticker;
	/**
	 * Captured when the test object is built, before startTicker replaces the default. This lets
	 * the wrapper delegate to it and stopTicker restore it.
	 */
	private final ProxySelector proxies = ProxySelector.getDefault();

	@Before
	public void startTicker() throws IOException {
		// Working on a copy keeps the example file untouched when serve rewrites it.
		tickerFile = File.createTempFile("doge_cny", ".json");
		Files.copy(new File("../stubs/ticker/doge_cny.json").toPath(), tickerFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
		ticker = new TickerServer(tickerFile, 0);
		ticker.useAsProxy();
		// As on a device, the main thread may not use the network.
		ProxySelector.setDefault(new ProxySelector() {
			@Override
			public List<Proxy> select(URI uri) {
				if (Looper.getMainLooper().isCurrentThread()) {
					throw new NetworkOnMainThreadException();
				}
				return proxies.select(uri);
			}

			@Override
			public void connectFailed(URI uri, SocketAddress sa, IOException ioe) {
				proxies.connectFailed(uri, sa, ioe);
			}
		});
	}

	@After
	public void stopTicker() {
		// Restoring first keeps the throwing wrapper from outliving this test in the JVM.
		ProxySelector.setDefault(proxies);
		ticker.stop();
		tickerFile.delete();
	}

	private void serve(String json) throws IOException {
		// The server reads the file afresh per request, so a write here changes the next answer
		// without a restart.
		Files.write(tickerFile.toPath(), json.getBytes("UTF-8"));
	}

	private MainActivity start() throws InterruptedException {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		View link = activity.findViewById(R.id.tv_exchange_link);
		// Up to 100 rounds of 50 ms, about 5 s. The sleep gives the fetch thread time, and idle
		// runs the UI updates it posted. The link becoming visible marks that the first price is
		// on screen.
		for (int i = 0; i < 100 && link.getVisibility() != View.VISIBLE; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return activity;
	}

	private void tapWith(MainActivity activity, String answer) throws Exception {
		serve(answer);
		String before = screen(activity);
		activity.findViewById(R.id.tv_exchange).performClick();
		// Up to 40 rounds, about 2 s, ending as soon as any of the three texts changes. An answer
		// that changes nothing therefore costs the full wait.
		for (int i = 0; i < 40 && screen(activity).equals(before); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	private String screen(MainActivity activity) {
		// Joins price, high and low with "|" so one assertEquals checks all three.
		return ((TextView) activity.findViewById(R.id.tv_exchange)).getText() + "|"
				+ ((TextView) activity.findViewById(R.id.tv_exchange_high)).getText() + "|"
				+ ((TextView) activity.findViewById(R.id.tv_exchange_low)).getText();
	}

	@Test
	public void showsTheServedPriceAndFetchesAgainOnTap() throws Exception {
		MainActivity activity = start();
		// Figures come from the example ticker file; each shows as the number, two spaces and
		// "CNY", with the labels 最高 and 最低 in front of high and low.
		assertEquals("0.0131  CNY|最高:0.0142  CNY|最低:0.0125  CNY", screen(activity));
		assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_exchange_link).getVisibility());

		tapWith(activity, "{\"last\":0.02,\"high\":0.021,\"low\":0.019,\"avg\":0.02,\"sell\":0.02,\"buy\":0.02,\"vol_doge\":1,\"vol_cny\":1}");
		// The values print as parsed, e.g. 0.02 rather than 0.020.
		assertEquals("0.02  CNY|最高:0.021  CNY|最低:0.019  CNY", screen(activity));
	}

	@Test
	public void malformedAnswerLeavesTheScreenAsItWas() throws Exception {
		MainActivity activity = start();
		// A body that is not JSON must leave the previous figures in place rather than clearing
		// them.
		tapWith(activity, "<html>502 Bad Gateway</html>");
		assertEquals("0.0131  CNY|最高:0.0142  CNY|最低:0.0125  CNY", screen(activity));
	}

	@Test
	public void infoIconOpensTheAboutScreen() throws Exception {
		MainActivity activity = start();
		activity.findViewById(R.id.img_info).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(AboutActivity.class.getName(), intent.getComponent().getClassName());
		AboutActivity about = Robolectric.buildActivity(AboutActivity.class, intent).setup().get();
		assertEquals(about.getString(R.string.doge_intro),
				((TextView) about.findViewById(R.id.textView1)).getText().toString());
	}

	@Test
	public void sessionIsRecordedOnResumeAndPause() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		controller.pause();
		// setup runs onResume, logging the session start, and pause adds the end line at index 1.
		assertEquals(2, ShadowLog.getLogsForTag("MobclickAgent").size());
		assertEquals("session end: " + MainActivity.class.getName(),
				ShadowLog.getLogsForTag("MobclickAgent").get(1).msg);
	}

	@Test
	public void backKeyCancelsTheTimerFinishesAndExits() throws Exception {
		MainActivity activity = start();
		final int[] exitStatus = { -1 };
		// Kept so the finally block can put it back for the rest of the JVM.
		SecurityManager old = System.getSecurityManager();
		System.setSecurityManager(new SecurityManager() {
			// Allowing every permission lets this manager be installed and lets the test keep
			// running; only exit is intercepted.
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				// Records the status and throws, so System.exit unwinds back into the test instead
				// of stopping the JVM.
				exitStatus[0] = status;
				throw new SecurityException("exit trapped");
			}
		});
		try {
			activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			// Reached only if onKeyDown returns without trying to exit.
			fail("no exit");
		} catch (SecurityException e) {
		} finally {
			System.setSecurityManager(old);
		}
		assertEquals(0, exitStatus[0]);
		assertTrue(activity.isFinishing());
		assertTimerCancelled(activity);
	}

	@Test
	public void destroyWithoutBackKeyCancelsTheTimer() throws Exception {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		// Runs the full lifecycle with no back key, so cancelling must happen in the destroy path.
		controller.pause().stop().destroy();
		assertTimerCancelled(controller.get());
	}

	/**
	 * Reads the private mTimer by reflection. Timer.schedule throws IllegalStateException once the
	 * timer is cancelled, so a successful schedule means it is still live.
	 */
	private void assertTimerCancelled(MainActivity activity) throws Exception {
		Field timer = MainActivity.class.getDeclaredField("mTimer");
		timer.setAccessible(true);
		try {
			((Timer) timer.get(activity)).schedule(new TimerTask() {
				@Override
				public void run() {
				}
			}, 0);
			fail("timer still running");
		} catch (IllegalStateException e) {
		}
	}
}
