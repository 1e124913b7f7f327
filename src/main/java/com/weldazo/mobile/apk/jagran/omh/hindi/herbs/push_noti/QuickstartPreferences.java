/*
 * String keys naming a token-sent flag and a registration-complete event.
 */
package com.weldazo.mobile.apk.jagran.omh.hindi.herbs.push_noti;

public class QuickstartPreferences {

    public static final String SENT_TOKEN_TO_SERVER = "sentTokenToServer";
    public static final String REGISTRATION_COMPLETE = "registrationComplete";
}
