/*
 * Wraps one private SharedPreferences file in a lazily created singleton, reading strings and ints
 * with a default and writing them one key at a time.
 */
package com.ralnotec.sdk;

import android.content.Context;
import android.content.SharedPreferences;

/** The SDK's stored values (the user's details the screens fill in again, tokens). */
public final class NucleiPreferences {

    private static final String FILE = "nuclei_preferences";

    private static NucleiPreferences instance;

    private final SharedPreferences preferences;

    private NucleiPreferences(Context context) {
        preferences = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so that concurrent first calls create a single instance. It needs
     * NucleiApplication.init to have run, because the context comes from it.
     */
    public static synchronized NucleiPreferences getInstance() {
        if (instance == null) {
            instance = new NucleiPreferences(NucleiApplication.getInstanceContext());
        }
        return instance;
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public void set(String key, String value) {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // following get already sees the new value.
        preferences.edit().putString(key, value).apply();
    }

    public void set(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }
}
