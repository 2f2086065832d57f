/*
 * Stand-in for the ad service's native-ad options and their builder.
 */
package com.google.android.gms.ads.formats;

public class c_2 {
    public static class a_2 {
        public a_2 a(com.google.android.gms.ads.n videoOptions) {
            return this;
        }

        public c_2 a() {
            return new c_2();
        }
    }
}
