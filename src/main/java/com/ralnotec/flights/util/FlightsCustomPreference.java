package com.ralnotec.flights.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.ralnotec.sdk.NucleiApplication;

import java.lang.reflect.Type;

/**
 * The flights screens' shared state on the device (the current search under
 * "search_request_model"), kept as Gson text in the flights preferences.
 */
public class FlightsCustomPreference {
    private static final String PREFERENCES = "flights_preferences";
    private static FlightsCustomPreference instance;
    private final Gson gson = new Gson();

    public static synchronized FlightsCustomPreference getInstance() {
        if (instance == null) {
            instance = new FlightsCustomPreference();
        }
        return instance;
    }

    private SharedPreferences preferences() {
        return NucleiApplication.getInstanceContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public void putObject(String key, Object value) {
        preferences().edit().putString(key, gson.toJson(value)).apply();
    }

    /** The object stored under the key, or null when there is none. */
    public <T> T getObject(String key, Type type) {
        String json = preferences().getString(key, null);
        return json == null ? null : gson.fromJson(json, type);
    }
}
