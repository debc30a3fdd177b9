/*
 * Shows the worldwide_page layout, adding nothing beyond BaseActivity.
 */
package com.obnonia.featuredresorts;

import android.os.Bundle;

public class WorldWideActivity extends BaseActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.worldwide_page);
	}
}
