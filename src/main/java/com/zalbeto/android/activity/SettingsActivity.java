/*
 * Shows one settings switch, restoring its checked state from the default shared preferences under
 * key "switch". SwitchCheckListener handles later changes.
 */
package com.zalbeto.android.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.Switch;

import com.khandevs.euro.vpn.pro.R;

public class SettingsActivity extends DrawerBaseActivity {
    SharedPreferences sharedPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);

        Switch settingsSwitch = findViewById(R.id.settingsSwitch);
        // Only the exact stored value "on" checks the switch, so a missing key or any other value
        // leaves it unchecked.
        settingsSwitch.setChecked("on".equals(sharedPreferences.getString("switch", "")));
        // Attached after setChecked, so restoring the stored state does not fire the listener or
        // its toast at startup.
        settingsSwitch.setOnCheckedChangeListener(new SwitchCheckListener(this));
    }
}
