/*
 * Caches a list row's icon and name views so recycled rows skip findViewById.
 */
package com.obnonia.featuredresorts.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class SubRegionListItemHolder {

	// R.id.imageView1
	public ImageView subRegionImageView;
	// R.id.textView1
	public TextView subRegionTextView;
}
