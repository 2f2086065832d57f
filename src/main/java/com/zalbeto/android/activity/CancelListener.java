/*
 * Cancel button of the disconnect dialog shown directly when no interstitial was ready; the VPN
 * keeps running and a new native ad is requested.
 */
package com.zalbeto.android.activity;

import android.content.DialogInterface;

class CancelListener implements DialogInterface.OnClickListener {
    final DisconnectClickListener parent;

    CancelListener(DisconnectClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        parent.activity.loadNativeAd();
    }
}
