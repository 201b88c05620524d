package com.galrofen.easy_preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Stand-in for the EasyPreference library: chained reads and writes on the app's default
 * SharedPreferences.
 */
public class EasyPreference {
    private final SharedPreferences preferences;
    private final SharedPreferences.Editor editor;

    private EasyPreference(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        editor = preferences.edit();
    }

    public static EasyPreference with(Context context) {
        return new EasyPreference(context);
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public EasyPreference addInt(String key, int value) {
        editor.putInt(key, value);
        return this;
    }

    public EasyPreference addString(String key, String value) {
        editor.putString(key, value);
        return this;
    }

    public void save() {
        editor.commit();
    }
}
