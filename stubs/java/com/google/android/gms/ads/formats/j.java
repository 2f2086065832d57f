/*
 * Stand-in for the ad service's native ad: a headline and no other assets.
 */
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

public class j {
    private final String headline;

    public j(String headline) {
        this.headline = headline;
    }

    public String e() {
        return headline;
    }

    public String c() {
        return null;
    }

    public String d() {
        return null;
    }

    public a_2 f() {
        return null;
    }

    /**
     * Destroys the ad; this one holds nothing to release.
     */
    public void a() {
    }

    public interface a_2 {
        Drawable a();
    }

    public interface b_2 {
        void a(j nativeAd);
    }
}
