package com.zalbeto.android.activity;

class AboutUsAdListener extends com.google.android.gms.ads.AdListener {
    final AboutUs aboutUs;

    AboutUsAdListener(AboutUs aboutUs) {
        this.aboutUs = aboutUs;
    }

    @Override
    public void d() {
        super.d();
        this.aboutUs.interstitialAd.c();
    }
}
