package com.my.dogecoin;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.my.dogecoin.stubs.TickerServer;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app as its host does, for README's start command; left out of the test run. Serves
 * the ticker file (-Dticker=FILE, the example by default) from the BTER ticker stand-in, points
 * the JVM's HTTP proxy at it, builds MainActivity, waits for the first price and prints the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

	@Test
	public void start() throws Exception {
		ShadowLog.stream = System.out;
		TickerServer ticker = new TickerServer(new File(System.getProperty("ticker", "../stubs/ticker/doge_cny.json")), 0);
		ticker.useAsProxy();
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		View link = activity.findViewById(R.id.tv_exchange_link);
		for (int i = 0; i < 100 && !link.isShown(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		print(activity.findViewById(android.R.id.content), "");
		ticker.stop();
	}

	private void print(View view, String indent) {
		String name = view.getId() == View.NO_ID ? view.getClass().getSimpleName()
				: view.getResources().getResourceEntryName(view.getId());
		String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
		System.out.println(indent + name + text + (view.isShown() ? " (shows)" : " (hidden)"));
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), indent + "\t");
			}
		}
	}
}
