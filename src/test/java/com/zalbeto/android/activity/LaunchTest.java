/*
 * Checks the splash flow end to end: the start button is hidden at first, visible after three
 * seconds, opens MainActivity when tapped, and the splash then finishes.
 */
package com.zalbeto.android.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.Button;

import com.khandevs.euro.vpn.pro.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void startButtonShowsAfterThreeSecondsOpensMainAndEndsSplash() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        Button start = splash.findViewById(R.id.button23);
        assertEquals(View.INVISIBLE, start.getVisibility());

        // Robolectric's paused looper runs the delayed post that reveals the button only once
        // three seconds have been idled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.VISIBLE, start.getVisibility());

        start.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // The splash may finish later rather than during the click, so the check polls with real
        // time passing.
        AppHost.waitFor(splash::isFinishing);
    }
}
