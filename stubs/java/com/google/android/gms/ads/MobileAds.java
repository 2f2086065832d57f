/*
 * Stand-in for the ad service (no network, nothing paid): every request is filled at once.
 * Initialisation has nothing to do.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context, String appId) {
    }
}
