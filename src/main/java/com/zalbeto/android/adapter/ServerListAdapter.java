/*
 * Binds a list of Server objects to RecyclerView rows inflated from item_server, each showing a
 * flag and a country name. The flag is found at run time as a drawable named after the lower-cased
 * country code. Each view holder listens to clicks on its own row and passes the tapped position
 * to an AdapterView.OnItemClickListener that the caller supplies.
 */
package com.zalbeto.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.khandevs.euro.vpn.pro.R;
import com.zalbeto.android.model.Server;

import java.util.List;

/**
 * One row per server: its flag and country name; a tap hands the row's position to the listener.
 */
public class ServerListAdapter extends RecyclerView.Adapter<ServerListAdapter.ServerViewHolder> {
    private final Context context;
    private final List<Server> servers;
    private final AdapterView.OnItemClickListener listener;

    public ServerListAdapter(Context context, List<Server> servers, AdapterView.OnItemClickListener listener) {
        this.context = context;
        this.servers = servers;
        this.listener = listener;
    }

    @Override
    public ServerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ServerViewHolder(LayoutInflater.from(context).inflate(R.layout.item_server, parent, false));
    }

    @Override
    public void onBindViewHolder(ServerViewHolder holder, int position) {
        Server server = servers.get(position);
        // For country code "DE" this looks up a drawable named de. getIdentifier returns 0 when no
        // drawable has that name.
        holder.flag.setImageResource(context.getResources().getIdentifier(server.getCountryCode().toLowerCase(), "drawable", context.getPackageName()));
        holder.country.setText(server.getCountryName());
    }

    @Override
    public int getItemCount() {
        return servers.size();
    }

    class ServerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final ImageView flag;
        final TextView country;

        ServerViewHolder(View itemView) {
            super(itemView);
            flag = itemView.findViewById(R.id.itemFlag);
            country = itemView.findViewById(R.id.itemCountry);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The parent argument is null, so listeners may use only the position and view. The
            // position is read at tap time, so it follows any moves made since binding.
            listener.onItemClick(null, view, getAdapterPosition(), getItemId());
        }
    }
}
