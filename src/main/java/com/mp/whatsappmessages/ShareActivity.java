/*
 * Wraps a plain-text send intent in a chooser and finishes at once, without setting a layout, so
 * nothing of this screen stays behind the chooser.
 */
package com.mp.whatsappmessages;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

/**
 * Shares the app's store address, the one RateActivity opens, through a chooser and closes itself.
 */
public class ShareActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("text/plain");
		share.putExtra(Intent.EXTRA_TEXT, "Short messages to copy and share: "
				+ "https://play.google.com/store/apps/details?id=com.mp.whatsappmessages");
		startActivity(Intent.createChooser(share, "Choose One"));
		finish();
	}

}
