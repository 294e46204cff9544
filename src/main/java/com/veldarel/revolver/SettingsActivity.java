package com.veldarel.revolver;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * Lists the game's settings. They are kept in the default SharedPreferences, where the game reads
 * them.
 */
public class SettingsActivity extends PreferenceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.layout.settings);
    }
}
