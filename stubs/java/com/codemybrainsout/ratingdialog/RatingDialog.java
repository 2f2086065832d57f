/*
 * Replacement for the rating dialog library (the release served is built on the old support
 * library, whose resources clash with androidx's in aapt): a star rating, a feedback box and a
 * submit button. A rating under the threshold hands the feedback to the listener; one at or over
 * it opens the app's store page.
 */
package com.codemybrainsout.ratingdialog;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;

public class RatingDialog extends Dialog implements View.OnClickListener {
    final Builder builder;
    final RatingBar ratingBar;
    final EditText feedback;

    RatingDialog(Builder builder) {
        super(builder.context);
        this.builder = builder;
        LinearLayout layout = new LinearLayout(builder.context);
        layout.setOrientation(LinearLayout.VERTICAL);
        ratingBar = new RatingBar(builder.context);
        ratingBar.setNumStars(5);
        ratingBar.setStepSize(1f);
        feedback = new EditText(builder.context);
        feedback.setHint("Feedback");
        Button submit = new Button(builder.context);
        submit.setText("Submit");
        submit.setOnClickListener(this);
        layout.addView(ratingBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        layout.addView(feedback);
        layout.addView(submit);
        setContentView(layout);
    }

    @Override
    public void onClick(View view) {
        if (ratingBar.getRating() < builder.threshold) {
            if (builder.listener != null) {
                builder.listener.onFormSubmitted(feedback.getText().toString());
            }
        } else {
            Context context = getContext();
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
        dismiss();
    }

    public static class Builder {
        final Context context;
        float threshold;
        int session;
        RatingDialogFormListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * The library's session setting is kept but never read, so this dialog shows on every
         * show() call, not only once the given session is reached.
         */
        public Builder threshold(float threshold) {
            this.threshold = threshold;
            return this;
        }

        /**
         * Kept as given.
         */
        public Builder session(int session) {
            this.session = session;
            return this;
        }

        /**
         * Sets the feedback listener; the name is spelled as in the library.
         */
        public Builder onRatingBarFormSumbit(RatingDialogFormListener listener) {
            this.listener = listener;
            return this;
        }

        public RatingDialog build() {
            return new RatingDialog(this);
        }

        /**
         * Hears the feedback of a rating under the threshold.
         */
        public interface RatingDialogFormListener {
            void onFormSubmitted(String feedback);
        }
    }
}
