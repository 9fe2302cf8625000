/*
 * Writes meeting events into the first calendar the calendar provider lists, and deletes them
 * again. getCycleMeeting turns the start string into epoch millis and picks a repeat rule from
 * getRule. It then inserts either a one-off event with DTEND or a recurring one with RRULE and
 * DURATION, and adds an alert reminder keyed by the new event's id. removeCaledar matches events
 * by title and by start millis converted in the same way, so the start string must be identical to
 * the one used when adding.
 */
package cn.priridex.vcpro.common.util;

import android.Manifest;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import androidx.core.content.ContextCompat;

import com.bramezo.sdk.util.DateUtil;
import com.bramezo.sdk.util.StringUtil;

import java.util.TimeZone;

import cn.priridex.vcpro.constant.StatusCode;

/**
 * Adds meetings to and removes them from the device calendar. Times are local
 * "yyyy-MM-dd HH:mm:ss" strings; nothing is done when the device has no calendar.
 */
public class CalanderUtil {

    /**
     * Returns the _ID of the first row the Calendars query yields, or -1 when the query gives no
     * cursor or no rows. The caller treats any negative id as having no calendar.
     */
    private static long getCalendarId(Context context) {
        Cursor cursor = context.getContentResolver().query(CalendarContract.Calendars.CONTENT_URI,
                new String[]{CalendarContract.Calendars._ID}, null, null, null);
        if (cursor == null) {
            return -1;
        }
        long id = cursor.moveToFirst() ? cursor.getLong(0) : -1;
        cursor.close();
        return id;
    }

    /**
     * Deletes the events with this title that start at startTime; nothing without the calendar
     * permission.
     */
    public static void removeCaledar(Context context, String title, String startTime, String meetingNumber) {
        // Without WRITE_CALENDAR it returns quietly and never calls the provider.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // DTSTART is stored as epoch millis, so the start string is converted exactly as
        // getCycleMeeting converted it. meetingNumber plays no part in the match.
        context.getContentResolver().delete(CalendarContract.Events.CONTENT_URI,
                CalendarContract.Events.TITLE + "=? AND " + CalendarContract.Events.DTSTART + "=?",
                new String[]{title, String.valueOf(DateUtil.str2Date(startTime).getTime())});
    }

    /**
     * Adds the meeting as an event of duration ms, repeated by cycleType (StatusCode.CYCLEMEETING*,
     * 205 = once) until cycleEndTime, with a reminder remindMinutes before when that is above 0.
     */
    public static void getCycleMeeting(Context context, String meetingNumber, String title, String description,
                                       String startTime, long duration, int remindMinutes, String cycleEndTime, int cycleType) {
        long calendarId = getCalendarId(context);
        if (calendarId < 0) {
            return;
        }
        long start = DateUtil.str2Date(startTime).getTime();
        ContentValues event = new ContentValues();
        event.put(CalendarContract.Events.CALENDAR_ID, calendarId);
        event.put(CalendarContract.Events.TITLE, title);
        event.put(CalendarContract.Events.DESCRIPTION, description + " " + meetingNumber);
        event.put(CalendarContract.Events.DTSTART, start);
        event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
        // A null rule means a single event, which gets DTEND = start + duration. Recurring events
        // get RRULE plus DURATION instead, because the calendar provider expects DURATION rather
        // than DTEND for repeating events.
        String rule = getRule(cycleType);
        if (rule == null) {
            event.put(CalendarContract.Events.DTEND, start + duration);
        } else {
            if (!StringUtil.isEmpty(cycleEndTime)) {
                // UNTIL is the last second of the end day, shifted to GMT and written in UTC form
                // with a trailing Z, so the final occurrence on that day is still included.
                rule += ";UNTIL=" + DateUtil.date2Str(DateUtil.getGmtDate(DateUtil.str2Date(cycleEndTime + " 23:59:59")), "yyyyMMdd'T'HHmmss'Z'");
            }
            event.put(CalendarContract.Events.RRULE, rule);
            // The duration in milliseconds becomes whole seconds; for example, 3600000 gives
            // "P3600S".
            event.put(CalendarContract.Events.DURATION, "P" + duration / 1000 + "S");
        }
        Uri uri = context.getContentResolver().insert(CalendarContract.Events.CONTENT_URI, event);
        // The reminder references the new event by the numeric last segment of the returned row
        // uri. A failed insert (null uri) or a remindMinutes of 0 or less adds no reminder.
        if (uri != null && remindMinutes > 0) {
            ContentValues reminder = new ContentValues();
            reminder.put(CalendarContract.Reminders.EVENT_ID, Long.parseLong(uri.getLastPathSegment()));
            reminder.put(CalendarContract.Reminders.MINUTES, remindMinutes);
            reminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
            context.getContentResolver().insert(CalendarContract.Reminders.CONTENT_URI, reminder);
        }
    }

    /**
     * Maps the StatusCode cycle constants to RRULE strings. Any other value, including the one-off
     * type, yields null and therefore a non-repeating event.
     */
    private static String getRule(int cycleType) {
        switch (cycleType) {
            case StatusCode.CYCLEMEETINGDAY:
                return "FREQ=DAILY";
            case StatusCode.CYCLEMEETINGWEEK:
                return "FREQ=WEEKLY";
            case StatusCode.CYCLEMEETINGTWOWEEK:
                return "FREQ=WEEKLY;INTERVAL=2";
            case StatusCode.CYCLEMEETINGMOUTH:
                return "FREQ=MONTHLY";
            case StatusCode.CYCLEMEETINGYEAR:
                return "FREQ=YEARLY";
            default:
                return null;
        }
    }
}
