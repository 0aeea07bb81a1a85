package com.google.android.gms.ads;

/**
 * Ad stand-in: the callbacks of an interstitial.
 */
public abstract class AdListener {

    public void onAdClosed() {
    }
}
