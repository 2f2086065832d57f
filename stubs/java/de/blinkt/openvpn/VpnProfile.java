/*
 * Stand-in for the OpenVPN core's VPN profile: its name and the remote it connects to.
 */
package de.blinkt.openvpn;

public class VpnProfile {
    /** The profile's name. */
    public String mName;
    public String remoteHost;
    public int remotePort;
}
