/*
 * Runnable that calls the activity's startVpn each time it runs.
 */
package com.zalbeto.android.activity;

/**
 * Starts the VPN connection
 */
class ConnectRunnable implements Runnable {
    final MainActivity activity;

    ConnectRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.startVpn();
    }

}
