/*
 * Holds the title, type, collapse key and data text of a push notification. Every setter returns
 * this, so values can be chained.
 */
package com.weldazo.mobile.apk.jagran.omh.hindi.herbs.model;

public class PushNotification_Model
{
	String strTitle;
	String strType;
	String strCollapse_Key;
	String strData;//this key having String data

	public String getStrTitle() {
		return strTitle;
	}

	/**
	 * Returning this allows calls such as new
	 * PushNotification_Model().setStrTitle(t).setStrType(k) in one expression.
	 */
	public PushNotification_Model setStrTitle(String strTitle) {
		this.strTitle = strTitle;
		return this;
	}

	public String getStrType() {
		return strType;
	}

	public PushNotification_Model setStrType(String strType) {
		this.strType = strType;
		return this;
	}

	public String getStrCollapse_Key() {
		return strCollapse_Key;
	}

	public PushNotification_Model setStrCollapse_Key(String strCollapse_Key) {
		this.strCollapse_Key = strCollapse_Key;
		return this;
	}

	public String getStrData() {
		return strData;
	}

	public PushNotification_Model setStrData(String strData) {
		this.strData = strData;
		return this;
	}
}
