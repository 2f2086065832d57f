/*
 * When run, turns the given button visible. It touches a view, so it must run on the UI thread;
 * LaunchTest expects it to have run three seconds after the splash starts.
 */
package com.zalbeto.android.activity;

import android.view.View;
import android.widget.Button;

/**
 * Shows the splash screen's start button.
 */
class ShowButtonRunnable implements Runnable {
    final SplashScreen splash;
    final Button button;

    ShowButtonRunnable(SplashScreen splash, Button button) {
        this.splash = splash;
        this.button = button;
    }

    @Override
    public void run() {
        button.setVisibility(View.VISIBLE);
    }
}
