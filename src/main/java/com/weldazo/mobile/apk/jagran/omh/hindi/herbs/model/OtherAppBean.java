/*
 * Serializable holder for a list of OtherApp entries. The list starts empty rather than null.
 */
package com.weldazo.mobile.apk.jagran.omh.hindi.herbs.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OtherAppBean implements Serializable
{

	/**
	 * A fixed serialVersionUID keeps serialized instances readable after compatible changes to the
	 * class.
	 */
	private static final long	serialVersionUID	= -40538895168761693L;
	private List<OtherApp> otherApps=new ArrayList<>();

	public List<OtherApp> getOtherApps() {
		return otherApps;
	}

	public void setOtherApps(List<OtherApp> otherApps) {
		this.otherApps = otherApps;
	}
}
