/*
 * Callback for the server-list network request: an error becomes a code-0 handler message carrying
 * the network_error text, and a successful body is logged and passed to parseServers.
 */
package com.zalbeto.android.activity;

import android.os.Message;
import android.util.Log;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;

import com.khandevs.euro.vpn.pro.R;

/**
 * Parses server response from API
 */
class ServerResponseListener implements StringRequestListener {
    final MainActivity activity;

    ServerResponseListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(ANError error) {
        // Sent through the handler so that ServerLoadHandler updates the views, not this callback.
        Message message = new Message();
        message.arg1 = 0;
        message.arg2 = R.string.network_error;
        activity.handler.sendMessage(message);
    }

    @Override
    public void onResponse(String response) {
        Log.i("mytag", "response: " + response);
        activity.parseServers(response);
    }
}
