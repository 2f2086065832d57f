/*
 * Keeps the server list in table servers of database servers.db, version 1. Callers empty it with
 * clear, add each JSON server with addServer under an integer type, and read the list back with
 * getServers. Ordering by the autoincrement id returns rows in the order they were inserted.
 */
package com.zalbeto.android.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zalbeto.android.model.Server;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the downloaded server list in an SQLite table.
 */
public class ServerDatabase extends SQLiteOpenHelper {
    private static final String TABLE = "servers";

    public ServerDatabase(Context context) {
        super(context, "servers.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT makes ids grow with each insert, so ordering by id gives insertion order.
        db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, "
                + "country_code TEXT, country_name TEXT, config TEXT, type INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops every stored server and recreates the empty table.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }

    /**
     * Empties the table.
     */
    public void clear() {
        // A null where clause deletes every row. The AUTOINCREMENT counter is not reset, so new
        // ids continue after the old ones.
        getWritableDatabase().delete(TABLE, null, null);
    }

    /**
     * Stores one server of the JSON list with the given type.
     */
    public void addServer(JSONObject server, int type) throws JSONException {
        ContentValues values = new ContentValues();
        // getString throws JSONException for a missing key before insert is reached, so a server
        // lacking any of the four keys is never stored.
        values.put("name", server.getString("name"));
        values.put("country_code", server.getString("country_code"));
        values.put("country_name", server.getString("country_name"));
        values.put("config", server.getString("config"));
        values.put("type", type);
        getWritableDatabase().insert(TABLE, null, values);
    }

    /**
     * All stored servers, in the order they were stored.
     */
    public List<Server> getServers() {
        List<Server> servers = new ArrayList<>();
        // try-with-resources closes the cursor even if reading a row throws.
        try (Cursor cursor = getReadableDatabase().query(TABLE,
                new String[]{"name", "country_code", "country_name", "config"}, null, null, null, null, "id")) {
            while (cursor.moveToNext()) {
                // Indexes 0 to 3 follow the projection array above, which must match the order of
                // the Server constructor's parameters.
                servers.add(new Server(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3)));
            }
        }
        return servers;
    }
}
