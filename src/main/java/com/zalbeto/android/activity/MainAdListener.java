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
    public void a() {
        super.a();

        activity.loadInterstitialAd();
    }

    /**
     * Only defers to the base class; the interstitial is requested in a() alone.
     */
    @Override
    public void d() {
        super.d();

    }
}
