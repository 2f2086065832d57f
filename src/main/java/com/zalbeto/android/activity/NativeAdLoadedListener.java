package com.zalbeto.android.activity;

import android.util.Log;

/**
 * Notify MainActivity on native ad loaded
 */
class NativeAdLoadedListener implements com.google.android.gms.ads.formats.j.b_2 {
    final MainActivity activity;

    NativeAdLoadedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(com.google.android.gms.ads.formats.j unifiedNativeAd) {
        Log.i("mytag","on native ad loaded");
        // Only one native ad is held; the previous one gets a() before the new one replaces it.
        if (activity.nativeAd != null)
            activity.nativeAd.a();
        activity.nativeAd = unifiedNativeAd;

    }
}
