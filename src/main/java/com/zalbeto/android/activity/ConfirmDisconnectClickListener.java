/*
 * Disconnect button of the dialog shown directly from the connect button: stops the VPN first,
 * then requests a new native ad through the activity.
 */
package com.zalbeto.android.activity;

import android.content.DialogInterface;

class ConfirmDisconnectClickListener implements DialogInterface.OnClickListener {
    final DisconnectClickListener parent;

    ConfirmDisconnectClickListener(DisconnectClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        parent.activity.stopVpn();
        parent.activity.loadNativeAd();
    }
}
