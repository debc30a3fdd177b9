/*
 * Static fields that pass fetched lists from the task that loads them to the screen it opens next.
 * They live as long as the process, so a recreated screen finds its data again.
 */
package com.obnonia.featuredresorts.utils;

import com.obnonia.featuredresorts.types.AffiliateInfo;
import com.obnonia.featuredresorts.types.FeaturedRegionRestorItemInfo;
import com.obnonia.featuredresorts.types.ResortImage;
import com.obnonia.featuredresorts.types.RetrieveRegionResortInfoResult;

import java.util.LinkedList;

/**
 * What the tasks fetched, held for the screens that they open next.
 */
public class CacheData {
	// the resorts of the region that GetSubRegionTask loaded
	public static LinkedList<FeaturedRegionRestorItemInfo> featuredRegionRestorItemInfos;
	/**
	 * The only field that starts non-null, as an empty list. affiliateResortList replaces it on
	 * each successful call. The other fields stay null until their loads have run.
	 */
	public static LinkedList<AffiliateInfo> affiliateInfos = new LinkedList<AffiliateInfo>();
	// the resort that GetSubRegionImageListTask loaded, with its photos and info
	public static String regionName;
	public static String subRegionResortName;
	public static LinkedList<ResortImage> resortImages;
	public static LinkedList<RetrieveRegionResortInfoResult> retrieveRegionResortInfoResults;
}
