/*
 * Shows the DOGE/CNY ticker fetched from the BTER API and, depending on a remote config value,
 * starts an update check and an ad banner. A Timer thread calls requestExchange at start, every 50
 * seconds, and again on each tap on the price. The fetch fills mDogeModel off the UI thread, then
 * posts an empty message to mHandler, which writes the fields into the text views on the main
 * thread. The Umeng online-config callback decides whether initAD runs.
 */
package com.my.dogecoin;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.a.lib.JarLib;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.onlineconfig.UmengOnlineConfigureListener;
import com.umeng.update.UmengUpdateAgent;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.http.util.ByteArrayBuffer;
import org.apache.http.util.EncodingUtils;
import org.json.JSONObject;

public class MainActivity extends Activity {

	/**
	 * Holds this activity so the anonymous listeners and runnables can pass it as a Context.
	 */
	private MainActivity sInstance;

	private DogeModel mDogeModel;

	private TextView mExchangeTv;
	private TextView mExchangeTVHigh;
	private TextView mExchangeTVLow;
	private TextView mExchangeLink;

	private Timer mTimer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		sInstance = this;

		updateOnlineParam();

		mExchangeTv = (TextView) findViewById(R.id.tv_exchange);
		mExchangeTVHigh = (TextView) findViewById(R.id.tv_exchange_high);
		mExchangeTVLow = (TextView) findViewById(R.id.tv_exchange_low);
		mExchangeLink = (TextView) findViewById(R.id.tv_exchange_link);
		// The source link stays hidden until the first successful fetch, after which mHandler
		// makes it visible.
		mExchangeLink.setVisibility(View.INVISIBLE);

		mExchangeLink.setText(Html
				.fromHtml("数据来源:<a href=\"" + "https://bter.com/ref/16299"
						+ "\">" + "BTER" + "</a> "));
		mExchangeLink.setMovementMethod(LinkMovementMethod.getInstance());
		
		mExchangeTv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Runs the fetch on the same Timer thread as the periodic task, so a tap never
				// blocks the UI and two fetches never run at once.
				mTimer.schedule(new TimerTask() {

					@Override
					public void run() {
						requestExchange();
					}

				}, 0);
			}
		});

		ImageView infoImgView = (ImageView) findViewById(R.id.img_info);

		infoImgView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(sInstance, AboutActivity.class);
				startActivity(intent);
			}
		});

		mTimer = new Timer();
		mTimer.schedule(new TimerTask() {

			@Override
			public void run() {
				requestExchange();
			}

		}, 0, 50000);

	}

	private void updateOnlineParam() {

		MobclickAgent.setOnlineConfigureListener(new UmengOnlineConfigureListener() {

					@Override
					public void onDataReceived(JSONObject data) {

						String test = MobclickAgent.getConfigParams(sInstance,
								"marketTest");

						String channel = Tool.getChannel(sInstance);

						int versionCode = Tool.getVersionCode(sInstance);

						String testString = channel + versionCode + "_test";

						Boolean isForTest = false;

						// A missing or empty marketTest value counts as test mode. Otherwise test
						// mode applies only when the value contains channel + versionCode +
						// "_test", for example "abc7_test" for channel abc and version code 7.
						// Only outside test mode do the update check and the ads start.
						if (test != null && test.length() > 0) {

							if (test.indexOf(testString) != -1) {
								isForTest = true;
							} else {
								isForTest = false;
							}
						} else {
							isForTest = true;
						}

						if (!isForTest) {
							// The update prompt and the views added by initAD are created through
							// runOnUiThread, so they are touched on the main thread whichever
							// thread delivers this callback.
							sInstance.runOnUiThread(new Runnable() {
								@Override
								public void run() {

									UmengUpdateAgent.setUpdateAutoPopup(true);
									UmengUpdateAgent.setUpdateOnlyWifi(false);
									UmengUpdateAgent.update(sInstance);
									
									initAD();
								}
							});

						}

					}
				});

		MobclickAgent.updateOnlineConfig(this);

	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onDestroy() {
		mTimer.cancel();
		super.onDestroy();
	}
	
	private void initAD() {

		try {
			// Prevents a second banner when the config callback arrives again after a successful
			// init.
			if (JarLib.adInited() == false) {
				JarLib.init(this,
						"YOUR_AD_APP_ID", "jara.jar", "");
				JarLib.initADInfo();
				JarLib.initFunAd(this);

				JarLib.setAdBackColor(Color.argb(100, 120, 240, 120));// 背景色
				JarLib.setAdForeColor(Color.BLUE);// 字体色

				LinearLayout adLayout = new LinearLayout(this);
				adLayout.setGravity(Gravity.CENTER_HORIZONTAL);
				FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
						FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);

				// 13 is passed unchanged as the interval argument of the loaded showMiniADView.
				JarLib.showMiniADView(this, adLayout, 13);// 运行的间隔时间

				// Full width, wrapped height and BOTTOM gravity place the banner as an overlay
				// along the bottom of the main layout.
				params.gravity = Gravity.BOTTOM;
				addContentView(adLayout, params);
			}
		} catch (Exception e) {
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// The timer is stopped and the loaded library closed before System.exit(0) ends the
			// whole process, so for the back key the super call below is never reached.
			mTimer.cancel();
			JarLib.close();
			finish();
			System.exit(0);
		}

		return super.onKeyDown(keyCode, event);
	}

	private void requestExchange() {
		try {
			URL myURL = new URL("http://data.bter.com/api/1/ticker/doge_cny");
			URLConnection ucon = myURL.openConnection();
			InputStream is = ucon.getInputStream();
			BufferedInputStream bis = new BufferedInputStream(is);
			ByteArrayBuffer baf = new ByteArrayBuffer(50);
			int current = 0;
			// Reads byte by byte into a growable buffer with initial capacity 50 until end of
			// stream, then decodes the whole body as UTF-8.
			while ((current = bis.read()) != -1) {
				baf.append((byte) current);
			}
			bis.close();

			String ret = EncodingUtils.getString(baf.toByteArray(), "UTF-8");
			JSONObject jobj = new JSONObject(ret);

			// A network, JSON or missing-field failure lands in the empty catch, so mDogeModel
			// keeps its previous value and no message is sent.
			mDogeModel = DogeModel.parserDogeModel(jobj);

			mHandler.sendEmptyMessage(0);

		} catch (Exception e) {

		}

	}

	/**
	 * Created in a field initializer, so it binds to the looper of the main thread on which the
	 * activity is constructed. It reads the mDogeModel that the worker thread set.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {

			mExchangeTv.setText(mDogeModel.last + "  CNY");

			mExchangeTVHigh.setText("最高:" + mDogeModel.high + "  CNY");

			mExchangeTVLow.setText("最低:" + mDogeModel.low + "  CNY");

			mExchangeLink.setVisibility(View.VISIBLE);
		};
	};

}
