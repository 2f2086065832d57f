/*
 * Shows the about screen and, as it is created, starts loading one interstitial ad. From then on,
 * showing the ad is left to its listener.
 */
package com.zalbeto.android.activity;

import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.khandevs.euro.vpn.pro.R;

public class AboutUs extends DrawerBaseActivity {
    /**
     * Package-visible so that ScreensTest can read the ad's loaded state.
     */
    InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        // AboutUsAdListener shows the interstitial as soon as it has loaded.
        interstitialAd = new InterstitialAd(this);
        // The ad unit id comes from the same string resource that is used for the disconnect
        // interstitial.
        interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_disconnect));
        interstitialAd.setAdListener(new AboutUsAdListener(this));
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
