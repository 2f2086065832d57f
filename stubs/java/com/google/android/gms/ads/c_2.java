/*
 * Stand-in for the ad service's native-ad loader: each request hands a native ad with a headline
 * and no other assets to the loaded listener.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class c_2 {
    private final a_2 builder;

    c_2(a_2 builder) {
        this.builder = builder;
    }

    public void a(d_2 request) {
        builder.loadedListener.a(new com.google.android.gms.ads.formats.j("Native ad"));
    }

    public static class a_2 {
        com.google.android.gms.ads.formats.j.b_2 loadedListener;

        public a_2(Context context, String adUnitId) {
        }

        public a_2 a(com.google.android.gms.ads.formats.j.b_2 loadedListener) {
            this.loadedListener = loadedListener;
            return this;
        }

        public a_2 a(com.google.android.gms.ads.formats.c_2 options) {
            return this;
        }

        /**
         * Requests never fail here, so the failure listener is never called.
         */
        public a_2 a(AdListener adListener) {
            return this;
        }

        public c_2 a() {
            return new c_2(this);
        }
    }
}
