/*
 * Base class for the app tests. Before each test it starts a ResortService over stubs/data, points
 * WebServiceUtils.BASE_URL at it and swaps AsyncTask's executor for a paused one; after each test
 * it stops both. Because background work waits in that executor, a test clicks, checks any dialog,
 * then calls runTasks to let the loads finish. Robolectric only records started activities, so the
 * helpers build each started screen from its recorded Intent.
 */
package com.obnonia.featuredresorts;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.obnonia.featuredresorts.utils.WebServiceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;

import resortservice.ResortService;

/**
 * Runs the app from its start screen against the stand-in service of stubs/, with the tasks'
 * background work held until runTasks().
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	/** The bottom bar's four info tabs, and the key that each hands WordInfoActivity. */
	protected static final int[] INFO_TABS = { R.id.resort_item, R.id.area_item, R.id.amenities_item, R.id.more_item };
	/**
	 * Parallel to INFO_TABS: index i of one belongs with index i of the other.
	 */
	protected static final String[] INFO_KEYS = { "resort_item", "area_item", "amenities_item", "more_item" };

	protected ResortService service;
	private PausedExecutorService executor;

	@Before
	public void startService() throws Exception {
		service = new ResortService(new File("stubs/data"), 0);
		// BASE_URL is static, so each test rebinds it to the port that its own service reports.
		WebServiceUtils.BASE_URL = "http://127.0.0.1:" + service.getPort() + "/";
		executor = new PausedExecutorService();
		// With this executor, doInBackground runs only when runAll is called.
		ShadowPausedAsyncTask.overrideExecutor(executor);
	}

	@After
	public void stopService() {
		service.stop();
		executor.shutdownNow();
	}

	/** Runs the queued tasks, and what they post and queue in turn, until none is left. */
	protected void runTasks() {
		// Idling the main looper delivers posted results and runs the clicks and callbacks that
		// queue new tasks. The loop ends only after a runAll that ran nothing, so the idle before
		// it has already delivered the last task's onPostExecute.
		do {
			shadowOf(getMainLooper()).idle();
		} while (executor.runAll() > 0);
	}

	protected ResortsActivity startApp() {
		return Robolectric.buildActivity(ResortsActivity.class).setup().get();
	}

	/** The screen that from started last, which must be of the given type, set up. */
	protected <T extends Activity> T opened(Activity from, Class<T> type) {
		return openedController(from, type).get();
	}

	protected <T extends Activity> ActivityController<T> openedController(Activity from, Class<T> type) {
		// getNextStartedActivity removes the intent it returns, so each start can be opened only
		// once.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		// setup takes the activity through create, start and resume with the recorded intent, so
		// its extras reach the screen.
		return Robolectric.buildActivity(type, intent).setup();
	}

	protected void tapRow(ListView list, int pos) {
		// Passes pos as both the position and the id.
		list.performItemClick(list.getChildAt(pos), pos, pos);
	}

	/** Taps a region tile, then the resort at row pos, and gives the photo grid that opens. */
	protected SubRegionResortImageListActivity openPhotoGrid(int tileId, int pos) {
		ResortsActivity start = startApp();
		start.findViewById(tileId).performClick();
		runTasks();
		SubRegionResortActivity resorts = opened(start, SubRegionResortActivity.class);
		tapRow((ListView) resorts.findViewById(R.id.listView1), pos);
		runTasks();
		return opened(resorts, SubRegionResortImageListActivity.class);
	}
}
