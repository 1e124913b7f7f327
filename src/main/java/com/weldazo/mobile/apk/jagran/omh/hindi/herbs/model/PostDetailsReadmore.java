package com.weldazo.mobile.apk.jagran.omh.hindi.herbs.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * An ARTICLE's full body, sent as a list of HTML parts. The readers join it with toString() and
 * drop the list brackets.
 */
public class PostDetailsReadmore {

	@SerializedName("body")
	@Expose
	private List<String> body = new ArrayList<String>();

	/**
	 * 
	 * @return
	 * The body
	 */
	public List<String> getBody() {
		return body;
	}

}
