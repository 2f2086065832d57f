/*
 * Runnable that reloads the server list through the activity's loadServers each time it runs.
 */
package com.zalbeto.android.activity;

/**
 * Refresh server list
 */
class RefreshRunnable implements Runnable {
    final MainActivity activity;

    RefreshRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadServers();
    }
}
