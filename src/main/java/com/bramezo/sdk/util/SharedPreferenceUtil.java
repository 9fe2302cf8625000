/*
 * A lazily created singleton over the private file "sdk_preference". Each read and write fetches
 * that file again through AppContext.mMainContext, so the context must be set before the first
 * call. Writes use commit, which writes to disk before returning and so blocks the calling thread.
 * A missing key yields the caller's default value, and the one-argument getString uses "" as that
 * default.
 */
package com.bramezo.sdk.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.bramezo.sdk.app.AppContext;

/**
 * Preferences of the app in one private file, reached through the application context.
 */
public class SharedPreferenceUtil {

    private static final String FILE_NAME = "sdk_preference";
    private static SharedPreferenceUtil mInstance;

    /**
     * Android caches SharedPreferences by file name, so fetching the file on every call reaches
     * the same instance.
     */
    private SharedPreferences preferences() {
        return AppContext.mMainContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static SharedPreferenceUtil getInstance() {
        if (mInstance == null) {
            mInstance = new SharedPreferenceUtil();
        }
        return mInstance;
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defValue) {
        return preferences().getString(key, defValue);
    }

    public void setString(String key, String value) {
        preferences().edit().putString(key, value).commit();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences().getBoolean(key, defValue);
    }

    public void setBoolean(String key, boolean value) {
        preferences().edit().putBoolean(key, value).commit();
    }

    public int getInt(String key, int defValue) {
        return preferences().getInt(key, defValue);
    }

    public void setInt(String key, int value) {
        preferences().edit().putInt(key, value).commit();
    }
}
