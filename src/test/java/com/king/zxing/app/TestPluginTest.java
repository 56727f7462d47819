/*
 * Runs TestPlugin's "scan" action end to end under Robolectric: the plugin is bound to a
 * CordovaInterfaceImpl over a real activity, the activity it starts is rebuilt as CaptureActivity,
 * a scan is simulated, and the result is handed back through Cordova so the captured callback
 * result can be checked.
 */
package com.king.zxing.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.app.AppCompatActivity;

import com.king.zxing.CaptureActivity;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaInterfaceImpl;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TestPluginTest {
	/**
	 * Written by the anonymous callback below; it stays null if no result is sent, so the
	 * assertions then fail with a NullPointerException.
	 */
	private PluginResult result;

	@Test
	public void scanHandsTheCodeReadToTheCallback() throws Exception {
		AppCompatActivity app = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
		CordovaInterfaceImpl cordova = new CordovaInterfaceImpl(app);
		TestPlugin plugin = new TestPlugin();
		plugin.privateInitialize("TestPlugin", cordova, null, null);
		// Overriding sendPluginResult captures the result instead of sending it to a web view,
		// which is null here.
		plugin.execute("scan", new JSONArray(), new CallbackContext("1", null) {
			@Override
			public void sendPluginResult(PluginResult pluginResult) {
				result = pluginResult;
			}
		});
		// The scan screen is built from the intent the plugin started, so any extras the plugin
		// set reach it.
		CaptureActivity screen = Robolectric.buildActivity(CaptureActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
		screen.onScanned("QR-1234");
		// Robolectric does not deliver activity results by itself, so the screen's result code and
		// intent are passed to Cordova by hand.
		cordova.onActivityResult(0, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
		// getStatus returns an int, so the expected status is compared by ordinal.
		assertEquals(PluginResult.Status.OK.ordinal(), result.getStatus());
		assertEquals("QR-1234", result.getStrMessage());
	}
}
