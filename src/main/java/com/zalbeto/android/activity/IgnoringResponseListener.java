package com.zalbeto.android.activity;

class IgnoringResponseListener implements c.c.a.i.a_2.a_3 {
    final MainActivity activity;

    IgnoringResponseListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * The string is discarded; nothing is stored or forwarded.
     */
    @Override
    public void a(String s) {
    }
}
