/*
 * Fetches the featured resort list for one region and the affiliate resort list, then caches the
 * region list and opens SubRegionResortActivity for that region. The constructor shows the
 * progress dialog. doInBackground calls WebServiceUtils twice, and onPostExecute dismisses the
 * dialog before deciding whether to go on.
 */
package com.obnonia.featuredresorts.tasks;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import com.obnonia.featuredresorts.SubRegionResortActivity;
import com.obnonia.featuredresorts.exception.DataAnalyticalException;
import com.obnonia.featuredresorts.exception.ServerException;
import com.obnonia.featuredresorts.types.FeaturedRegionRestorItemInfo;
import com.obnonia.featuredresorts.utils.CacheData;
import com.obnonia.featuredresorts.utils.ProgressDialogUtils;
import com.obnonia.featuredresorts.utils.WebServiceUtils;

import java.util.LinkedList;

/**
 * @function Get the Sub Region
 */
public class GetSubRegionTask extends
		AsyncTask<String, Integer, LinkedList<FeaturedRegionRestorItemInfo>> implements TaskCanceler {
	
	Context context;
	private String regionName;
	
	@Override
	public void cancelTask(boolean mayInterruptIfRunning) {
		cancel(mayInterruptIfRunning);
	}

	public GetSubRegionTask(Context context, String regionName) {
		this.regionName = regionName;
		this.context = context;
		ProgressDialogUtils.showDialog(context, this);
	}
	
	@Override
	protected LinkedList<FeaturedRegionRestorItemInfo> doInBackground(
			String... params) {
		// Stays null if the first call throws, which onPostExecute treats as failure.
		LinkedList<FeaturedRegionRestorItemInfo> resortInfoList = null;		
		try {
			resortInfoList = WebServiceUtils
					.retrieveRegionInfoList(regionName);	
			//load WebServiceUtils.AffiliateResortList
			System.out.println("-----------------------");
			// Its result is not kept here. If only this call throws, the region list fetched above
			// is still returned and the screen still opens.
			WebServiceUtils.affiliateResortList();
		} catch (ServerException e) {
			e.printStackTrace();
		} catch (DataAnalyticalException e) {
			e.printStackTrace();
		}
		return resortInfoList;
	}
	
	@Override
	protected void onPostExecute(LinkedList<FeaturedRegionRestorItemInfo> result) {
		super.onPostExecute(result);	
		ProgressDialogUtils.dismissDialog();
		// A failed fetch (null) leaves the cache alone and opens no screen.
		if (result == null) {
			return;
		}
		CacheData.featuredRegionRestorItemInfos = result;//缓存到本地
		Intent toSubRegionResort = new Intent();			
		toSubRegionResort.setClass(context, SubRegionResortActivity.class);		
		// The screen receives the region name under the key subRegion.
		toSubRegionResort.putExtra("subRegion", regionName);
		context.startActivity(toSubRegionResort);
	}
}
