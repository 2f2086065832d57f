/*
 * Handles a tap on a row of the server list dialog: makes that server the chosen one, shows its
 * flag and country name, then closes the dialog it was given.
 */
package com.zalbeto.android.activity;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AlertDialog;

/**
 * Select the clicked server and close the dialog
 */
class ServerItemClickListener implements AdapterView.OnItemClickListener {
    final ServerListClickListener serverListClick;
    final AlertDialog dialog;

    ServerItemClickListener(ServerListClickListener serverListClick, AlertDialog dialog) {
        this.serverListClick = serverListClick;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes activity.servers directly, the same list that ServerListClickListener
        // passed to the adapter.
        serverListClick.activity.chosenServer = serverListClick.activity.servers.get(position);
        // The flag drawable is looked up by name as the lower-cased country code, so code "DE"
        // resolves the drawable named de; getIdentifier returns 0 when no drawable has that name.
        serverListClick.activity.flagImage.setImageResource(serverListClick.activity.getResources().getIdentifier(serverListClick.activity.chosenServer.getCountryCode().toLowerCase(), "drawable", serverListClick.activity.getPackageName()));
        serverListClick.activity.countryText.setText(serverListClick.activity.chosenServer.getCountryName());
        dialog.dismiss();

    }
}
