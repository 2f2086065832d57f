/*
 * Stand-in for the ad service's video options and their builder.
 */
package com.google.android.gms.ads;

public class n {
    public static class a_2 {
        public a_2 a(boolean startMuted) {
            return this;
        }

        public n a() {
            return new n();
        }
    }
}
