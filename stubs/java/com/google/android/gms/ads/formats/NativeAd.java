/*
 * Stand-in for the ad service's native ad: the image type of its assets.
 */
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

public class NativeAd {
    public interface Image {
        Drawable getDrawable();
    }
}
