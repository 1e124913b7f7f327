/*
 * Plain stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), not the vendor's code.
 * Here: the callbacks an ad reports to; the stand-in ads only ever call onAdFailedToLoad.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
