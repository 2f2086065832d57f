/*
 * Splash screen that fades in the logo, loads a banner ad, and posts ShowButtonRunnable with a
 * hidden start button three seconds later.
 */
package com.zalbeto.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.khandevs.euro.vpn.pro.R;

public class SplashScreen extends AppCompatActivity {
    AdView adView;

    /**
     * Starts MainActivity first, then starts a SplashTimerThread bound to this activity.
     */
    public void openMainActivity() {
        startActivity(new Intent(this, MainActivity.class));

        new SplashTimerThread(this).start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        // The ad SDK is set up before the banner's loadAd call further down.
        MobileAds.initialize(this, getString(R.string.admob_app_id));

        final ImageView iView = findViewById(R.id.imageView);
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade);
        iView.startAnimation(animation);
        adView = findViewById(R.id.admob_adview2);
        adView.loadAd(new AdRequest.Builder().build());
        final Button button = findViewById(R.id.button23);
        button.setOnClickListener(new StartButtonClickListener(this));
        // The button starts invisible, so it cannot be pressed before ShowButtonRunnable runs.
        button.setVisibility(View.INVISIBLE);
        button.postDelayed(new ShowButtonRunnable(this, button), 3000L);
    }

}
