package com.norvitro.listener;

/**
 * Told when the interstitial is done: closed, or never shown.
 */
public interface InterstitialAdListener {

    void onAdFinished();
}
