/*
 * Opens a dialog listing the activity's servers in a vertical RecyclerView. Each row tap goes to a
 * ServerItemClickListener, which holds this listener and the dialog so it can update the activity
 * and then dismiss the dialog.
 */
package com.zalbeto.android.activity;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbeto.android.adapter.ServerListAdapter;
import com.khandevs.euro.vpn.pro.R;

/**
 * Shows the server list dialog
 */
class ServerListClickListener implements View.OnClickListener {
    final MainActivity activity;

    ServerListClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        View dialogView = View.inflate(activity, R.layout.dialog_serverlist_layout, null);
        AlertDialog.Builder aBuilder = new AlertDialog.Builder(activity);
        aBuilder.setTitle("Choose Server to Connect");
        aBuilder.setView(dialogView);
        // create() is called before show() so the dialog object exists to pass to
        // ServerItemClickListener, which dismisses it after a choice.
        final AlertDialog dialog = aBuilder.create();
        RecyclerView recyclerView = dialogView.findViewById(R.id.homeCountryList);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        final ServerListAdapter adapter = new ServerListAdapter(activity, activity.servers, new ServerItemClickListener(this, dialog));
        recyclerView.setAdapter(adapter);
        dialog.show();
    }
}
