/*
 * Stand-in for the OpenVPN core's profile manager: keeps the profile to connect with.
 */
package de.blinkt.openvpn.core;

import android.content.Context;

import de.blinkt.openvpn.VpnProfile;

public class ProfileManager {
    private static ProfileManager instance;
    VpnProfile profile;

    public static ProfileManager getInstance(Context context) {
        if (instance == null) {
            instance = new ProfileManager();
        }
        return instance;
    }

    /**
     * Replaces the one kept profile; the core keeps several.
     */
    public void addProfile(VpnProfile profile) {
        this.profile = profile;
    }

    /**
     * Forgets the kept profile as the one to connect with; the name is spelled as in the library.
     */
    public static void setConntectedVpnProfileDisconnected(Context context) {
        getInstance(context).profile = null;
    }
}
