package com.zalbeto.android.activity;

import com.codemybrainsout.ratingdialog.RatingDialog;

class IgnoringResponseListener implements RatingDialog.Builder.RatingDialogFormListener {
    final MainActivity activity;

    IgnoringResponseListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * The feedback is discarded; nothing is stored or forwarded.
     */
    @Override
    public void onFormSubmitted(String feedback) {
    }
}
