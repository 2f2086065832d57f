/*
 * Stand-in for the OpenVPN core's VPN status: the last state, message and level.
 */
package de.blinkt.openvpn.core;

import android.content.Context;
import android.util.Log;

public class u {
    private static String state = "NOPROCESS";
    private static String message = "";
    private static int resId;
    private static b_2 level = b_2.LEVEL_NOTCONNECTED;

    public static synchronized void a(String state, String message, int resId, b_2 level) {
        u.state = state;
        u.message = message;
        u.resId = resId;
        u.level = level;
    }

    /**
     * Logs an error.
     */
    public static void a(int resId) {
        Log.e("OpenVPN", "error " + resId);
    }

    /**
     * Whether a VPN is active: any level but LEVEL_NOTCONNECTED.
     */
    public static synchronized boolean c() {
        return level != b_2.LEVEL_NOTCONNECTED;
    }

    /**
     * The last status message: the resId's text when one was given, then ": " and the message
     * when that is not empty.
     */
    public static synchronized String a(Context context) {
        if (resId == 0) {
            return message;
        }
        String text = context.getString(resId);
        return message.isEmpty() ? text : text + ": " + message;
    }

    public enum b_2 {
        LEVEL_CONNECTED,
        LEVEL_CONNECTING_NO_SERVER_REPLY_YET,
        LEVEL_WAITING_FOR_USER_INPUT,
        LEVEL_NOTCONNECTED
    }
}
