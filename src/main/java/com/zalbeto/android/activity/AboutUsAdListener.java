/*
 * Interstitial ad listener for the AboutUs screen that shows the ad as soon as it finishes
 * loading.
 */
package com.zalbeto.android.activity;

import com.google.android.gms.ads.AdListener;

class AboutUsAdListener extends AdListener {
    final AboutUs aboutUs;

    AboutUsAdListener(AboutUs aboutUs) {
        this.aboutUs = aboutUs;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        this.aboutUs.interstitialAd.show();
    }
}
