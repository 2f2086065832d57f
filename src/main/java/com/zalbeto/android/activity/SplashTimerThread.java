package com.zalbeto.android.activity;

/**
 * Ends the splash screen a moment after the main screen was started, so Back does not return to it.
 */
class SplashTimerThread extends Thread {
    final SplashScreen splash;

    SplashTimerThread(SplashScreen splash) {
        this.splash = splash;
    }

    @Override
    public void run() {
        try {
            sleep(1000L);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // Reached even when the sleep is interrupted, so the splash always ends, only sooner.
        splash.finish();
    }
}
