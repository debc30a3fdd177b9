/*
 * Drives the affiliates tile through its load to the list screen and checks the three resort names
 * in order. It then taps the second row and checks the photo grid that opens, with its title and
 * photo count.
 */
package com.obnonia.featuredresorts;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;

public class AffiliatesTest extends AppTest {

	@Test
	public void affiliatesListTheAffiliateResortsAndOpenTheirPhotos() {
		ResortsActivity start = startApp();
		start.findViewById(R.id.affiliates).performClick();
		// Runs the affiliate load. Its onPostExecute starts AffilicatesActivity, which opened then
		// builds from the recorded intent.
		runTasks();
		AffilicatesActivity affiliates = opened(start, AffilicatesActivity.class);
		ListView list = (ListView) affiliates.findViewById(R.id.listView1);
		String[] names = { "Citrus Point Villas", "Colonial Woods Resort", "Silver Canyon Suites" };
		assertEquals(names.length, list.getChildCount());
		for (int i = 0; i < names.length; i++) {
			assertEquals(names[i], ((TextView) list.getChildAt(i).findViewById(R.id.affiliate_name)).getText().toString());
		}

		// Row 1 is Colonial Woods Resort, whose grid must report three photos.
		tapRow(list, 1);
		runTasks();
		SubRegionResortImageListActivity grid = opened(affiliates, SubRegionResortImageListActivity.class);
		assertEquals("Colonial Woods Resort", ((TextView) grid.findViewById(R.id.region_name)).getText().toString());
		assertEquals("Photos(3)", ((TextView) grid.findViewById(R.id.photo_count)).getText().toString());
	}
}
