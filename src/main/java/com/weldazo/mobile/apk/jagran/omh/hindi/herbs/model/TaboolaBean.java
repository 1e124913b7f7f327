package com.weldazo.mobile.apk.jagran.omh.hindi.herbs.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Taboola recommendations answer. Its entries are this package's List class, so the collection
 * type is written out in full.
 */
public class TaboolaBean {

	@SerializedName("list")
	@Expose
	private java.util.List<List> list = new ArrayList<List>();

	/**
	 * 
	 * @return
	 * The list
	 */
	public java.util.List<List> getList() {
		return list;
	}

}
