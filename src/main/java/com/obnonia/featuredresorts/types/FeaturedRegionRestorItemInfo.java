/*
 * Serializable record for one featured region resort entry with five string fields.
 * GetSubRegionTask receives a list of these and caches it in CacheData.
 */
package com.obnonia.featuredresorts.types;

import java.io.Serializable;

public class FeaturedRegionRestorItemInfo implements Serializable{

	private String region_name;

	private String area_description;

	private String sub_region_resort_name;

	/**
	 * Holds a URL string; nothing here checks its form.
	 */
	private String region_resort_icon_url;
	
	private String resort_search;
	
	public String getRegion_name() {
		return region_name;
	}

	public void setRegion_name(String region_name) {
		this.region_name = region_name;
	}

	public String getArea_description() {
		return area_description;
	}
	
	public void setArea_description(String area_description) {
		this.area_description = area_description;
	}

	public String getSub_region_resort_name() {
		return sub_region_resort_name;
	}

	public void setSub_region_resort_name(String sub_region_resort_name) {
		this.sub_region_resort_name = sub_region_resort_name;
	}

	public String getRegion_resort_icon_url() {
		return region_resort_icon_url;
	}

	public void setRegion_resort_icon_url(String region_resort_icon_url) {
		this.region_resort_icon_url = region_resort_icon_url;
	}
	
	public String getResort_search() {
		return resort_search;
	}

	public void setResort_search(String resort_search) {
		this.resort_search = resort_search;
	}

	/**
	 * String concatenation prints unset fields as null. For a region_name of Alps with nothing
	 * else set, the output is FeaturedRegionRestorItemInfo [region_name=Alps,
	 * area_description=null, sub_region_resort_name=null, region_resort_icon_url=null,
	 * resort_search=null].
	 */
	@Override
	public String toString() {
		return "FeaturedRegionRestorItemInfo [region_name=" + region_name
				+ ", area_description=" + area_description
				+ ", sub_region_resort_name=" + sub_region_resort_name
				+ ", region_resort_icon_url=" + region_resort_icon_url
				+ ", resort_search=" + resort_search
				+ "]";
	}
	
}
