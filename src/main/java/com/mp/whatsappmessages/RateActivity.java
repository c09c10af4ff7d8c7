/*
 * Opens this app's store page so the user can rate it, and closes itself once the view intent has
 * started. If no network is available, it shows an alert on a fixed background colour, and its OK
 * button finishes the activity.
 */
package com.mp.whatsappmessages;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;

public class RateActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		getWindow().getDecorView().setBackgroundColor(Color.parseColor("#74B9CC"));
		if (Utility.isInternetAvailable(RateActivity.this)) {
			Intent browserIntent = new Intent(Intent.ACTION_VIEW,Uri.parse("https://play.google.com/store/apps/details?id=com.mp.whatsappmessages"));
			startActivity(browserIntent);
			finish();
		} else {
			showAlertDialog(RateActivity.this, "No Internet Connection",
					"You don't have internet connection.");
		}
		
		
		
	}
	
	
	
	/**
	 * Only the OK button finishes the activity. The context argument is not used, because the
	 * builder always takes this activity.
	 */
	public void showAlertDialog(Context context, String title, String message) {
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);

		// Setting Dialog Title
		alertDialog.setTitle(title);
		// Setting Dialog Message
		alertDialog.setMessage(message);

		// Setting OK Button
		alertDialog.setPositiveButton("OK",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						finish();
					}
				});
		// Showing Alert Message
		alertDialog.show();
	}

}
