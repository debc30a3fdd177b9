/*
 * Plain holder pairing a region name with a sub-region resort name.
 */
package com.obnonia.featuredresorts.types;

public class AffiliateInfo {	
	public String region_name;
	public String sub_region_resort_name;
}
