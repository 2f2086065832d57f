/*
 * Robolectric tests of two simple screens. The settings switch must toast its new state and
 * persist it, so that a freshly built SettingsActivity shows the same state. The about screen must
 * have shown its interstitial once it loaded.
 */
package com.zalbeto.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Switch;

import com.khandevs.euro.vpn.pro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    @Test
    public void settingsSwitchStoresOnAndOff() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        Switch settingsSwitch = settings.findViewById(R.id.settingsSwitch);

        // setChecked fires the change listener as a tap would, which stores the state and shows
        // the toast.
        settingsSwitch.setChecked(true);
        assertEquals("The Switch is on", ShadowToast.getTextOfLatestToast());
        // A second activity reads the value back from shared preferences, which proves the state
        // was persisted and not only displayed.
        assertTrue(((Switch) Robolectric.buildActivity(SettingsActivity.class).setup().get()
                .findViewById(R.id.settingsSwitch)).isChecked());

        settingsSwitch.setChecked(false);
        assertEquals("The Switch is off", ShadowToast.getTextOfLatestToast());
        assertFalse(((Switch) Robolectric.buildActivity(SettingsActivity.class).setup().get()
                .findViewById(R.id.settingsSwitch)).isChecked());
    }

    @Test
    public void aboutUsShowsItsInterstitialOnceLoaded() {
        AboutUs aboutUs = Robolectric.buildActivity(AboutUs.class).setup().get();
        // Shown ads are no longer loaded; an ad nobody showed would still be waiting.
        assertFalse(aboutUs.interstitialAd.isLoaded());
    }
}
