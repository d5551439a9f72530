/*
 * Keeps the running Application and its default SharedPreferences in static fields set in
 * onCreate, so other classes can reach them without a Context; both are null before onCreate.
 */
package com.telrazo.bookshelf;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class MApplication extends Application {
    private static MApplication instance;
    private static SharedPreferences configPreferences;

    public static MApplication getInstance() {
        return instance;
    }

    /**
     * The app's one config store, the default preferences that the settings keys (pk_*) live in.
     */
    public static SharedPreferences getConfigPreferences() {
        return configPreferences;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        configPreferences = PreferenceManager.getDefaultSharedPreferences(this);
    }

    /**
     * How many times the user has read, kept in the config preferences.
     */
    public int getReadTimes() {
        // Gives 0 when the key has never been written; this class writes no value under it.
        return configPreferences.getInt("readTimes", 0);
    }
}
