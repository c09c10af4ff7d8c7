/*
 * Home menu that starts the category list, the theme picker, and the rate, more-apps and share
 * screens, and that can exit the app. The background colour is applied again in each onResume, so
 * a theme picked in ThemePage shows as soon as that window closes.
 */
package com.mp.whatsappmessages;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;

public class Tutorial extends Activity implements View.OnClickListener {

	Button exit = null, go = null;
	Activity activity = null;
	Button btnshare, btnrate, btnmoreapp;
	Button theme;

	RelativeLayout lineartutmain;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main);

		go = (Button) findViewById(R.id.go);
		btnmoreapp = (Button) findViewById(R.id.moerapp);
		btnshare = (Button) findViewById(R.id.shareapp);
		btnrate = (Button) findViewById(R.id.rateapp);
		exit = (Button) findViewById(R.id.exit);
		theme = (Button) findViewById(R.id.themecolor);
		lineartutmain = (RelativeLayout) findViewById(R.id.lineartutmain);

		// These buttons route through onClick(View) below. The exit and go buttons get their own
		// listeners instead.
		btnmoreapp.setOnClickListener(this);
		btnshare.setOnClickListener(this);
		btnrate.setOnClickListener(this);
		theme.setOnClickListener(this);

		go.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent i = new Intent(Tutorial.this, MainActivity.class);
				startActivity(i);
			}
		});

		// This replaces the listener set above for the theme button, so theme taps are handled
		// here and never reach the switch in onClick(View).
		theme.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent i1 = new Intent(Tutorial.this, ThemePage.class);
				startActivity(i1);
			}
		});

		exit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				try {
					// The activity finishes first, and moveTaskToBack(true) then sends the whole
					// task to the background, even when this is not the root activity.
					Tutorial.this.finish();
					moveTaskToBack(true);

				} catch (Exception ex) {
				}
			}
		});

		activity = this;
	}

	@Override
	public void onClick(View arg0) {
		// Only rate, more-apps and share reach here. Each one opens its own activity and leaves
		// this screen on the back stack.
		switch (arg0.getId()) {
		case R.id.rateapp:
			startActivity(new Intent(Tutorial.this, RateActivity.class));
			break;
		case R.id.moerapp:
			startActivity(new Intent(Tutorial.this, MoreAppActivity.class));
			break;
		case R.id.shareapp:
			startActivity(new Intent(Tutorial.this, ShareActivity.class));
			break;
		default:
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Done in onResume rather than onCreate, so returning from ThemePage picks up the newly
		// stored theme.
		Utility.layoutchange(Tutorial.this, lineartutmain);

	}

}
