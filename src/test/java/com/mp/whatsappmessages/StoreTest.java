/*
 * Robolectric tests for the rate, more-apps and share screens. Rate and more-apps share one helper
 * that sets the screen up twice. With the default network it must start a VIEW intent at the given
 * address and finish. With no active network it must start nothing and show a single "No Internet
 * Connection" dialog whose positive button finishes it.
 */
package com.mp.whatsappmessages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Jobs 10, 11 and 12: rate, more apps and share the app. */
@RunWith(RobolectricTestRunner.class)
public class StoreTest {

	static void opensOnlineAndWarnsOffline(Class<? extends Activity> screen, String address) {
		Activity online = Robolectric.setupActivity(screen);
		Intent view = shadowOf(online).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(address, view.getDataString());
		// The screen closes as soon as it has handed the address on.
		assertTrue(online.isFinishing());

		// A null active network on the ConnectivityManager shadow makes the next setup see no
		// connection.
		shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		Activity offline = Robolectric.setupActivity(screen);
		assertNull(shadowOf(offline).getNextStartedActivity());
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals("No Internet Connection", shadowOf(dialog).getTitle().toString());
		// Exactly one dialog was shown, so the offline path does not stack warnings.
		assertEquals(1, ShadowAlertDialog.getShownDialogs().size());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Work posted by the button click runs before isFinishing is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(offline.isFinishing());
	}

	@Test
	public void rateOpensTheAppsStorePage() {
		opensOnlineAndWarnsOffline(RateActivity.class,
				"https://play.google.com/store/apps/details?id=com.mp.whatsappmessages");
	}

	@Test
	public void moreAppsOpensTheDevelopersStorePage() {
		opensOnlineAndWarnsOffline(MoreAppActivity.class,
				"https://play.google.com/store/apps/developer?id=Sample+Studio&c=apps");
	}

	@Test
	public void shareSendsTheStoreLinkAndFinishes() {
		ShareActivity share = Robolectric.setupActivity(ShareActivity.class);
		// Checked with contains, since the shared text has a lead-in phrase before the address.
		assertTrue(MessagesTest.shared(shadowOf(share).getNextStartedActivity()).contains(
				"https://play.google.com/store/apps/details?id=com.mp.whatsappmessages"));
		assertTrue(share.isFinishing());
	}
}
