/*
 * Stand-in for the OpenVPN core's profile manager: keeps the profile to connect with.
 */
package de.blinkt.openvpn.core;

import android.content.Context;

public class q {
    private static q instance;
    d.a.a.b_2 profile;

    public static q b(Context context) {
        if (instance == null) {
            instance = new q();
        }
        return instance;
    }

    public void a(d.a.a.b_2 profile) {
        this.profile = profile;
    }

    /**
     * Forgets the kept profile as the one to connect with.
     */
    public static void d(Context context) {
        b(context).profile = null;
    }
}
