/*
 * Plain stand-in for Google Analytics (com.google.android.gms.analytics), not the vendor's code.
 * Here: logs each hit it is sent, with the screen name set at the time.
 */
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public final class Tracker {

    private static final String TAG = "Tracker";

    private final String trackingId;
    private String screenName;

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void send(Map<String, String> params) {
        Log.d(TAG, trackingId + " " + screenName + " " + params);
    }
}
