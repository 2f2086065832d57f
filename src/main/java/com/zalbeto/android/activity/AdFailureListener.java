/*
 * Ad listener for the main activity; a failed ad load is passed to the base class and otherwise
 * ignored.
 */
package com.zalbeto.android.activity;

import com.google.android.gms.ads.AdListener;

class AdFailureListener extends AdListener {
    final MainActivity activity;

    AdFailureListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int i) {
        super.onAdFailedToLoad(i);

    }


}
