/*
 * Cancel button of the disconnect dialog built after an interstitial closes; it leaves the VPN
 * running and only requests a new native ad.
 */
package com.zalbeto.android.activity;

import android.content.DialogInterface;

class CancelDisconnectListener implements DialogInterface.OnClickListener {
    final DisconnectAdListener parent;

    CancelDisconnectListener(DisconnectAdListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The activity is reached through DisconnectAdListener and then its
        // DisconnectClickListener.
        parent.parent.activity.loadNativeAd();
    }
}
