// Stand-in for the Umeng analytics agent: keeps its settings, events and page visits in memory; sends nothing.
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class MobclickAgent {
    public static final List<String> events = new ArrayList<>();
    public static final List<String> pages = new ArrayList<>();
    public static long sessionContinueMillis;
    public static boolean debugMode, activityDurationTrack = true, encrypt, catchUncaughtExceptions;

    public static void setSessionContinueMillis(long millis) {
        sessionContinueMillis = millis;
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void openActivityDurationTrack(boolean track) {
        activityDurationTrack = track;
    }

    public static void enableEncrypt(boolean enable) {
        encrypt = enable;
    }

    public static void setCatchUncaughtExceptions(boolean enable) {
        catchUncaughtExceptions = enable;
    }

    public static synchronized void onPageStart(String page) {
        pages.add("start " + page);
    }

    public static synchronized void onPageEnd(String page) {
        pages.add("end " + page);
    }

    public static synchronized void onResume(Context context) {
        pages.add("resume " + context.getClass().getName());
    }

    public static synchronized void onPause(Context context) {
        pages.add("pause " + context.getClass().getName());
    }

    /**
     * Only the event id is recorded and the context is ignored, whereas the Umeng agent uses the
     * context to report the event.
     */
    public static synchronized void onEvent(Context context, String eventId) {
        events.add(eventId);
    }
}
