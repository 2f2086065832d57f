/*
 * Stand-in for the OpenVPN core's VPN status: the last state, message and level.
 */
package de.blinkt.openvpn.core;

import android.content.Context;
import android.util.Log;

public class VpnStatus {
    private static String state = "NOPROCESS";
    private static String message = "";
    private static int resId;
    private static ConnectionStatus level = ConnectionStatus.LEVEL_NOTCONNECTED;

    /**
     * Only stores the state; the core's VpnStatus also tells its state listeners.
     */
    public static synchronized void updateStateString(String state, String message, int resId, ConnectionStatus level) {
        VpnStatus.state = state;
        VpnStatus.message = message;
        VpnStatus.resId = resId;
        VpnStatus.level = level;
    }

    /**
     * Logs an error.
     */
    public static void logError(int resId) {
        Log.e("OpenVPN", "error " + resId);
    }

    /**
     * Whether a VPN is active: any level but LEVEL_NOTCONNECTED.
     */
    public static synchronized boolean isVPNActive() {
        return level != ConnectionStatus.LEVEL_NOTCONNECTED;
    }

    /**
     * The last status message: the resId's text when one was given, then ": " and the message
     * when that is not empty.
     */
    public static synchronized String getLastCleanLogMessage(Context context) {
        if (resId == 0) {
            return message;
        }
        String text = context.getString(resId);
        return message.isEmpty() ? text : text + ": " + message;
    }

    public enum ConnectionStatus {
        LEVEL_CONNECTED,
        LEVEL_CONNECTING_NO_SERVER_REPLY_YET,
        LEVEL_WAITING_FOR_USER_INPUT,
        LEVEL_NOTCONNECTED
    }
}
