/*
 * Top-level Gson target for the A-to-Z response, holding the JSON object under "ROOT". From ROOT
 * the data reaches AILMENTS and HERBS.
 */
package com.weldazo.mobile.apk.jagran.omh.hindi.herbs.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HomeAtoZResponce {

	@SerializedName("ROOT")
	@Expose
	private ROOT ROOT;
	
	/**
	 * 
	 * @return
	 * The ROOT
	 */
	public ROOT getROOT() {
		return ROOT;
	}
	
	/**
	 * 
	 * @param ROOT
	 * The ROOT
	 */
	public void setROOT(ROOT ROOT) {
		this.ROOT = ROOT;
	}

}
