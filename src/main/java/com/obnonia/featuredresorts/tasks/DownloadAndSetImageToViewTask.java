/*
 * Fetches one image URL off the main thread and decodes it. Back on the main thread, it stores the
 * bitmap in a shared cache keyed by URL and sets it on the given ImageView. The adapter is then
 * refreshed so that its rows rebind from that cache. Entries are only ever added to the cache
 * here.
 */
package com.obnonia.featuredresorts.tasks;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;

/**
 * Downloads one resort icon into the icon cache and shows it in the row's ImageView.
 */
public class DownloadAndSetImageToViewTask extends AsyncTask<String, Integer, Bitmap> {
	// icon URL to icon, read by SubRegionListAdapter
	public static HashMap<String, Bitmap> images = new HashMap<String, Bitmap>();

	ImageView imageView;
	BaseAdapter adapter;
	String imageUrl;

	public DownloadAndSetImageToViewTask(ImageView imageView, BaseAdapter adapter) {
		this.imageView = imageView;
		this.adapter = adapter;
	}

	@Override
	protected Bitmap doInBackground(String... params) {
		// Only the first parameter is used. It is kept in a field because onPostExecute needs it
		// as the cache key.
		imageUrl = params[0];
		// Any failure returns null, so the row stays without an icon.
		try {
			InputStream is = new URL(imageUrl).openStream();
			try {
				// decodeStream gives null for data it can't decode, and onPostExecute treats that
				// exactly like a failed download.
				return BitmapFactory.decodeStream(is);
			} finally {
				is.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	protected void onPostExecute(Bitmap result) {
		super.onPostExecute(result);
		if (result != null) {
			images.put(imageUrl, result);
			imageView.setImageBitmap(result);
			// A recycled ImageView may belong to another row by now; the adapter rebinds each
			// row from the cache.
			adapter.notifyDataSetChanged();
		}
	}
}
