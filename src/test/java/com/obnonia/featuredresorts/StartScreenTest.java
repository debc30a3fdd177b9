package com.obnonia.featuredresorts;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class StartScreenTest extends AppTest {

	@Test
	public void startScreenBindsEveryTile() {
		ResortsActivity start = startApp();
		int[] tiles = { R.id.goto_copyright, R.id.introducing, R.id.lasvegas_relative, R.id.orlando,
				R.id.south_florido, R.id.plam_beach2, R.id.willimrburg, R.id.berkshires,
				R.id.shenandoah_valley, R.id.worldwide, R.id.affiliates };
		for (int tile : tiles) {
			// Only checks that a listener is bound; the other tests check what the listeners do.
			assertTrue(start.findViewById(tile).hasOnClickListeners());
		}
	}

	@Test
	public void worldwideOpensWorldWidePage() {
		ResortsActivity start = startApp();
		start.findViewById(R.id.worldwide).performClick();
		opened(start, WorldWideActivity.class);
	}

	@Test
	public void introducingAndCopyrightOpenCopyrightPage() {
		ResortsActivity start = startApp();
		start.findViewById(R.id.introducing).performClick();
		// opened consumes each start, so the second tile's start is checked on its own.
		opened(start, CopyrightActivity.class);
		start.findViewById(R.id.goto_copyright).performClick();
		opened(start, CopyrightActivity.class);
	}

	@Test
	public void backAsksQuitOrCancel() {
		ResortsActivity start = startApp();
		// A back key press must show a dialog whose positive button reads "quit".
		start.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("quit", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Idles the main looper so that the dismissal posted by the button is processed before the
		// checks.
		shadowOf(getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		// The negative button closes the dialog and leaves the start screen running.
		assertFalse(start.isFinishing());
	}
}
