/*
 * Reads a package's version name and records an activity's display size in static fields that any
 * code can read. mScreenWidth and mScreenHeight stay 0 until initScreenSize runs, and they then
 * hold the values from its most recent call. A package that cannot be found yields "" rather than
 * an exception.
 */
package com.bramezo.sdk.util;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

public class MDMUtils {

    public static int mScreenWidth;
    public static int mScreenHeight;

    /**
     * The versionName of the package, or "" if it cannot be read.
     */
    public static String getVersion(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static void initScreenSize(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        mScreenWidth = metrics.widthPixels;
        mScreenHeight = metrics.heightPixels;
    }
}
