package com.bramezo.sdk.app;

import android.content.Context;

/**
 * The application context, set by PririDexApplication before any screen starts.
 */
public class AppContext {
    public static Context mMainContext;
}
