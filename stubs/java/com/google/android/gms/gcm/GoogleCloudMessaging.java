/*
 * Plain stand-in for Google Cloud Messaging (com.google.android.gms.gcm), not the vendor's code.
 * Here: only the scope name that InstanceID.getToken is asked for.
 */
package com.google.android.gms.gcm;

public class GoogleCloudMessaging {

    public static final String INSTANCE_ID_SCOPE = "GCM";

    private GoogleCloudMessaging() {
    }
}
