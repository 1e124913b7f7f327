package com.weldazo.mobile.apk.jagran.omh.hindi.herbs.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Same key layout as HomeLatestRemedies, without zoomType. TOTAL stays text.
 */
public class PostDetailsMoreSlider {

	@SerializedName("TOTAL")
	@Expose
	private String TOTAL;
	@SerializedName("ITEM")
	@Expose
	private List<ITEM> ITEM = new ArrayList<ITEM>();
	@SerializedName("IMAGE-DOMAIN")
	@Expose
	private String IMAGEDOMAIN;
	@SerializedName("DOMAIN-NAME")
	@Expose
	private String DOMAINNAME;
	
	/**
	 * 
	 * @return
	 * The TOTAL
	 */
	public String getTOTAL() {
		return TOTAL;
	}
	
	/**
	 * 
	 * @param TOTAL
	 * The TOTAL
	 */
	public void setTOTAL(String TOTAL) {
		this.TOTAL = TOTAL;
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
	
	/**
	 * 
	 * @return
	 * The IMAGEDOMAIN
	 */
	public String getIMAGEDOMAIN() {
		return IMAGEDOMAIN;
	}
	
	/**
	 * 
	 * @param IMAGEDOMAIN
	 * The IMAGE-DOMAIN
	 */
	public void setIMAGEDOMAIN(String IMAGEDOMAIN) {
		this.IMAGEDOMAIN = IMAGEDOMAIN;
	}
	
	/**
	 * 
	 * @return
	 * The DOMAINNAME
	 */
	public String getDOMAINNAME() {
		return DOMAINNAME;
	}
	
	/**
	 * 
	 * @param DOMAINNAME
	 * The DOMAIN-NAME
	 */
	public void setDOMAINNAME(String DOMAINNAME) {
		this.DOMAINNAME = DOMAINNAME;
	}

}
