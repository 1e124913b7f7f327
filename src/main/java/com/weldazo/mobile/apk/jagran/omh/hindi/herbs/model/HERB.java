/*
 * Gson-mapped group with a NAME and a list of ITEM entries, reached through HERBS in the A-to-Z
 * response. Because it is Serializable, the group can be passed on with Java serialization. The
 * list starts empty, so it stays empty when the ITEM key is absent.
 */
package com.weldazo.mobile.apk.jagran.omh.hindi.herbs.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HERB implements Serializable {

	@SerializedName("NAME")
	@Expose
	private String NAME;
	@SerializedName("ITEM")
	@Expose
	private List<ITEM> ITEM = new ArrayList<ITEM>();
	
	/**
	 * 
	 * @return
	 * The NAME
	 */
	public String getNAME() {
		return NAME;
	}
	
	/**
	 * 
	 * @param NAME
	 * The NAME
	 */
	public void setNAME(String NAME) {
		this.NAME = NAME;
	}
	
	/**
	 * 
	 * @return
	 * The ITEM
	 */
	public List<ITEM> getITEM() {
		return ITEM;
	}
	
	/**
	 * 
	 * @param ITEM
	 * The ITEM
	 */
	public void setITEM(List<ITEM> ITEM) {
		this.ITEM = ITEM;
	}

}
