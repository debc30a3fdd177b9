/*
 * Loads a sub-region's image list and resort info from WebServiceUtils, makes sure every thumbnail
 * is in the shared bitmap cache, then opens SubRegionResortImageListActivity. The constructor
 * shows the progress dialog. doInBackground makes both service calls, stores the resort info and
 * both names in CacheData, then walks the images and downloads each thumbnail not already held.
 * onPostExecute dismisses the dialog and, on success, puts the image list in
 * CacheData.resortImages before starting the screen, which gets the two names as extras.
 */
package com.obnonia.featuredresorts.tasks;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.obnonia.featuredresorts.SubRegionResortImageListActivity;
import com.obnonia.featuredresorts.types.ResortImage;
import com.obnonia.featuredresorts.types.RetrieveRegionResortInfoResult;
import com.obnonia.featuredresorts.utils.BitmapGalleryUtils;
import com.obnonia.featuredresorts.utils.CacheData;
import com.obnonia.featuredresorts.utils.ProgressDialogUtils;
import com.obnonia.featuredresorts.utils.WebServiceUtils;

import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.net.URL;
import java.util.LinkedList;

public class GetSubRegionImageListTask extends
		AsyncTask<String, Integer, LinkedList<ResortImage>>implements TaskCanceler {
	Context context;
	String subRegionResortName;
	String regionName;

	public GetSubRegionImageListTask(Context context, String regionName, String subRegionResortName) {
		this.context = context;
		this.regionName = regionName;
		this.subRegionResortName = subRegionResortName;
		ProgressDialogUtils.showDialog(context, this);
	}

	@Override
	protected LinkedList<ResortImage> doInBackground(String... params) {
		LinkedList<ResortImage> resortImages;
		try {
			resortImages = WebServiceUtils.resortImages(regionName, subRegionResortName);
			LinkedList<RetrieveRegionResortInfoResult> retrieveRegionResortInfoResults = WebServiceUtils.retrieveRegionResortInfo(
					regionName, subRegionResortName);
			// These CacheData writes happen before any thumbnail loads, so they remain even if a
			// thumbnail later fails the task.
			CacheData.regionName = regionName;
			CacheData.subRegionResortName = subRegionResortName;
			CacheData.retrieveRegionResortInfoResults = retrieveRegionResortInfoResults;
		} catch (Exception e1) {
			e1.printStackTrace();
			return null;
		}
		for(int i = 0; i < resortImages.size(); ++i){
			try {
				String imageUrl = resortImages.get(i).getImg_thumb_url();
				SoftReference<Bitmap> softReference = BitmapGalleryUtils.images
							.get(imageUrl);
				// A soft reference the collector has cleared counts as missing. For example, with
				// three images whose second thumbnail is still cached, only the first and third
				// are downloaded.
				if (softReference == null || softReference.get() == null) {
					URL url = new URL(imageUrl);
					InputStream is = url.openConnection()
							.getInputStream();
					Bitmap bitmap = BitmapFactory.decodeStream(is);
					is.close();
					BitmapGalleryUtils.images
							.put(imageUrl, new SoftReference<Bitmap>(bitmap));
				}
			} catch (Exception e) {
				// A thumbnail that can't be fetched fails the task, as a failed service call does.
				e.printStackTrace();
				return null;
			}
		}
		return resortImages;
	}

	@Override
	protected void onPostExecute(LinkedList<ResortImage> result) {
		super.onPostExecute(result);
		ProgressDialogUtils.dismissDialog();
		if(result != null){
			Intent intent = new Intent(context, SubRegionResortImageListActivity.class);
			intent.putExtra("regionName", regionName);
			intent.putExtra("subRegionResortName", subRegionResortName);
			// Set before startActivity is called, alongside the two names passed as extras.
			CacheData.resortImages = result;
			context.startActivity(intent);
		}
	}
	
	@Override
	public void cancelTask(boolean mayInterruptIfRunning) {
		cancel(mayInterruptIfRunning);
	}
}
