/*
 * Opens the grid of Citrus Point Villas and checks that each bottom tab starts WordInfoActivity
 * with its key. Each screen must load the matching HTML section into its WebView. It then switches
 * tabs inside one WordInfoActivity, checks which tab is highlighted, and checks the home and back
 * buttons.
 */
package com.obnonia.featuredresorts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class WordInfoTest extends AppTest {

	@Test
	public void tabsShowTheResortsInfoSections() {
		SubRegionResortImageListActivity grid = openPhotoGrid(R.id.orlando, 1);
		// Text from each section, in INFO_TABS order.
		String[] sections = { "Garden villas among the old orange groves", "Dining, shops and sights of Orlando",
				"Tennis courts", "Check-in at 4 pm" };
		for (int i = 0; i < INFO_TABS.length; i++) {
			grid.findViewById(INFO_TABS[i]).performClick();
			// peek leaves the intent queued, so opened can still build the screen from it.
			Intent intent = shadowOf(grid).peekNextStartedActivity();
			assertEquals(INFO_KEYS[i], intent.getStringExtra("key"));
			WordInfoActivity info = opened(grid, WordInfoActivity.class);
			assertEquals("Citrus Point Villas", ((TextView) info.findViewById(R.id.region_name)).getText().toString());
			assertTrue(shownHtml(info).contains(sections[i]));
		}

		Intent intent = new Intent(grid, WordInfoActivity.class).putExtra("key", "resort_item");
		WordInfoActivity info = Robolectric.buildActivity(WordInfoActivity.class, intent).setup().get();
		// Walking backwards from the last tab, while the screen starts on resort_item, means every
		// click changes the selected tab.
		for (int i = INFO_TABS.length - 1; i >= 0; i--) {
			info.findViewById(INFO_TABS[i]).performClick();
			assertTrue(shownHtml(info).contains(sections[i]));
			for (int tab : INFO_TABS) {
				// The selected tab uses tail_item_touming and every other tab uses tail_item_back.
				int background = tab == INFO_TABS[i] ? R.drawable.tail_item_touming : R.drawable.tail_item_back;
				assertEquals(info.getDrawable(background).getConstantState(),
						info.findViewById(tab).getBackground().getConstantState());
			}
		}

		info.findViewById(R.id.home_right).performClick();
		opened(info, ResortsActivity.class);
		assertTrue(info.isFinishing());
		// Home finished the screen, so a new one is built to check the back arrow.
		info = Robolectric.buildActivity(WordInfoActivity.class, intent).setup().get();
		info.findViewById(R.id.back_array).performClick();
		assertTrue(info.isFinishing());
	}

	private String shownHtml(WordInfoActivity info) {
		// Robolectric records the last loadData call, and that data is what the screen shows.
		return shadowOf((WebView) info.findViewById(R.id.webView1)).getLastLoadData().data;
	}
}
