/*
 * Shows five theme buttons in a window that is full width and only as tall as its content. A tap
 * on one stores its number under "theme" in the preferences file named after the app, and then
 * closes the window. Utility.getPrefData reads that value back, and screens use it to pick their
 * background colour.
 */
package com.mp.whatsappmessages;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

public class ThemePage extends Activity implements View.OnClickListener {

	Button btntheme1 = null, btntheme2 = null, btntheme3 = null;

	Button btntheme4 = null, btntheme5 = null;

	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.theme_page);
		// Full width with wrapped height only has a visible effect when the activity is themed as
		// a dialog-style window.
		getWindow().setLayout(android.view.ViewGroup.LayoutParams.MATCH_PARENT,
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT);

		btntheme1 = (Button) findViewById(R.id.theme_button1);
		btntheme2 = (Button) findViewById(R.id.theme_button2);
		btntheme3 = (Button) findViewById(R.id.theme_button3);
		btntheme4 = (Button) findViewById(R.id.theme_button4);
		btntheme5 = (Button) findViewById(R.id.theme_button5);

		btntheme1.setOnClickListener(this);
		btntheme2.setOnClickListener(this);
		btntheme3.setOnClickListener(this);
		btntheme4.setOnClickListener(this);
		btntheme5.setOnClickListener(this);

		// Touching outside the window closes it without saving, so the stored theme stays
		// unchanged.
		this.setFinishOnTouchOutside(true);

	}

	@Override
	public void onClick(View arg0) {

		switch (arg0.getId()) {
		case R.id.theme_button1:
			SetThemeOnClick(1);
			break;
		case R.id.theme_button2:
			SetThemeOnClick(2);
			break;
		case R.id.theme_button3:
			SetThemeOnClick(3);
			break;
		case R.id.theme_button4:
			SetThemeOnClick(4);
			break;
		case R.id.theme_button5:
			SetThemeOnClick(5);
			break;
		}

	}

	/**
	 * Values 1 to 5 match the branches in Utility.layoutchange and buttonChange.
	 */
	public void SetThemeOnClick(int val) {
		SharedPreferences sp = getSharedPreferences(
				getString(R.string.app_name), 0);
		SharedPreferences.Editor Ed = sp.edit();
		Ed.putInt("theme", val);
		// commit writes synchronously, so the new value is stored before the screen underneath
		// resumes and reads it in its own onResume.
		Ed.commit();
		this.finish();
	}

}
