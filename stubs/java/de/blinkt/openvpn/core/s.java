/*
 * Stand-in for the OpenVPN core's launch helper: starts OpenVPNService for a profile.
 */
package de.blinkt.openvpn.core;

import android.content.Context;
import android.content.Intent;

public class s {
    public static void a(d.a.a.b_2 profile, Context context) {
        q.b(context).a(profile);
        context.startService(new Intent(context, OpenVPNService.class));
    }
}
