/*
 * Switches the main screen to its connected look by hiding the connecting spinner and showing the
 * disconnect icon on the connect button.
 */
package com.zalbeto.android.activity;

import android.view.View;

import com.khandevs.euro.vpn.pro.R;

/**
 * Go to connected state
 */
class ConnectedStateRunnable implements Runnable {
    final MainActivity activity;

    ConnectedStateRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // DisconnectClickListener reads this flag: while it is true, a tap on a running VPN asks
        // for confirmation instead of stopping at once.
        activity.connecting = true;
        activity.connectingProgress.setVisibility(View.GONE);
        activity.connectButton.setImageResource(R.drawable.ic_btn_disconnect);
    }
}
