/*
 * Splash screen that shows the splash layout for three seconds and then hands over to the Tutorial
 * screen. A background task does the wait so the UI thread stays free, and the switch happens back
 * on the UI thread.
 */
package com.mp.whatsappmessages;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Window;

public class Firstsplashscreen extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.splash);
		
		new SplashDelayTask().execute();
	}


	
	
	public class SplashDelayTask extends
			AsyncTask<Void, Void, Void> {

		long sleepMS = 3000;

		public SplashDelayTask() {
			super();
			this.sleepMS = 3000;
		}

		@Override
		protected Void doInBackground(Void... arg0) {
			// The sleep runs off the UI thread, and an interrupt only ends the wait early.
			// onPostExecute then starts Tutorial and calls finish so that Back does not return to
			// the splash.
			try {
				Thread.sleep(sleepMS);
			} catch (InterruptedException e) {
			}
			return null;
		}

		@Override
		protected void onCancelled() {
			super.onCancelled();
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			try {
				Intent intent1 = new Intent(Firstsplashscreen.this,
						Tutorial.class);
				startActivity(intent1);
				
				finish();

			} catch (Exception e) {
				e.printStackTrace();
			}

		}

	}

}
