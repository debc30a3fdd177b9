package com.obnonia.featuredresorts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class RegionTest extends AppTest {

	@Test
	public void regionTileListsItsResortsWithIcons() {
		int[] tiles = { R.id.lasvegas_relative, R.id.orlando, R.id.south_florido, R.id.plam_beach2,
				R.id.willimrburg, R.id.berkshires, R.id.shenandoah_valley };
		String[][] resorts = { { "Las Vegas", "Desert Palms Villas", "Silver Canyon Suites" },
				{ "Orlando", "Lakeside Grove Resort", "Citrus Point Villas" },
				{ "South Florida", "Coral Key Club", "Bayfront Towers" },
				{ "Palm Beach", "Ocean Dunes Inn", "Palm Harbor Suites" },
				{ "Williamsburg", "Colonial Woods Resort", "Tidewater Commons" },
				{ "The Berkshires", "Maple Ridge Lodge", "Stockbridge Hollow" },
				{ "Shenandoah Valley", "Blue Ridge Cabins", "Valley View Chalets" } };
		ResortsActivity start = startApp();
		for (int i = 0; i < tiles.length; i++) {
			start.findViewById(tiles[i]).performClick();
			assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
			assertTrue(ShadowDialog.getLatestDialog().isShowing());
			runTasks();
			assertFalse(ShadowDialog.getLatestDialog().isShowing());
			SubRegionResortActivity region = opened(start, SubRegionResortActivity.class);
			runTasks();
			assertEquals(resorts[i][0], ((TextView) region.findViewById(R.id.textView1)).getText().toString());
			ListView list = (ListView) region.findViewById(R.id.listView1);
			assertEquals(resorts[i].length - 1, list.getChildCount());
			for (int row = 0; row < list.getChildCount(); row++) {
				assertEquals(resorts[i][row + 1], ((TextView) list.getChildAt(row).findViewById(R.id.textView1)).getText().toString());
				assertNotNull(((ImageView) list.getChildAt(row).findViewById(R.id.imageView1)).getDrawable());
			}
			region.findViewById(R.id.array_go).performClick();
			assertTrue(region.isFinishing());
		}
	}

	@Test
	public void cancellingTheProgressDialogCancelsTheTask() {
		ResortsActivity start = startApp();
		start.findViewById(R.id.orlando).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.cancel();
		runTasks();
		assertFalse(dialog.isShowing());
		assertNull(shadowOf(start).getNextStartedActivity());
	}

	@Test
	public void serviceDownOpensAnEmptyList() {
		ResortsActivity start = startApp();
		service.stop();
		start.findViewById(R.id.orlando).performClick();
		runTasks();
		SubRegionResortActivity region = opened(start, SubRegionResortActivity.class);
		assertEquals("Orlando", ((TextView) region.findViewById(R.id.textView1)).getText().toString());
		assertEquals(0, ((ListView) region.findViewById(R.id.listView1)).getCount());
	}
}
