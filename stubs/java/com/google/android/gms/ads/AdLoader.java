/*
 * Stand-in for the ad service's native-ad loader: each request hands a native ad with a headline
 * and no other assets to the loaded listener.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class AdLoader {
    private final Builder builder;

    AdLoader(Builder builder) {
        this.builder = builder;
    }

    /**
     * Hands the ad over before returning; the ad service's loader answers later.
     */
    public void loadAd(AdRequest request) {
        builder.loadedListener.onUnifiedNativeAdLoaded(new UnifiedNativeAd("Native ad"));
    }

    public static class Builder {
        UnifiedNativeAd.OnUnifiedNativeAdLoadedListener loadedListener;

        public Builder(Context context, String adUnitId) {
        }

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener loadedListener) {
            this.loadedListener = loadedListener;
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        /**
         * Requests never fail here, so the failure listener is never called.
         */
        public Builder withAdListener(AdListener adListener) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
