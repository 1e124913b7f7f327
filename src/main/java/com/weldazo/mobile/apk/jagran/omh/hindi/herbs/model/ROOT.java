package com.weldazo.mobile.apk.jagran.omh.hindi.herbs.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Hyphenated keys map to the same names without the hyphen. AILMENTS and HERBS have no default and
 * stay null when absent.
 */
public class ROOT {

	@SerializedName("DOMAIN-NAME")
	@Expose
	private String DOMAINNAME;
	@SerializedName("IMAGE-DOMAIN")
	@Expose
	private String IMAGEDOMAIN;
	@SerializedName("IMAGE-PATH")
	@Expose
	private String IMAGEPATH;
	@SerializedName("AILMENTS")
	@Expose
	private AILMENTS AILMENTS;
	@SerializedName("HERBS")
	@Expose
	private HERBS HERBS;
	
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
	 * The IMAGEPATH
	 */
	public String getIMAGEPATH() {
		return IMAGEPATH;
	}
	
	/**
	 * 
	 * @param IMAGEPATH
	 * The IMAGE-PATH
	 */
	public void setIMAGEPATH(String IMAGEPATH) {
		this.IMAGEPATH = IMAGEPATH;
	}
	
	/**
	 * 
	 * @return
	 * The AILMENTS
	 */
	public AILMENTS getAILMENTS() {
		return AILMENTS;
	}
	
	/**
	 * 
	 * @param AILMENTS
	 * The AILMENTS
	 */
	public void setAILMENTS(AILMENTS AILMENTS) {
		this.AILMENTS = AILMENTS;
	}
	
	/**
	 * 
	 * @return
	 * The HERBS
	 */
	public HERBS getHERBS() {
		return HERBS;
	}
	
	/**
	 * 
	 * @param HERBS
	 * The HERBS
	 */
	public void setHERBS(HERBS HERBS) {
		this.HERBS = HERBS;
	}

}
