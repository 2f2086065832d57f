package com.zalbeto.android.activity;

import android.view.View;

/**
 * The splash screen's start button opens the main screen.
 */
class StartButtonClickListener implements View.OnClickListener {
    final SplashScreen splash;

    /**
     * Keeps the splash screen whose openMainActivity every tap calls.
     */
    StartButtonClickListener(SplashScreen splash) {
        this.splash = splash;
    }

    @Override
    public void onClick(View view) {
        splash.openMainActivity();
    }
}
