/*
 * Keeps a grid cell's ImageView and the bitmap and ResortImage last bound to it, stored in the
 * cell's tag.
 */
package com.obnonia.featuredresorts.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.obnonia.featuredresorts.types.ResortImage;

public class SubRegionGridviewItemHolder {
	// R.layout.gridview_item
	public ImageView imageView; // R.id.imageView1;
	public Bitmap bigIcon;
	public Bitmap smallIcon;
	public ResortImage resortImage;
}
