/*
 * Gson wrapper that holds the list under the JSON key "AILMENT". The list starts empty, so
 * getAILMENT returns an empty list when that key is absent.
 */
package com.weldazo.mobile.apk.jagran.omh.hindi.herbs.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class AILMENTS {

	@SerializedName("AILMENT")
	@Expose
	private List<AILMENT> AILMENT = new ArrayList<AILMENT>();
	
	/**
	 * 
	 * @return
	 * The AILMENT
	 */
	public List<AILMENT> getAILMENT() {
		return AILMENT;
	}
	
	/**
	 * 
	 * @param AILMENT
	 * The AILMENT
	 */
	public void setAILMENT(List<AILMENT> AILMENT) {
		this.AILMENT = AILMENT;
	}

}
