package com.weldazo.mobile.apk.jagran.omh.hindi.herbs.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One post to save as a bookmark row: the post itself plus the values the row keeps beside it.
 * body is the post's full text in parts, empty until set, so getBody().toString() gives "[]"
 * rather than failing.
 */
public class Bookmark {

	private ITEM item;
	private String sub_title;
	private String catName;
	private String catId;
	private List<String> body = new ArrayList<String>();

	public ITEM getItem() {
		return item;
	}

	public void setItem(ITEM item) {
		this.item = item;
	}

	public String getSub_title() {
		return sub_title;
	}

	public String getCatName() {
		return catName;
	}

	public String getCatId() {
		return catId;
	}

	public List<String> getBody() {
		return body;
	}

}
