/*
 * Serializable wrapper around a list of SlideShowBean. The list is null until setList is called.
 */
package com.weldazo.mobile.apk.jagran.omh.hindi.herbs.model;

import java.io.Serializable;
import java.util.List;

public class SlideShowRoot implements Serializable {

	List<SlideShowBean> list;

	public List<SlideShowBean> getList() {
		return list;
	}

	public void setList(List<SlideShowBean> list) {
		this.list = list;
	}
	
}
