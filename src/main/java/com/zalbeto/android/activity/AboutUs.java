package com.zalbeto.android.activity;

import android.os.Bundle;

import com.khandevs.euro.vpn.pro.R;

public class AboutUs extends DrawerBaseActivity {
    com.google.android.gms.ads.h_2 interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        // AboutUsAdListener shows the interstitial as soon as it has loaded.
        interstitialAd = new com.google.android.gms.ads.h_2(this);
        interstitialAd.a(getString(R.string.interstitial_ad_unit_disconnect));
        interstitialAd.a(new AboutUsAdListener(this));
        interstitialAd.a(new com.google.android.gms.ads.d_2.a_2().a());
    }
}
