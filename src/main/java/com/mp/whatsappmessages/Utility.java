/*
 * Static helpers shared by the screens: a connectivity check, and theme colouring driven by one
 * stored preference. ThemePage writes an int under "theme" in the preferences file named after the
 * app, and getPrefData reads it back, returning 1 when nothing is stored. layoutchange and
 * buttonChange map values 1 to 5 to fixed colour resources. Any other stored value leaves the
 * views unchanged.
 */
package com.mp.whatsappmessages;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.ImageView;

@SuppressWarnings("deprecation")
public class Utility {

	/**
	 * True only when there is an active network that is both connected and available. With no
	 * active network, getActiveNetworkInfo returns null and the result is false.
	 */
	public static boolean isInternetAvailable(Context mContext) {
		ConnectivityManager connectivityManager = (ConnectivityManager) mContext
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager
				.getActiveNetworkInfo();
		return activeNetworkInfo != null && activeNetworkInfo.isConnected()
				&& activeNetworkInfo.isAvailable();
	}

	public static int getPrefData(Context c) {
		// Mode 0 is private mode. The file name must match the one ThemePage writes to, because
		// both build it from the app_name string.
		SharedPreferences sp = c.getSharedPreferences(
				c.getString(R.string.app_name), 0);
		// Example: on a fresh install nothing is stored, so this returns 1 and layoutchange paints
		// theme1.
		int theme = sp.getInt("theme", 1);
		return theme;
	}

	/**
	 * Sets a plain background colour on the given view. A value outside 1 to 5 matches no branch,
	 * so the view keeps its current background.
	 */
	public static void layoutchange(Context c, View v) {
		int i = getPrefData(c);
		if (i == 1) {

			v.setBackgroundColor(c.getResources().getColor(R.color.theme1));
		} else if (i == 2) {
			v.setBackgroundColor(c.getResources().getColor(R.color.theme2));

		} else if (i == 3) {

			v.setBackgroundColor(c.getResources().getColor(R.color.theme3));

		} else if (i == 4) {
			v.setBackgroundColor(c.getResources().getColor(R.color.theme4));

		} else if (i == 5) {

			v.setBackgroundColor(c.getResources().getColor(R.color.theme5));

		}
	}

	/**
	 * Tints all four image views with the same colour for the stored theme, for example theme_btn3
	 * when 3 is stored. Any other value leaves the earlier tint in place.
	 */
	public static void buttonChange(Context c, ImageView v1, ImageView v2,
			ImageView v3, ImageView v4) {

		int i = getPrefData(c);
		if (i == 1) {

			v1.setColorFilter(c.getResources().getColor(R.color.theme_btn1));
			v2.setColorFilter(c.getResources().getColor(R.color.theme_btn1));
			v3.setColorFilter(c.getResources().getColor(R.color.theme_btn1));
			v4.setColorFilter(c.getResources().getColor(R.color.theme_btn1));
		} else if (i == 2) {
			v1.setColorFilter(c.getResources().getColor(R.color.theme_btn2));
			v2.setColorFilter(c.getResources().getColor(R.color.theme_btn2));
			v3.setColorFilter(c.getResources().getColor(R.color.theme_btn2));
			v4.setColorFilter(c.getResources().getColor(R.color.theme_btn2));
		} else if (i == 3) {
			v1.setColorFilter(c.getResources().getColor(R.color.theme_btn3));
			v2.setColorFilter(c.getResources().getColor(R.color.theme_btn3));
			v3.setColorFilter(c.getResources().getColor(R.color.theme_btn3));
			v4.setColorFilter(c.getResources().getColor(R.color.theme_btn3));
		} else if (i == 4) {
			v1.setColorFilter(c.getResources().getColor(R.color.theme_btn4));
			v2.setColorFilter(c.getResources().getColor(R.color.theme_btn4));
			v3.setColorFilter(c.getResources().getColor(R.color.theme_btn4));
			v4.setColorFilter(c.getResources().getColor(R.color.theme_btn4));
		} else if (i == 5) {
			v1.setColorFilter(c.getResources().getColor(R.color.theme_btn5));
			v2.setColorFilter(c.getResources().getColor(R.color.theme_btn5));
			v3.setColorFilter(c.getResources().getColor(R.color.theme_btn5));
			v4.setColorFilter(c.getResources().getColor(R.color.theme_btn5));
		}

	}
}
