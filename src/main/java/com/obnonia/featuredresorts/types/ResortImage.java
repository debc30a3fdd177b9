/*
 * Serializable description of one resort picture, naming its region and sub-region and giving a
 * thumbnail URL and a large-image URL.
 */
package com.obnonia.featuredresorts.types;

import java.io.Serializable;

public class ResortImage implements Serializable {
	
	/**
	 * A fixed ID keeps Java serialization from computing one from the class shape, so streams stay
	 * readable after compatible field changes.
	 */
	private static final long serialVersionUID = 1L;

	private String region_name;
	private String sub_region_resort_name;
	private String img_thumb_url;
	private String img_large_url;
	
	public String getRegion_name() {
		return region_name;
	}
	
	public void setRegion_name(String region_name) {
		this.region_name = region_name;
	}
	
	public String getSub_region_resort_name() {
		return sub_region_resort_name;
	}
	
	public void setSub_region_resort_name(String sub_region_resort_name) {
		this.sub_region_resort_name = sub_region_resort_name;
	}
	
	/**
	 * GetSubRegionImageListTask uses this URL as the key into the shared bitmap cache.
	 */
	public String getImg_thumb_url() {
		return img_thumb_url;
	}
	
	public void setImg_thumb_url(String img_thumb_url) {
		this.img_thumb_url = img_thumb_url;
	}
	
	public String getImg_large_url() {
		return img_large_url;
	}
	
	public void setImg_large_url(String img_large_url) {
		this.img_large_url = img_large_url;
	}
	
	@Override
	public String toString() {
		return "ResortImage [region_name=" + region_name
				+ ", sub_region_resort_name=" + sub_region_resort_name
				+ ", img_thumb_url=" + img_thumb_url + ", img_large_url="
				+ img_large_url + "]";
	}

}
