/*
 * Gets the image at a gallery index for ResortImageGalleryActivity, from the bitmap cache when
 * present or else by download, and hands it back to the activity. The constructor shows the
 * progress dialog. onPostExecute dismisses it and calls setCurrentIdxAndBitmap with the stored
 * index only when a drawable was produced.
 */
package com.obnonia.featuredresorts.tasks;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;

import com.obnonia.featuredresorts.ResortImageGalleryActivity;
import com.obnonia.featuredresorts.utils.BitmapGalleryUtils;
import com.obnonia.featuredresorts.utils.ProgressDialogUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

public class ImageSwitcherDownloadTask extends AsyncTask<String, Integer, BitmapDrawable> implements TaskCanceler {
	ResortImageGalleryActivity activity;
	int currentIdx;

	@Override
	public void cancelTask(boolean mayInterruptIfRunning) {
		cancel(mayInterruptIfRunning);
	}

	public ImageSwitcherDownloadTask(ResortImageGalleryActivity activity,
			int currentIdx) {
		this.activity = activity;
		this.currentIdx = currentIdx;
		ProgressDialogUtils.showDialog(activity, this);
	}

	@Override
	protected BitmapDrawable doInBackground(String... imgUrl) {
		BitmapDrawable drawable = null;
		// Only the first execute argument is used as the image URL.
		Bitmap bitmap = BitmapGalleryUtils.getBitmapByUrl(imgUrl[0]);
		if (bitmap != null) {
			drawable = new BitmapDrawable(bitmap);
		} else {
			try {
				// A downloaded bitmap is not added to BitmapGalleryUtils here, so the same URL is
				// fetched again next time unless other code caches it.
				URL url = new URL(imgUrl[0]);
				InputStream is = url.openStream();
				bitmap = BitmapFactory.decodeStream(is);
				is.close();
				drawable = new BitmapDrawable(bitmap);
			} catch (MalformedURLException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return drawable;
	}

	@Override
	protected void onPostExecute(BitmapDrawable result) {
		super.onPostExecute(result);
		ProgressDialogUtils.dismissDialog();
		if (result != null) {
			activity.setCurrentIdxAndBitmap(currentIdx, result);
		}
	}

}
