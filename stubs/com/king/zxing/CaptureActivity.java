// Stand-in for the scanning library's scan screen: with no camera, onScanned gets the code read.
package com.king.zxing;

import android.app.Activity;
import android.content.Intent;

public class CaptureActivity extends Activity {
	public void onScanned(String text) {
		setResult(RESULT_OK, new Intent().putExtra("SCAN_RESULT", text));
		finish();
	}
}
