/*
 * A static map from URL to bitmap whose values are soft references. The collector may reclaim the
 * bitmaps under memory pressure while their keys stay in the map.
 */
package com.obnonia.featuredresorts.utils;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.HashMap;

/**
 * Thumbnails and large photos by URL, held softly so that memory pressure can clear them.
 */
public class BitmapGalleryUtils {
	public static HashMap<String, SoftReference<Bitmap>> images = new HashMap<String, SoftReference<Bitmap>>();

	/**
	 * The cached bitmap, or null when it was never cached or has been cleared.
	 */
	public static Bitmap getBitmapByUrl(String url) {
		SoftReference<Bitmap> softReference = images.get(url);
		// A missing key and a cleared reference both give null, so a caller can't tell the two
		// apart.
		return softReference == null ? null : softReference.get();
	}
}
