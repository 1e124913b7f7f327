package com.weldazo.mobile.apk.jagran.omh.hindi.herbs.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One Taboola recommendation: its title, the page it opens and its images. The class name hides
 * java.util.List here, so that type is written out in full.
 */
public class List {

	@SerializedName("name")
	@Expose
	private String name;
	@SerializedName("url")
	@Expose
	private String url;
	@SerializedName("thumbnail")
	@Expose
	private java.util.List<Thumbnail> thumbnail = new ArrayList<Thumbnail>();

	/**
	 * 
	 * @return
	 * The name
	 */
	public String getName() {
		return name;
	}

	/**
	 * 
	 * @return
	 * The url
	 */
	public String getUrl() {
		return url;
	}

	/**
	 * 
	 * @return
	 * The thumbnail
	 */
	public java.util.List<Thumbnail> getThumbnail() {
		return thumbnail;
	}

}
