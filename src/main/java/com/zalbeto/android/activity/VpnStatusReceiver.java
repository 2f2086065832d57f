/*
 * Broadcast receiver that passes each received intent unchanged to the activity's
 * handleStatusIntent, which does all the interpretation.
 */
package com.zalbeto.android.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Forwards received broadcasts to MainActivity
 */
class VpnStatusReceiver extends BroadcastReceiver {
    final MainActivity activity;

    VpnStatusReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.handleStatusIntent(intent);
    }
}
