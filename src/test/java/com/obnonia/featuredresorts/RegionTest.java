/*
 * Exercises the region screens. It checks each region tile's load, the resort list with its icons
 * and the back arrow. It also checks cancelling the progress dialog, a stopped service and a
 * service without image files. Last, it recreates the list and grid screens, whose data must come
 * back from the static cache.
 */
package com.obnonia.featuredresorts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.obnonia.featuredresorts.utils.WebServiceUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import resortservice.ResortService;

public class RegionTest extends AppTest {
	@Rule
	public TemporaryFolder temporaryFolder = new TemporaryFolder();

	@Test
	public void regionTileListsItsResortsWithIcons() {
		int[] tiles = { R.id.lasvegas_relative, R.id.orlando, R.id.south_florido, R.id.plam_beach2,
				R.id.willimrburg, R.id.berkshires, R.id.shenandoah_valley };
		// Entry 0 of each row is the title shown on the region screen. The remaining entries are
		// the resort names in list order.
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
			// The task shows the dialog when it is built, before any background work runs, so the
			// dialog is visible right after the click.
			assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
			assertTrue(ShadowDialog.getLatestDialog().isShowing());
			runTasks();
			// The load finished, so its onPostExecute has dismissed the dialog.
			assertFalse(ShadowDialog.getLatestDialog().isShowing());
			SubRegionResortActivity region = opened(start, SubRegionResortActivity.class);
			// A second run finishes the tasks that the new screen starts, such as its icon
			// downloads, before the icons are checked.
			runTasks();
			assertEquals(resorts[i][0], ((TextView) region.findViewById(R.id.textView1)).getText().toString());
			ListView list = (ListView) region.findViewById(R.id.listView1);
			// The title entry is not a row, so each region shows two rows.
			assertEquals(resorts[i].length - 1, list.getChildCount());
			for (int row = 0; row < list.getChildCount(); row++) {
				assertEquals(resorts[i][row + 1], ((TextView) list.getChildAt(row).findViewById(R.id.textView1)).getText().toString());
				assertNotNull(((ImageView) list.getChildAt(row).findViewById(R.id.imageView1)).getDrawable());
			}
			region.findViewById(R.id.array_go).performClick();
			// The back arrow finishes the region screen. The next tile is then clicked on the same
			// start screen.
			assertTrue(region.isFinishing());
		}
	}

	@Test
	public void cancellingTheProgressDialogCancelsTheTask() {
		ResortsActivity start = startApp();
		start.findViewById(R.id.orlando).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Cancelling reaches cancelTask through the dialog's listener, so the load's onPostExecute
		// never runs.
		dialog.cancel();
		runTasks();
		assertFalse(dialog.isShowing());
		// No screen was started, because the cancelled task skipped onPostExecute.
		assertNull(shadowOf(start).getNextStartedActivity());
	}

	@Test
	public void serviceDownOpensNoScreen() {
		ResortsActivity start = startApp();
		// Stopped before the click, so the load fails, the task returns null and nothing is
		// started.
		service.stop();
		start.findViewById(R.id.orlando).performClick();
		runTasks();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertNull(shadowOf(start).getNextStartedActivity());
		start.findViewById(R.id.affiliates).performClick();
		runTasks();
		// The affiliate load fails the same way and opens nothing either.
		assertNull(shadowOf(start).getNextStartedActivity());
	}

	@Test
	public void thumbnailThatCannotBeFetchedEndsTheTask() throws Exception {
		// The stand-in's data without its image files, so every thumbnail fails.
		service.stop();
		File data = temporaryFolder.newFolder();
		// Only resorts.json is copied, so the lists load but no image file can be served.
		Files.copy(new File("stubs/data/resorts.json").toPath(), new File(data, "resorts.json").toPath());
		service = new ResortService(data, 0);
		// The new service may listen on another port, so BASE_URL is rebuilt.
		WebServiceUtils.BASE_URL = "http://127.0.0.1:" + service.getPort() + "/";
		ResortsActivity start = startApp();
		start.findViewById(R.id.orlando).performClick();
		runTasks();
		SubRegionResortActivity region = opened(start, SubRegionResortActivity.class);
		// Row 0 is Lakeside Grove Resort. Its thumbnail fetch fails, so the dialog must close and
		// no grid may open.
		tapRow((ListView) region.findViewById(R.id.listView1), 0);
		runTasks();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertNull(shadowOf(region).getNextStartedActivity());
	}

	@Test
	public void recreatedScreensKeepTheirLists() {
		ResortsActivity start = startApp();
		start.findViewById(R.id.orlando).performClick();
		runTasks();
		ActivityController<SubRegionResortActivity> region = openedController(start, SubRegionResortActivity.class);
		// recreate destroys and rebuilds the screen. Its list must refill from CacheData, giving
		// Orlando's two resorts.
		region.recreate();
		runTasks();
		ListView list = (ListView) region.get().findViewById(R.id.listView1);
		assertEquals(2, list.getCount());
		tapRow(list, 1);
		runTasks();
		ActivityController<SubRegionResortImageListActivity> grid = openedController(region.get(), SubRegionResortImageListActivity.class);
		// The grid, rebuilt the same way, must still count Citrus Point Villas' four photos.
		grid.recreate();
		assertEquals("Photos(4)", ((TextView) grid.get().findViewById(R.id.photo_count)).getText().toString());
		assertEquals(4, ((GridView) grid.get().findViewById(R.id.gridView1)).getCount());
	}
}
