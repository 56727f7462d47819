/*
 * Forwards a JavaScript "scan" call to the barcode capture screen and sends the outcome back to
 * the calling script. execute keeps the callback, scan opens CaptureActivity, and onActivityResult
 * settles that stored callback according to the result code.
 */
package com.king.zxing.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.king.zxing.CaptureActivity;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.CordovaWebView;
import org.json.JSONArray;
import org.json.JSONException;

public class TestPlugin extends CordovaPlugin {
	/**
	 * Replaced by every scan call, so only the latest caller gets the result.
	 */
	private CallbackContext scanCallbackContext;

	@Override
	public void initialize(CordovaInterface cordova, CordovaWebView webView) {
		super.initialize(cordova, webView);
	}

	@Override
	public boolean execute(String action, JSONArray args, final CallbackContext callbackContext) throws JSONException {
         if(action.equals("scan")){
        	 scanCallbackContext = callbackContext;
             scan();
             return true;
         }
		// Returning false tells Cordova the action is not handled here.
		return false;
	}

	private void msg(String msg) {
		Toast.makeText(cordova.getContext(), msg, Toast.LENGTH_SHORT).show();
	}

	private void scan() {
		Context context = cordova.getActivity().getApplicationContext();
		Intent intentScan = new Intent(context, CaptureActivity.class);
		// 开启连扫模式
		intentScan.putExtra("key_title", "扫码");
		intentScan.putExtra("key_continuous_scan", true);
		// Passing this makes Cordova send the result to this plugin's onActivityResult.
		cordova.startActivityForResult(this, intentScan, 0);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// The request code is ignored; the result code alone picks success or error.
		switch (resultCode) {
		case Activity.RESULT_OK:
			scanCallbackContext.success(intent.getStringExtra("SCAN_RESULT"));
			break;
		case Activity.RESULT_CANCELED:
			scanCallbackContext.error("cancelled");
			break;
		default:
			scanCallbackContext.error("Unknown error");
		}
	}
}
