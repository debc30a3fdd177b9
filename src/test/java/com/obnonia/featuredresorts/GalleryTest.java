/*
 * Opens the photo grid of the second Orlando resort and checks its title, photo count and
 * thumbnail sizes. It then opens the gallery from a thumbnail and checks that flings move between
 * photos and move the page dots. Finally it checks that the bottom bar's tabs, home and back
 * buttons start or finish the right screens.
 */
package com.obnonia.featuredresorts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class GalleryTest extends AppTest {

	// Citrus Point Villas, the second Orlando resort, has the large photos l4, l1, l2, l3 in the
	// stand-in, which are 88, 64, 72 and 80 pixels wide.
	@Test
	public void resortRowOpensItsPhotoGrid() {
		SubRegionResortImageListActivity grid = openPhotoGrid(R.id.orlando, 1);
		assertEquals("Citrus Point Villas", ((TextView) grid.findViewById(R.id.region_name)).getText().toString());
		assertEquals("Photos(4)", ((TextView) grid.findViewById(R.id.photo_count)).getText().toString());
		GridView gridView = (GridView) grid.findViewById(R.id.gridView1);
		assertEquals(4, gridView.getChildCount());
		// Half the widths of the large photos l4, l1, l2 and l3, in the same order.
		int[] thumbWidths = { 44, 32, 36, 40 };
		for (int i = 0; i < thumbWidths.length; i++) {
			ImageView thumbnail = (ImageView) gridView.getChildAt(i).findViewById(R.id.imageView1);
			assertEquals(thumbWidths[i], ((BitmapDrawable) thumbnail.getDrawable()).getBitmap().getWidth());
		}
	}

	@Test
	public void thumbnailOpensGalleryAndFlingsMoveThroughIt() {
		SubRegionResortImageListActivity grid = openPhotoGrid(R.id.orlando, 1);
		GridView gridView = (GridView) grid.findViewById(R.id.gridView1);
		// Index 1 is l1, so the gallery must start at page 1 showing the 64-pixel photo.
		gridView.performItemClick(gridView.getChildAt(1), 1, 1);
		runTasks();
		// peek leaves the intent queued for opened and also keeps it, so the gallery can be
		// rebuilt later.
		Intent galleryIntent = shadowOf(grid).peekNextStartedActivity();
		ResortImageGalleryActivity gallery = opened(grid, ResortImageGalleryActivity.class);
		assertShows(gallery, 1, 64);

		// A leftward fling, with x going from 300 to 20, moves to the next page, l2 at 72 pixels.
		// The rightward fling below returns to l1.
		fling(gallery, 300, 20);
		runTasks();
		assertShows(gallery, 2, 72);
		fling(gallery, 20, 300);
		runTasks();
		assertShows(gallery, 1, 64);

		for (int i = 0; i < INFO_TABS.length; i++) {
			gallery.findViewById(INFO_TABS[i]).performClick();
			// Reading the next started activity consumes it, so each tab's start is checked on its
			// own.
			assertEquals(INFO_KEYS[i], shadowOf(gallery).getNextStartedActivity().getStringExtra("key"));
		}
		gallery.findViewById(R.id.home_item).performClick();
		opened(gallery, ResortsActivity.class);
		assertTrue(gallery.isFinishing());
		// The home button finished this gallery, so a new one is built from the saved intent to
		// check the back button.
		gallery = Robolectric.buildActivity(ResortImageGalleryActivity.class, galleryIntent).setup().get();
		gallery.findViewById(R.id.back_array).performClick();
		assertTrue(gallery.isFinishing());
	}

	private void assertShows(ResortImageGalleryActivity gallery, int index, int width) {
		// Robolectric's ViewAnimator shadow keeps its own displayed index, so there ImageSwitcher
		// puts every image into getNextView().
		ImageView shown = (ImageView) gallery.imageSwitcher.getNextView();
		assertEquals(width, ((BitmapDrawable) shown.getDrawable()).getBitmap().getWidth());
		LinearLayout dots = (LinearLayout) gallery.findViewById(R.id.pointlayout);
		// One dot per photo. Only the dot at the shown index uses point1; every other dot uses
		// point2.
		assertEquals(4, dots.getChildCount());
		for (int i = 0; i < dots.getChildCount(); i++) {
			int dot = i == index ? R.drawable.point1 : R.drawable.point2;
			assertEquals(gallery.getDrawable(dot).getConstantState(),
					((ImageView) dots.getChildAt(i)).getDrawable().getConstantState());
		}
	}

	private void fling(ResortImageGalleryActivity gallery, float fromX, float toX) {
		long time = SystemClock.uptimeMillis();
		// Down, move and up at the same y, 10 ms apart and with the move halfway, form one
		// horizontal swipe for the activity's gesture handling.
		gallery.onTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, fromX, 200, 0));
		gallery.onTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 200, 0));
		gallery.onTouchEvent(MotionEvent.obtain(time, time + 20, MotionEvent.ACTION_UP, toX, 200, 0));
	}
}
