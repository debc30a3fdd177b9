/*
 * Downloads one large resort image in the background, caches it by URL, then opens
 * ResortImageGalleryActivity at that image. The constructor shows a progress dialog at once.
 * doInBackground decodes the bitmap and stores it in the shared BitmapGalleryUtils.images map as a
 * soft reference. onPostExecute dismisses the dialog and starts the gallery only on success,
 * passing the index, the full URL list and the resort name.
 */
package com.obnonia.featuredresorts.tasks;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.obnonia.featuredresorts.ResortImageGalleryActivity;
import com.obnonia.featuredresorts.utils.BitmapGalleryUtils;
import com.obnonia.featuredresorts.utils.ProgressDialogUtils;

import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.net.URL;
import java.util.ArrayList;

public class DownLoadLargeImageTask extends AsyncTask<String, Integer, Integer> implements TaskCanceler{
	Context context;
	String subRegionResortName;
	int pos;
	private ArrayList<String> largeImageUrls = null;

	public DownLoadLargeImageTask(Context context, ArrayList<String> largeImageUrls, int pos, String subRegionResortName) {
		this.pos = pos;
		this.context = context;
		this.largeImageUrls = largeImageUrls;
		this.subRegionResortName = subRegionResortName;
		ProgressDialogUtils.showDialog(context, this);
	}

	@Override
	protected Integer doInBackground(String... params) {
		// Execute arguments are ignored, and the URL comes from largeImageUrls at pos. Any
		// failure, including an index out of range, returns null.
		try {
			URL url = new URL(largeImageUrls.get(pos));
			InputStream is = url.openStream();
			Bitmap bitmap = BitmapFactory.decodeStream(is);
			is.close();
			SoftReference<Bitmap> softReference = new SoftReference<Bitmap>(
					bitmap);
			BitmapGalleryUtils.images.put(largeImageUrls.get(pos),
					softReference);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		// Zero just marks success; onPostExecute only tests for non-null.
		return 0;
	}
	
	@Override
	protected void onPostExecute(Integer result) {
		super.onPostExecute(result);
		ProgressDialogUtils.dismissDialog();
		if (result != null) {
			Intent intent = new Intent(context, ResortImageGalleryActivity.class);
			intent.putExtra("currentIdx", pos);
			intent.putExtra("largeImageUrl", largeImageUrls);
			intent.putExtra("subRegionResortName", subRegionResortName);
			context.startActivity(intent);
		}
	}

	@Override
	public void cancelTask(boolean mayInterruptIfRunning) {
		cancel(mayInterruptIfRunning);
	}
}
