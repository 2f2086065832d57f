package com.zalbeto.android.activity;

import com.google.android.gms.ads.AdListener;

/**
 * Ad listener that requests a new interstitial ad
 */
class MainAdListener extends AdListener {
    final MainActivity activity;

    MainAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();

        activity.loadInterstitialAd();
    }

    /**
     * Only defers to the base class; the interstitial is requested in onAdClosed() alone.
     */
    @Override
    public void onAdLoaded() {
        super.onAdLoaded();

    }
}
