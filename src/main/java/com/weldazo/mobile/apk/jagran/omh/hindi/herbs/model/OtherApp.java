package com.weldazo.mobile.apk.jagran.omh.hindi.herbs.model;

import java.io.Serializable;

/**
 * One app of the "other apps" list, as OtherAppBean keeps them. Nothing reads its values yet:
 * the list screen takes its rows from Other_AppActivity's arrays.
 */
public class OtherApp implements Serializable {

	private static final long serialVersionUID = 1L;
}
