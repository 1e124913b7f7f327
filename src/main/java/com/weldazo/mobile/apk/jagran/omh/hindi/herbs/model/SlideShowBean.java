package com.weldazo.mobile.apk.jagran.omh.hindi.herbs.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Every field is a string, slide_no included. Ordering by it compares text, so "10" sorts before
 * "2".
 */
public class SlideShowBean {

	@SerializedName("image_description")
	@Expose
	private String imageDescription;
	@SerializedName("sub_title")
	@Expose
	private String subTitle;
	@SerializedName("image_path")
	@Expose
	private String imagePath;
	@SerializedName("slide_no")
	@Expose
	private String slideNo;
	@SerializedName("id")
	@Expose
	private String id;
	
	/**
	 * 
	 * @return
	 * The imageDescription
	 */
	public String getImageDescription() {
		return imageDescription;
	}
	
	/**
	 * 
	 * @param imageDescription
	 * The image_description
	 */
	public void setImageDescription(String imageDescription) {
		this.imageDescription = imageDescription;
	}
	
	/**
	 * 
	 * @return
	 * The subTitle
	 */
	public String getSubTitle() {
		return subTitle;
	}
	
	/**
	 * 
	 * @param subTitle
	 * The sub_title
	 */
	public void setSubTitle(String subTitle) {
		this.subTitle = subTitle;
	}
	
	/**
	 * 
	 * @return
	 * The imagePath
	 */
	public String getImagePath() {
		return imagePath;
	}
	
	/**
	 * 
	 * @param imagePath
	 * The image_path
	 */
	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}
	
	/**
	 * 
	 * @return
	 * The slideNo
	 */
	public String getSlideNo() {
		return slideNo;
	}
	
	/**
	 * 
	 * @param slideNo
	 * The slide_no
	 */
	public void setSlideNo(String slideNo) {
		this.slideNo = slideNo;
	}
	
	/**
	 * 
	 * @return
	 * The id
	 */
	public String getId() {
		return id;
	}
	
	/**
	 * 
	 * @param id
	 * The id
	 */
	public void setId(String id) {
		this.id = id;
	}

}
