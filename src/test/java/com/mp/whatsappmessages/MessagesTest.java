/*
 * Robolectric tests that go from the category list into MainActivitySecond and WebPage using the
 * bundled messages. openCategory taps a category row and returns the intent it started. funny
 * opens the fifth category and lets the main looper settle. press sends raw touch events to the
 * list, so its gesture handling decides whether to copy, share or open. copied and shared read the
 * clipboard and the chooser's inner send intent. Each gesture is first tried below the last row,
 * to show that only a press on a row does anything.
 */
package com.mp.whatsappmessages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Jobs 4 to 8: categories, messages, copy, share a message and read. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

	/**
	 * The fifth category's three messages, row 4 in the list, in stored order; tests pick them by
	 * index.
	 */
	static final String[] FUNNY = { "I told my plant a joke. It did not laugh, but it grew.",
			"My bed and I are in a serious relationship.", "I am on a seafood diet. I see food and eat it." };

	static Intent openCategory(int row) {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		ListView categories = (ListView) main.findViewById(R.id.listviewmain);
		// Passes row as both position and id. getChildAt needs that row to be laid out on screen.
		categories.performItemClick(categories.getChildAt(row), row, row);
		return shadowOf(main).getNextStartedActivity();
	}

	// The funny category's three messages, laid out with room below its rows
	static MainActivitySecond funny() {
		// Row 4 gives cat_id 5, the Funny category.
		MainActivitySecond list = Robolectric.buildActivity(MainActivitySecond.class, openCategory(4)).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return list;
	}

	// Presses y in the list taps times, letting go after 50 ms or not, then waits out the gestures
	static void press(MainActivitySecond list, float y, boolean letGo, int taps) {
		// Taps start 100 ms apart and each lift comes 50 ms after its press, so two taps fall
		// inside Android's 300 ms double-tap window. With letGo false only ACTION_DOWN is sent. x
		// is always 20.
		long time = SystemClock.uptimeMillis();
		for (int i = 0; i < taps; i++, time += 100) {
			list.listview.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 20, y, 0));
			if (letGo) {
				list.listview.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, 20, y, 0));
			}
		}
		// A second of simulated time outlasts the long-press timeout, and it also closes the
		// double-tap window so that a single tap is taken as one.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	static float row(MainActivitySecond list, int position) {
		// 5 px below the top of the child view. Child index equals list position only while the
		// list is not scrolled, as here.
		return list.listview.getChildAt(position).getTop() + 5;
	}

	static String copied(Context context) {
		ClipboardManager clipboard = context.getSystemService(ClipboardManager.class);
		// null when nothing was copied, so assertNull means no copy happened.
		return clipboard.hasPrimaryClip() ? clipboard.getPrimaryClip().getItemAt(0).getText().toString() : null;
	}

	static String shared(Intent chooser) {
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser carries the real send intent in EXTRA_INTENT; its text is what the user
		// would share.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("text/plain", send.getType());
		return send.getStringExtra(Intent.EXTRA_TEXT);
	}

	@Test
	public void categoryTapOpensItsMessages() {
		Intent intent = openCategory(1);
		assertEquals(MainActivitySecond.class.getName(), intent.getComponent().getClassName());
		// Row 1 gives cat_id 2.
		assertEquals(2, intent.getIntExtra("cat_id", 0));
		assertEquals("Good Night", intent.getStringExtra("cat_title"));
	}

	@Test
	public void messagesLoadPageByPageUntilAShortOne() {
		ActivityController<MainActivitySecond> controller = Robolectric.buildActivity(
				MainActivitySecond.class, openCategory(0)).create();
		MainActivitySecond list = controller.get();
		assertEquals("Good Morning", list.txttitlemainsecond.getText().toString());
		// The first page, and the second that the scroll listener's first call brings
		assertEquals(20, list.categorylist.size());
		assertEquals("Good morning! Have a bright day.", list.categorylist.get(0));
		// The spinner listener is called directly: position 0 keeps the 20 loaded, position 1
		// brings the last three for 23 in all, after which load_more is false.
		list.spinmessagelang.getOnItemSelectedListener().onItemSelected(list.spinmessagelang, null, 0, 0);
		assertEquals(20, list.categorylist.size());
		list.spinmessagelang.getOnItemSelectedListener().onItemSelected(list.spinmessagelang, null, 1, 1);
		assertEquals(23, list.categorylist.size());
		assertEquals("Good morning! Keep going, you are doing well.", list.categorylist.get(22));
		assertFalse(list.load_more);
		// Only after start, resume and visible does the list view lay out, and its adapter then
		// holds all 23.
		controller.start().resume().visible();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(23, list.listview.getAdapter().getCount());
	}

	@Test
	public void doubleTapCopiesTheRowsMessage() {
		MainActivitySecond list = funny();
		// The list's height minus 5 lies below the third and last row, on empty space, so no copy
		// and no toast may follow.
		press(list, list.listview.getHeight() - 5, true, 2);
		assertNull(copied(list));
		assertNull(ShadowToast.getLatestToast());
		press(list, row(list, 1), true, 2);
		assertEquals(FUNNY[1], copied(list));
		assertEquals("Message copied", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void longPressSharesTheRowsMessage() {
		MainActivitySecond list = funny();
		// A long press on the empty space must start nothing.
		press(list, list.listview.getHeight() - 5, false, 1);
		assertNull(shadowOf(list).getNextStartedActivity());
		press(list, row(list, 2), false, 1);
		assertEquals("\n" + FUNNY[2] + "\n", shared(shadowOf(list).getNextStartedActivity()));
	}

	@Test
	public void tapOpensTheReaderThatStepsCopiesAndShares() {
		MainActivitySecond list = funny();
		// Theme 2 is stored before WebPage is built, so its onCreate styling picks it up.
		list.getSharedPreferences(list.getString(R.string.app_name), 0).edit().putInt("theme", 2).commit();
		press(list, list.listview.getHeight() - 5, true, 1);
		assertNull(shadowOf(list).getNextStartedActivity());
		press(list, row(list, 1), true, 1);
		WebPage page = Robolectric.buildActivity(WebPage.class, shadowOf(list).getNextStartedActivity()).setup().get();
		TextView message = (TextView) page.findViewById(R.id.txtmessagewebpage);
		assertEquals("Funny", ((TextView) page.findViewById(R.id.txttitlewebpage)).getText().toString());
		assertEquals(FUNNY[1], message.getText().toString());
		assertEquals(page.getColor(R.color.theme2), MenuTest.background(page));
		assertEquals(new PorterDuffColorFilter(page.getColor(R.color.theme_btn2), PorterDuff.Mode.SRC_ATOP),
				((ImageView) page.findViewById(R.id.btnshare)).getColorFilter());
		// From index 1 of 3, the second next and the third previous would go past the ends, so
		// these loops also check the clamps.
		for (int i = 0; i < 2; i++) {
			page.findViewById(R.id.btnnext).performClick();
		}
		assertEquals(FUNNY[2], message.getText().toString());
		for (int i = 0; i < 3; i++) {
			page.findViewById(R.id.btnprevious).performClick();
		}
		assertEquals(FUNNY[0], message.getText().toString());
		page.findViewById(R.id.btncopy).performClick();
		assertEquals(FUNNY[0], copied(page));
		assertEquals("Message copied", ShadowToast.getTextOfLatestToast());
		page.findViewById(R.id.btnshare).performClick();
		assertEquals("\n" + FUNNY[0] + "\n", shared(shadowOf(page).getNextStartedActivity()));
	}
}
