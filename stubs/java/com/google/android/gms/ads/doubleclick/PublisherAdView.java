/*
 * Plain stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads.doubleclick), not the
 * vendor's code. Here: an empty FrameLayout, usable in code and in XML layouts; no ad server
 * exists, so loadAd only logs and the banner stays empty.
 */
package com.google.android.gms.ads.doubleclick;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdSize;

public class PublisherAdView extends FrameLayout {

    private static final String TAG = "PublisherAdView";

    private String adUnitId;

    public PublisherAdView(Context context) {
        super(context);
    }

    public PublisherAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSizes(AdSize... adSizes) {
    }

    public void loadAd(PublisherAdRequest request) {
        Log.d(TAG, "no ad server, banner stays empty: " + adUnitId);
    }
}
