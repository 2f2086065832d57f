package com.zalbeto.android.activity;

import android.util.Log;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * Notify MainActivity on native ad loaded
 */
class NativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    final MainActivity activity;

    NativeAdLoadedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        Log.i("mytag","on native ad loaded");
        // Only one native ad is held; the previous one is destroyed before the new one replaces it.
        if (activity.nativeAd != null)
            activity.nativeAd.destroy();
        activity.nativeAd = unifiedNativeAd;

    }
}
