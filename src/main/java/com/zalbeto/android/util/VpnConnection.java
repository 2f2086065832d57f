package com.zalbeto.android.util;

/**
 * Connection helper that the screens tell of their pauses.
 */
public class VpnConnection {
    /**
     * Static, so one flag serves every screen that reports a pause.
     */
    private static boolean paused;

    public static void onActivityPaused() {
        paused = true;
    }
}
