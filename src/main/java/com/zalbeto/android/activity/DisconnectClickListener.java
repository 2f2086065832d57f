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
            // Without the connecting flag the VPN is stopped at once, with no confirmation dialog.
            if (!activity.connecting)
                activity.stopVpn();
            else {
                // When the ad is shown, DisconnectAdListener builds the dialog, so returning here
                // avoids a second dialog.
                boolean isReady = activity.showDisconnectAd(new DisconnectAdListener(this));
                if (isReady)
                    return;

                AlertDialog.Builder aBuilder = new AlertDialog.Builder(activity);
                aBuilder.a(false);

                if (activity.nativeAd != null) {
                    View dialog_view = View.inflate(activity, R.layout.dialog_medium_banner_layout, null);
                    activity.loadNativeAdInto(dialog_view);
                    aBuilder.b("Do you want to disconnect?");
                    aBuilder.b(dialog_view);
                } else {
                    aBuilder.a("Do you want to disconnect?");
                }
                aBuilder.b("Disconnect", new ConfirmDisconnectClickListener(this))
                        .a("Cancel", new CancelListener(this))
                        .c();
                activity.loadInterstitialAd();
            }
        } else {
            Log.i("mytag", "checkstatus false");
            activity.prepareVpn();
        }
    }
}
