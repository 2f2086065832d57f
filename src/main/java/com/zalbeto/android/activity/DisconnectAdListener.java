/*
 * Once the interstitial shown for a disconnect tap is closed, builds the disconnect confirmation
 * dialog, embedding the held native ad when there is one and using a plain message otherwise. Its
 * buttons go to ConfirmDisconnectListener or CancelDisconnectListener, and another interstitial is
 * requested right after the dialog is shown.
 */
package com.zalbeto.android.activity;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.AdListener;
import com.khandevs.euro.vpn.pro.R;

/**
 * Shows the disconnect confirmation dialog
 */
class DisconnectAdListener extends AdListener {
    final DisconnectClickListener parent;

    DisconnectAdListener(DisconnectClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        AlertDialog.Builder aBuilder = new AlertDialog.Builder(parent.activity);
        // Not cancelable, so the dialog closes only through one of the two buttons, and each of
        // them requests a new native ad.
        aBuilder.setCancelable(false);

        if (parent.activity.nativeAd != null) {
            View dialogView = View.inflate(parent.activity, R.layout.dialog_medium_banner_layout, null);
            parent.activity.loadNativeAdInto(dialogView);
            aBuilder.setTitle("Do you want to disconnect?");
            aBuilder.setView(dialogView);
        } else {
            aBuilder.setMessage("Do you want to disconnect?");
        }
        aBuilder.setPositiveButton("Disconnect", new ConfirmDisconnectListener(this))
                .setNegativeButton("Cancel", new CancelDisconnectListener(this))
                .show();
        // The closed interstitial is spent, so a new one is requested for later showInterstitial
        // calls.
        parent.activity.loadInterstitialAd();
    }
}
