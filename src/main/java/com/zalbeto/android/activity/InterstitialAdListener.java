/*
 * Interstitial listener for the main activity; a failed load is ignored, and a successful load is
 * only passed to the base class.
 */
package com.zalbeto.android.activity;

import com.google.android.gms.ads.AdListener;

class InterstitialAdListener extends AdListener {
    final MainActivity activity;

    InterstitialAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int i) {

    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();

    }
}
