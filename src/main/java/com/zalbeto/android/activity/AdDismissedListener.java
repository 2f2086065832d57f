package com.zalbeto.android.activity;

import com.google.android.gms.ads.AdListener;

class AdDismissedListener extends AdListener {
    final MainActivity activity;

    AdDismissedListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Each call of onAdClosed() requests another interstitial from the activity.
     */
    @Override
    public void onAdClosed() {
        super.onAdClosed();
        activity.loadInterstitialAd();
    }
}
