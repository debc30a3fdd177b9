package com.obnonia.featuredresorts;

import android.os.Bundle;

/**
 * Static page that only inflates copyright; the Introducing and copyright tiles open it.
 */
public class CopyrightActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.copyright);
	}
}
