/*
 * Stand-in for the ad service's interstitial: loaded once requested; shown, it closes at once and
 * is no longer loaded.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class h_2 {
    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;

    public h_2(Context context) {
    }

    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void a(AdListener adListener) {
        this.adListener = adListener;
    }

    public void a(d_2 request) {
        loaded = true;
        if (adListener != null) {
            adListener.d();
        }
    }

    /**
     * Whether an ad has loaded and is waiting to be shown.
     */
    public boolean b() {
        return loaded;
    }

    public void c() {
        if (!loaded) {
            return;
        }
        loaded = false;
        if (adListener != null) {
            adListener.a();
        }
    }
}
