package com.weldazo.mobile.apk.jagran.omh.hindi.herbs.model;

import java.io.Serializable;

/**
 * One app of the "other apps" list: the values Other_AppAdapter shows for a row (name, subtitle,
 * icon) and the store page Other_AppActivity opens for it.
 */
public class OtherApp implements Serializable {

	private static final long serialVersionUID = 1L;

	private String name;
	private String subTitle;
	/**
	 * A drawable resource id.
	 */
	private int icon;
	private String url;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getSubTitle() {
		return subTitle;
	}

	public void setSubTitle(String subTitle) {
		this.subTitle = subTitle;
	}

	public int getIcon() {
		return icon;
	}

	public void setIcon(int icon) {
		this.icon = icon;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

}
