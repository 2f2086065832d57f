/*
 * Stand-in for the OpenVPN core's VPN service (a device: no tunnel, no native code). Started, it
 * goes through the connection stages off the main thread and opens a plain TCP connection to the
 * profile's remote; each status change is broadcast as "de.blinkt.openvpn.VPN_STATUS".
 */
package de.blinkt.openvpn.core;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import de.blinkt.openvpn.VpnProfile;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Reports the connection stages from a background thread and holds one TCP socket to the profile's
 * remote, with a 3-second timeout; the socket carries no VPN traffic, unlike the OpenVPN core's
 * service.
 */
public class OpenVPNService extends Service {
    private final IBinder binder = new LocalBinder();
    private volatile Socket connection;
    private volatile boolean stopped;

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        final VpnProfile profile = ProfileManager.getInstance(this).profile;
        if (profile == null) {
            stopSelf();
            return START_NOT_STICKY;
        }
        stopped = false;
        new Thread(new Runnable() {
            @Override
            public void run() {
                connect(profile);
            }
        }).start();
        return START_NOT_STICKY;
    }

    private void connect(VpnProfile profile) {
        VpnStatus.ConnectionStatus connecting = VpnStatus.ConnectionStatus.LEVEL_CONNECTING_NO_SERVER_REPLY_YET;
        status("VPN_GENERATE_CONFIG", "Building configuration", connecting);
        status("RESOLVE", "Resolving host names", connecting);
        status("TCP_CONNECT", "Connecting", connecting);
        Socket socket = new Socket();
        try {
            socket.connect(new InetSocketAddress(profile.remoteHost, profile.remotePort), 3000);
            connection = socket;
            status("CONNECTED", "Connected: SUCCESS," + profile.remoteHost, VpnStatus.ConnectionStatus.LEVEL_CONNECTED);
        } catch (IOException e) {
            // A failed connect reports CONNECTRETRY and then ends; this stub makes no further
            // attempt, unlike OpenVPN, which keeps retrying.
            status("CONNECTRETRY", "Waiting 2 seconds between connection attempts", connecting);
        }
    }

    private synchronized void status(String state, String message, VpnStatus.ConnectionStatus level) {
        if (stopped) {
            return;
        }
        VpnStatus.updateStateString(state, message, 0, level);
        sendBroadcast(new Intent("de.blinkt.openvpn.VPN_STATUS").putExtra("status", level.name()).putExtra("detailstatus", state));
    }

    /**
     * The management of the running connection: this service itself.
     */
    public OpenVPNService getManagement() {
        return this;
    }

    /**
     * Stops the connection.
     */
    public synchronized boolean stopVPN(boolean replaceConnection) {
        status("NOPROCESS", "Not running", VpnStatus.ConnectionStatus.LEVEL_NOTCONNECTED);
        stopped = true;
        try {
            if (connection != null) {
                connection.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        connection = null;
        stopSelf();
        return true;
    }

    public class LocalBinder extends Binder {
        public OpenVPNService getService() {
            return OpenVPNService.this;
        }
    }
}
