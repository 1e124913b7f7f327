package com.weldazo.mobile.apk.jagran.omh.hindi.herbs.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One image of a Taboola recommendation.
 */
public class Thumbnail {

	@SerializedName("url")
	@Expose
	private String url;

	/**
	 * 
	 * @return
	 * The url
	 */
	public String getUrl() {
		return url;
	}

}
