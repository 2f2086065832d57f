/*
 * Stand-in for the OpenVPN core's VPN profile: its name and the remote it connects to.
 */
package d.a.a;

public class b_2 {
    /** The profile's name. */
    public String g;
    public String remoteHost;
    public int remotePort;
}
