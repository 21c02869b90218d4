package com.ralnotec.hotels.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.ralnotec.sdk.NucleiApplication;

import java.lang.reflect.Type;

/**
 * The hotels screens' own settings: the last search, its rooms and guests and dates, kept as JSON
 * in a preferences file of their own.
 */
public class HotelCustomPreferences {

    private static final String PREFERENCES_NAME = "hotel_preferences";

    private final Gson gson = new Gson();

    private SharedPreferences preferences() {
        return NucleiApplication.getInstanceContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /** The object stored under the key, read as the given type; null when nothing is stored. */
    public Object getObject(String key, Type type) {
        String json = preferences().getString(key, null);
        return json == null ? null : gson.fromJson(json, type);
    }

    public void putObject(String key, Object value) {
        preferences().edit().putString(key, gson.toJson(value)).apply();
    }

    public void putInt(String key, int value) {
        preferences().edit().putInt(key, value).apply();
    }

    public void putLong(String key, long value) {
        preferences().edit().putLong(key, value).apply();
    }

    public long getLong(String key) {
        return preferences().getLong(key, 0L);
    }
}
