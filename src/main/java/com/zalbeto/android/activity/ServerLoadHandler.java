/*
 * Applies server-loading progress to the main screen, choosing the action from message.arg1. Code
 * 0 shows an error string, 1 shows the downloading text, 2 does nothing, 3 posts a code-4 message,
 * and 4 reads the servers from the database, reveals the connect controls and picks a random
 * server.
 */
package com.zalbeto.android.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.khandevs.euro.vpn.pro.R;

import java.util.Random;

/**
 * Server load handler
 */
class ServerLoadHandler implements Handler.Callback {
    final MainActivity activity;

    ServerLoadHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message inputMessage) {
        switch (inputMessage.arg1) {
            case 0:
                // arg2 carries a string resource id, such as network_error sent by
                // ServerResponseListener.onError.
                activity.commentsView.setText(inputMessage.arg2);
                activity.progressBar.setVisibility(View.GONE);
                break;
            case 1:
                activity.commentsView.setText(R.string.downloading_csv_text);
                break;
            case 2:
                break;
            case 3: {
                // Posted as a new message instead of handled inline, so the database read runs in
                // a later pass of the same handler.
                Message message = new Message();
                message.arg1 = 4;
                activity.handler.sendMessageDelayed(message, 0);
            }
            break;
            case 4:
                // Reads the static repository that DrawerBaseActivity.setContentView created.
                activity.servers = MainActivity.serverRepository.getServers();
                activity.commentsView.setVisibility(View.GONE);
                activity.progressBar.setVisibility(View.GONE);
                activity.connectButton.setVisibility(View.VISIBLE);
                activity.shareCard.setVisibility(View.VISIBLE);
                activity.statusText.setVisibility(View.VISIBLE);
                activity.loadBannerAd();
                // With an empty list no server is picked, and chosenServer keeps whatever value it
                // had before.
                if (activity.servers.size() > 0) {
                    // nextInt(n) returns 0 to n-1, so with 5 servers the index is 0 to 4.
                    int serverIndex = new Random().nextInt(activity.servers.size());
                    activity.chosenServer = activity.servers.get(serverIndex);
                    activity.flagImage.setImageResource(activity.getResources().getIdentifier(activity.chosenServer.getCountryCode().toLowerCase(), "drawable", activity.getPackageName()));
                    activity.countryText.setText(activity.chosenServer.getCountryName());
                }
                break;
        }
        // Returning true marks every message as handled, including codes that no case matches.
        return true;
    }
}
