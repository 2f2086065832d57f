/*
 * Disconnect button of the dialog built after an interstitial closes: stops the VPN through the
 * activity, then requests a new native ad.
 */
package com.zalbeto.android.activity;

import android.content.DialogInterface;

class ConfirmDisconnectListener implements DialogInterface.OnClickListener {
    final DisconnectAdListener parent;

    ConfirmDisconnectListener(DisconnectAdListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        parent.parent.activity.stopVpn();
        parent.parent.activity.loadNativeAd();
    }
}
