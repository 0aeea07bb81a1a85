package com.norvitro.helper;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.norvitro.listener.InterstitialAdListener;

/**
 * Loads the banner and the interstitial. showAd shows a loaded interstitial when enabled, and the
 * listener hears onAdFinished when it closes, or at once when none is shown.
 */
public class AdManager {

    private final InterstitialAd interstitialAd;
    private InterstitialAdListener listener;
    private boolean enabled;

    public AdManager(Activity activity, AdView adView) {
        adView.loadAd();
        interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                listener.onAdFinished();
            }
        });
    }

    public void setInterstitialId(String interstitialId) {
        interstitialAd.setAdUnitId(interstitialId);
        interstitialAd.loadAd();
    }

    public void setListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void showAd() {
        if (enabled && interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            listener.onAdFinished();
        }
    }
}
