/*
 * Service connection that stores the bound OpenVPNService in the static MainActivity.vpnService
 * while the binding holds, and sets it back to null when the connection drops.
 */
package com.zalbeto.android.activity;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import de.blinkt.openvpn.core.OpenVPNService;

/**
 * Get VPN service
 */
class VpnServiceConnection implements ServiceConnection {
    final MainActivity activity;

    VpnServiceConnection(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName className, IBinder service) {
        // Bound to OpenVPNService: cast the IBinder and get the service instance
        MainActivity.vpnService = ((OpenVPNService.LocalBinder) service).getService();
    }

    @Override
    public void onServiceDisconnected(ComponentName className) {
        // After a disconnection, code that uses vpnService has to handle null.
        MainActivity.vpnService = null;
    }

}
