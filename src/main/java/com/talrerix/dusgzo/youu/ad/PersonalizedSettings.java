/*
 * Stores one boolean in the private "ad_settings" SharedPreferences file of the App instance;
 * reads default to true when nothing was saved.
 */
package com.talrerix.dusgzo.youu.ad;

import android.content.Context;
import android.content.SharedPreferences;

import com.talrerix.dusgzo.youu.App;

/**
 * The user's choice of personalised recommendations, kept across restarts; on until turned off.
 */
public class PersonalizedSettings {
    private static final String KEY = "personalized_enabled";

    public static boolean isEnabled() {
        return preferences().getBoolean(KEY, true);
    }

    public static void setEnabled(boolean enabled) {
        // apply writes to disk in the background, but isEnabled sees the new value at once from
        // the in-memory preferences.
        preferences().edit().putBoolean(KEY, enabled).apply();
    }

    private static SharedPreferences preferences() {
        return App.getInstance().getSharedPreferences("ad_settings", Context.MODE_PRIVATE);
    }
}
