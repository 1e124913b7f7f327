/*
 * Gson wrapper that holds the HERB list under the key "HERB". The list starts empty when the key
 * is missing.
 */
package com.weldazo.mobile.apk.jagran.omh.hindi.herbs.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class HERBS {

	@SerializedName("HERB")
	@Expose
	private List<HERB> HERB = new ArrayList<HERB>();
	
	/**
	 * 
	 * @return
	 * The HERB
	 */
	public List<HERB> getHERB() {
		return HERB;
	}
	
	/**
	 * 
	 * @param HERB
	 * The HERB
	 */
	public void setHERB(List<HERB> HERB) {
		this.HERB = HERB;
	}

}
