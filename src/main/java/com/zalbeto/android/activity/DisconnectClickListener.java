/*
 * Handles taps on the connect button: when the VPN is not running it calls prepareVpn, and when it
 * is running it either stops it at once or asks for confirmation. The confirmation comes through
 * DisconnectAdListener when an interstitial is ready; otherwise the same dialog is built here,
 * with its buttons wired to ConfirmDisconnectClickListener and CancelListener.
 */
package com.zalbeto.android.activity;

import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.khandevs.euro.vpn.pro.R;

/**
 * Connect/disconnect button handler
 */
class DisconnectClickListener implements View.OnClickListener {
    final MainActivity activity;

    DisconnectClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Log.i("mytag", "checkstatus true");

        if (activity.isVpnRunning()) {
            // With connecting false the VPN is stopped without asking; ConnectedStateRunnable is
            // what sets the flag to true.
            if (!activity.connecting)
                activity.stopVpn();
            else {
                // A true result means the interstitial is being shown and
                // DisconnectAdListener.onAdClosed will build the dialog, so returning here keeps
                // it from appearing twice.
                boolean isReady = activity.showInterstitial(new DisconnectAdListener(this));
                if (isReady)
                    return;

                AlertDialog.Builder aBuilder = new AlertDialog.Builder(activity);
                aBuilder.setCancelable(false);

                if (activity.nativeAd != null) {
                    View dialogView = View.inflate(activity, R.layout.dialog_medium_banner_layout, null);
                    activity.loadNativeAdInto(dialogView);
                    aBuilder.setTitle("Do you want to disconnect?");
                    aBuilder.setView(dialogView);
                } else {
                    aBuilder.setMessage("Do you want to disconnect?");
                }
                aBuilder.setPositiveButton("Disconnect", new ConfirmDisconnectClickListener(this))
                        .setNegativeButton("Cancel", new CancelListener(this))
                        .show();
                // Same steps as in DisconnectAdListener: the dialog is shown first, then an
                // interstitial is requested for the next tap.
                activity.loadInterstitialAd();
            }
        } else {
            Log.i("mytag", "checkstatus false");
            activity.prepareVpn();
        }
    }
}
