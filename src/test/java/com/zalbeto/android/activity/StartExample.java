package com.zalbeto.android.activity;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import com.khandevs.euro.vpn.pro.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start example (README): the app in Robolectric, with the servers stand-in of stubs/servers
 * answering at the servers URL. It does the host's part alone and prints the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    @Test
    public void start() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // Three seconds of looper time bring up the start button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        ((Button) splash.findViewById(R.id.button23)).performClick();
        Intent started = shadowOf(splash).getNextStartedActivity();
        System.out.println("splash started " + started.getComponent().getShortClassName());

        // The started intent is only printed; startMain opens the main screen and does the host's
        // part.
        MainActivity main = AppHost.startMain(AppHost.vpnService()).get();
        System.out.println("main screen:");
        System.out.println("  status:   " + main.statusText.getText());
        // Blank when the message view is hidden.
        System.out.println("  message:  " + (main.commentsView.isShown() ? main.commentsView.getText() : ""));
        System.out.println("  country:  " + main.countryText.getText());
        // Counted as 0 while servers is null.
        System.out.println("  servers:  " + (main.servers == null ? 0 : main.servers.size()));
    }
}
