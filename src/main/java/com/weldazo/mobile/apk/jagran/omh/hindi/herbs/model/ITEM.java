package com.weldazo.mobile.apk.jagran.omh.hindi.herbs.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One post (article, slideshow or video) as the feeds send it. Every value is kept as the text
 * sent, counts included. Lists of ITEM travel between screens as Serializable extras.
 * isselected is not a feed key: it is the bookmark screen's check state for the row.
 */
public class ITEM implements Serializable {

	private static final long serialVersionUID = 1L;

	@SerializedName("id")
	@Expose
	private String id;
	@SerializedName("title")
	@Expose
	private String title;
	@SerializedName("type")
	@Expose
	private String type;
	@SerializedName("url")
	@Expose
	private String url;
	@SerializedName("web_url")
	@Expose
	private String webUrl;
	@SerializedName("image")
	@Expose
	private String image;
	@SerializedName("short_desc")
	@Expose
	private String shortDesc;
	@SerializedName("quick_bite")
	@Expose
	private String quickBite;
	@SerializedName("view_count")
	@Expose
	private String viewCount;
	@SerializedName("vote_count")
	@Expose
	private String voteCount;
	@SerializedName("comment_count")
	@Expose
	private String commentCount;
	@SerializedName("name")
	@Expose
	private String name;
	@SerializedName("cat_name")
	@Expose
	private String catName;
	@SerializedName("cat_url")
	@Expose
	private String catUrl;
	@SerializedName("full_desc")
	@Expose
	private String fullDesc;
	private boolean isselected;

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

	/**
	 * 
	 * @return
	 * The title
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * 
	 * @param title
	 * The title
	 */
	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * 
	 * @return
	 * The type
	 */
	public String getType() {
		return type;
	}

	/**
	 * 
	 * @param type
	 * The type
	 */
	public void setType(String type) {
		this.type = type;
	}

	/**
	 * 
	 * @return
	 * The url
	 */
	public String getUrl() {
		return url;
	}

	/**
	 * 
	 * @param url
	 * The url
	 */
	public void setUrl(String url) {
		this.url = url;
	}

	/**
	 * 
	 * @return
	 * The webUrl
	 */
	public String getWebUrl() {
		return webUrl;
	}

	/**
	 * 
	 * @param webUrl
	 * The web_url
	 */
	public void setWebUrl(String webUrl) {
		this.webUrl = webUrl;
	}

	/**
	 * 
	 * @return
	 * The image
	 */
	public String getImage() {
		return image;
	}

	/**
	 * 
	 * @param image
	 * The image
	 */
	public void setImage(String image) {
		this.image = image;
	}

	/**
	 * 
	 * @return
	 * The shortDesc
	 */
	public String getShortDesc() {
		return shortDesc;
	}

	/**
	 * 
	 * @param shortDesc
	 * The short_desc
	 */
	public void setShortDesc(String shortDesc) {
		this.shortDesc = shortDesc;
	}

	/**
	 * 
	 * @return
	 * The quickBite
	 */
	public String getQuickBite() {
		return quickBite;
	}

	/**
	 * 
	 * @param quickBite
	 * The quick_bite
	 */
	public void setQuickBite(String quickBite) {
		this.quickBite = quickBite;
	}

	/**
	 * 
	 * @return
	 * The viewCount
	 */
	public String getViewCount() {
		return viewCount;
	}

	/**
	 * 
	 * @param viewCount
	 * The view_count
	 */
	public void setViewCount(String viewCount) {
		this.viewCount = viewCount;
	}

	/**
	 * 
	 * @return
	 * The voteCount
	 */
	public String getVoteCount() {
		return voteCount;
	}

	/**
	 * 
	 * @param voteCount
	 * The vote_count
	 */
	public void setVoteCount(String voteCount) {
		this.voteCount = voteCount;
	}

	/**
	 * 
	 * @return
	 * The commentCount
	 */
	public String getCommentCount() {
		return commentCount;
	}

	/**
	 * 
	 * @param commentCount
	 * The comment_count
	 */
	public void setCommentCount(String commentCount) {
		this.commentCount = commentCount;
	}

	/**
	 * 
	 * @return
	 * The name
	 */
	public String getName() {
		return name;
	}

	/**
	 * 
	 * @return
	 * The catName
	 */
	public String getCatName() {
		return catName;
	}

	/**
	 * 
	 * @param catName
	 * The cat_name
	 */
	public void setCatName(String catName) {
		this.catName = catName;
	}

	/**
	 * 
	 * @return
	 * The catUrl
	 */
	public String getCatUrl() {
		return catUrl;
	}

	/**
	 * 
	 * @param catUrl
	 * The cat_url
	 */
	public void setCatUrl(String catUrl) {
		this.catUrl = catUrl;
	}

	/**
	 * 
	 * @param fullDesc
	 * The full_desc
	 */
	public void setFullDesc(String fullDesc) {
		this.fullDesc = fullDesc;
	}

	public boolean getIsselected() {
		return isselected;
	}

	public void setIsselected(boolean isselected) {
		this.isselected = isselected;
	}

}
