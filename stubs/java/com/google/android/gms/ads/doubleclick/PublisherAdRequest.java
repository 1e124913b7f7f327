/*
 * Plain stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads.doubleclick), not the
 * vendor's code. Here: an empty ad request; no ad server exists, so nothing in it is sent anywhere.
 */
package com.google.android.gms.ads.doubleclick;

public final class PublisherAdRequest {

    private PublisherAdRequest() {
    }

    public static final class Builder {

        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public PublisherAdRequest build() {
            return new PublisherAdRequest();
        }
    }
}
