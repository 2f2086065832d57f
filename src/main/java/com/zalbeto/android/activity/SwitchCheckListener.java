/*
 * On each toggle of a settings switch, shows a short toast with the new state and saves it under
 * the key switch as "on" or "off".
 */
package com.zalbeto.android.activity;

import android.content.SharedPreferences;
import android.widget.CompoundButton;
import android.widget.Toast;

class SwitchCheckListener implements CompoundButton.OnCheckedChangeListener {
    final SettingsActivity settingsActivity;

    SwitchCheckListener(SettingsActivity settingsActivity) {
        this.settingsActivity = settingsActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        Toast.makeText(settingsActivity.getApplicationContext(), "The Switch is " + (isChecked ?
                "on" : "off"), Toast.LENGTH_SHORT).show();
        SharedPreferences.Editor editor = settingsActivity.sharedPreferences.edit();
        // clear() removes every key in these preferences, so after apply they hold only the switch
        // value.
        editor.clear();
        editor.putString("switch", isChecked ? "on" : "off");
        // apply() writes asynchronously and reports no failure to the caller.
        editor.apply();
    }
}
