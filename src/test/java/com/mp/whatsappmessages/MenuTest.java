/*
 * Robolectric tests for the splash screen, the Tutorial menu, its exit button and the theme
 * choice. Each test sets up an activity, clicks its views and takes the intent it started from the
 * activity's shadow. background reads the colour of the root layout so theme checks can compare it
 * with colour resources. The splash test waits in real time, so it runs for at least three
 * seconds.
 */
package com.mp.whatsappmessages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Jobs 1, 2, 3 and 9: the splash, the menu, exit and the theme. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	/**
	 * Casts to ColorDrawable, so any other kind of background fails with ClassCastException.
	 * MessagesTest uses this too.
	 */
	static int background(Activity activity) {
		return ((ColorDrawable) activity.findViewById(R.id.lineartutmain).getBackground()).getColor();
	}

	@Test
	public void splashOpensTutorialAfterItsWait() throws Exception {
		long begin = System.currentTimeMillis();
		Firstsplashscreen splash = Robolectric.setupActivity(Firstsplashscreen.class);
		TextView shown = (TextView) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(splash.getString(R.string.app_name), shown.getText().toString());
		Intent next = shadowOf(splash).getNextStartedActivity();
		// Nothing has started right after setup, so the switch to the tutorial is delayed.
		assertNull(next);
		// Polls every 100 ms of real time for up to 10 seconds, idling the main looper so that
		// work posted to it runs. If nothing starts in that time, next stays null and the check on
		// its component throws.
		while (next == null && System.currentTimeMillis() - begin < 10000) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
			next = shadowOf(splash).getNextStartedActivity();
		}
		assertTrue(System.currentTimeMillis() - begin >= 3000);
		assertEquals(Tutorial.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void menuButtonsOpenTheirScreens() {
		Tutorial menu = Robolectric.setupActivity(Tutorial.class);
		// Parallel arrays: buttons[i] must open screens[i]. getNextStartedActivity removes each
		// intent as it is read, so each check sees only its own click's intent.
		int[] buttons = { R.id.go, R.id.themecolor, R.id.rateapp, R.id.moerapp, R.id.shareapp };
		Class<?>[] screens = { MainActivity.class, ThemePage.class, RateActivity.class,
				MoreAppActivity.class, ShareActivity.class };
		for (int i = 0; i < buttons.length; i++) {
			menu.findViewById(buttons[i]).performClick();
			assertEquals(screens[i].getName(),
					shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void exitFinishesTheMenu() {
		Tutorial menu = Robolectric.setupActivity(Tutorial.class);
		menu.findViewById(R.id.exit).performClick();
		assertTrue(menu.isFinishing());
	}

	@Test
	public void themeButtonStoresItsNumberAndTheMenuShowsIt() {
		ActivityController<Tutorial> menu = Robolectric.buildActivity(Tutorial.class).setup();
		// Theme 1 shows before any choice is stored.
		assertEquals(menu.get().getColor(R.color.theme1), background(menu.get()));
		menu.get().findViewById(R.id.themecolor).performClick();
		Intent intent = shadowOf(menu.get()).getNextStartedActivity();
		ThemePage page = Robolectric.buildActivity(ThemePage.class, intent).setup().get();
		page.findViewById(R.id.theme_button4).performClick();
		assertTrue(page.isFinishing());
		assertEquals(4, Utility.getPrefData(page));
		// Pausing and resuming drives onResume, which is where the menu restyles itself.
		menu.pause().resume();
		assertEquals(menu.get().getColor(R.color.theme4), background(menu.get()));

		ThemePage outside = Robolectric.buildActivity(ThemePage.class, intent).setup().get();
		// A touch outside the window at -50, -50 closes the page without a choice, so the 4 stored
		// earlier stays.
		outside.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, -50, -50, 0));
		assertTrue(outside.isFinishing());
		assertEquals(4, Utility.getPrefData(outside));
	}
}
