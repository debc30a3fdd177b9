/*
 * Holder of four strings that Gson fills. It has getters only, so nothing in the app changes them
 * after parsing.
 */
package com.obnonia.featuredresorts.types;

import java.io.Serializable;

/**
 * The four HTML info sections of one resort, shown by WordInfoActivity's tabs.
 */
public class RetrieveRegionResortInfoResult implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Field names must match the JSON keys exactly, spelling included. A key missing from the
	 * answer leaves its field null.
	 */
	private String resort_info;
	private String area_description;
	private String amentities;
	private String additional_info;

	public String getResort_info() {
		return resort_info;
	}

	public String getArea_description() {
		return area_description;
	}

	public String getAmentities() {
		return amentities;
	}

	public String getAdditional_info() {
		return additional_info;
	}
}
