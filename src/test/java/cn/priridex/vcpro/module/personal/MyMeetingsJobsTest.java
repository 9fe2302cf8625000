/*
 * Exercises the Personal tab reached after a login: the week calendar and the day's meeting list,
 * starting and joining meetings, editing and deleting booked meetings, sharing invitations, adding
 * them to the phone calendar, and the personal room settings. Each test first logs in through the
 * start screen and keeps the resulting HomeActivity in home. row() then moves the week calendar
 * with its arrows to a meeting's local day, taps that day and finds the meeting's row, tracking
 * the shown week in week. Meeting times are GMT strings in the backend's data and are compared in
 * the Shanghai zone set before each test. settleAndLayOut() waits until the HTTP client's
 * dispatcher is empty and lays out home again so list rows exist. PhoneCalendar records what the
 * app writes to the calendar provider.
 */
package cn.priridex.vcpro.module.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.kyleduo.switchbutton.SwitchButton;
import com.shawnlin.numberpicker.NumberPicker;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import backend.Backend;
import cn.priridex.vcpro.AppTestCase;
import cn.priridex.vcpro.R;
import cn.priridex.vcpro.common.app.UserCache;
import cn.priridex.vcpro.common.util.TimeZoneUtil;
import cn.priridex.vcpro.model.Meeting;
import cn.priridex.vcpro.module.appointment.activity.AddToCaledarActivity;
import cn.priridex.vcpro.module.appointment.activity.ChangeNameActivity;
import cn.priridex.vcpro.module.appointment.activity.HostPasswordActivity;
import cn.priridex.vcpro.module.home.activity.HomeActivity;
import cn.priridex.vcpro.module.personal.activity.MeetingEditActivity;
import cn.priridex.vcpro.module.personal.activity.PersonalRoomSettingActivity;
import cn.priridex.vcpro.module.login.activity.LoginActivity;
import cn.priridex.vcpro.module.login.activity.LoginJoinActivity;
import meeting.confcloud.cn.bizaudiosdk.BizVideoService;
import meeting.confcloud.cn.bizaudiosdk.activity.CustomMeetingActivity;
import okhttp3.Dispatcher;
import us.zoom.sdk.ZoomSDK;

/** The Personal tab's jobs, from the home screen a login opens. */
public class MyMeetingsJobsTest extends AppTestCase {

    /**
     * Set by login(); most helpers read it, so logging in must be a test's first step.
     */
    private HomeActivity home;
    /** The week the calendar shows, counted from this week. */
    private int week;

    private final TimeZone zone = TimeZone.getDefault();

    /** In the users' zone, where local and GMT times differ, taken as the application's start takes it;
     *  out of the meeting an earlier test started (the SDK stand-in and UserCache are singletons). */
    @Before
    public void zoneAndNoMeeting() {
        // Shanghai is eight hours ahead of GMT, so a GMT start string and the local time shown on
        // screen fall on different hours and sometimes different days.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        // Reinitialised after the default changes, so the utility reads the new zone.
        TimeZoneUtil.getTimeZoneUtil().initDefaultTimezone();
        ZoomSDK.getInstance().getMeetingService().leaveCurrentMeeting(true);
        // Idling runs whatever leaving the meeting posted before the cache's in-meeting flag is
        // cleared.
        ShadowLooper.idleMainLooper();
        UserCache.getInstance().setMeetingIng(false);
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    /**
     * Alice's own meeting shows an edit button. A meeting she is invited to shows a join button
     * and no edit button, with a person's name in the second text line instead of its number. Days
     * with meetings are marked, and an empty day shows the no-meeting view.
     */
    @Test
    public void personalTabListsTheDaysMeetingsAndMarksTheirDays() throws Exception {
        login("alice", "Alice@123");
        View own = row("8100000001");
        assertEquals("Weekly Sync", text(own, R.id.my_meeting_name));
        assertEquals(View.VISIBLE, own.findViewById(R.id.list_item_edit).getVisibility());
        View invited = row("8100000003");
        assertEquals("Sales Review", text(invited, R.id.my_meeting_name));
        assertEquals("Bob Li", text(invited, R.id.my_meeting_id));
        assertEquals(View.VISIBLE, invited.findViewById(R.id.list_item_add).getVisibility());
        assertEquals(View.INVISIBLE, invited.findViewById(R.id.list_item_edit).getVisibility());
        assertEquals(View.VISIBLE, mark(day("8100000003")).getVisibility());
        // The test data has no meeting ten days from today; cell() first moves to the following
        // week when that day falls in it.
        Calendar empty = Calendar.getInstance();
        empty.add(Calendar.DAY_OF_MONTH, 10);
        assertEquals(View.GONE, mark(empty).getVisibility());
        // Tapping an empty day hides the list and shows the no-meeting view.
        cell(empty).performClick();
        settleAndLayOut();
        assertEquals(View.VISIBLE, home.findViewById(R.id.no_meeting).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.have_meetings).getVisibility());
    }

    /**
     * The start button opens alice's personal room: the meeting screen opens in that room's
     * number, and the backend marks the room as started.
     */
    @Test
    public void startMyPersonalRoom() {
        login("alice", "Alice@123");
        home.findViewById(R.id.start_meeting).performClick();
        assertEquals("8000000001", meetingScreen());
        // The backend sets _started on a meeting once it has been started.
        assertTrue(meeting("8000000001").has("_started"));
    }

    /**
     * Bob starts meetings from their rows. For 8100000003 the toast says it is too early, and
     * 8100000006 opens the meeting screen.
     */
    @Test
    public void startABookedMeetingFromItsRowAndAShareUserTooEarlyIsTold() throws Exception {
        login("bob", "Bob@1234");
        // clickAfterPause leaves a gap before each tap, so consecutive taps on list buttons are
        // not dropped by the double-tap filter.
        clickAfterPause(row("8100000003").findViewById(R.id.list_item_start));
        assertEquals(home.getString(R.string.meeting_time_early_now), ShadowToast.getTextOfLatestToast());
        clickAfterPause(row("8100000006").findViewById(R.id.list_item_start));
        assertEquals("8100000006", meetingScreen());
    }

    /**
     * Joining the invited meeting before it opens gives the not-started toast, while joining
     * 8100000006 opens its meeting screen.
     */
    @Test
    public void joinAnInvitedMeetingFromItsRow() throws Exception {
        login("alice", "Alice@123");
        clickAfterPause(row("8100000003").findViewById(R.id.list_item_add));
        // Only the start of the toast is compared; the rest of its text is not checked.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("The meeting has not started yet"));
        clickAfterPause(row("8100000006").findViewById(R.id.list_item_add));
        assertEquals("8100000006", meetingScreen());
    }

    /**
     * Edits alice's meeting 8100000001 one field at a time, checking each refusal, then saves and
     * checks the backend record, the phone calendar and the list row.
     */
    @Test
    public void editABookedMeetingWithItsChecks() throws Exception {
        // The calendar provider is registered and write permission granted first, because saving
        // the edit replaces the meeting's calendar event, which the end of the test checks.
        Robolectric.setupContentProvider(PhoneCalendar.class, CalendarContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_CALENDAR);
        login("alice", "Alice@123");
        // A Start before its open time is refused and leaves the meeting free to edit.
        clickAfterPause(row("8100000001").findViewById(R.id.list_item_start));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("The meeting has not started yet"));
        assertFalse(meeting("8100000001").has("_started"));
        // 8100000002 is in progress, so editing it is refused with a dialog.
        clickAfterPause(row("8100000002").findViewById(R.id.list_item_edit));
        assertEquals(home.getString(R.string.meeting_ing_can_not_remove), dialogText());
        clickAfterPause(row("8100000001").findViewById(R.id.list_item_edit));
        // The edit screen's intent is kept so its result can be handed back to home by hand after
        // saving.
        Intent editing = shadowOf(home).getNextStartedActivity();
        MeetingEditActivity edit = Robolectric.buildActivity(MeetingEditActivity.class, editing).setup().get();
        settleAndLayOut();

        ChangeNameActivity name = open(ChangeNameActivity.class, edit, R.id.turn_change_name);
        EditText nameField = name.findViewById(R.id.edit_name);
        nameField.requestFocus();
        // A single space counts as an empty name and is refused with a dialog.
        nameField.setText(" ");
        tap(name, R.id.toolbar_save);
        assertEquals(name.getString(R.string.appointment_confname_null), dialogText());
        nameField.setText("Weekly Sync v2");
        back(edit, name, R.id.toolbar_save);

        HostPasswordActivity key = open(HostPasswordActivity.class, edit, R.id.turn_host_password);
        EditText keyField = key.findViewById(R.id.edit_password);
        keyField.requestFocus();
        keyField.setText("12345");
        // Five digits is too short for a host key, so saving is refused with a toast.
        tap(key, R.id.toolbar_save);
        assertEquals(key.getString(R.string.setting_host_password_size), ShadowToast.getTextOfLatestToast());
        // An eleven-digit key is refused as it is typed: a toast appears and the field keeps
        // "12345", so this limit is enforced on each text change, not on save.
        keyField.setText("12345678901");
        assertEquals(key.getString(R.string.meeting_theme_input_restrict_pwd_length), ShadowToast.getTextOfLatestToast());
        assertEquals("12345", keyField.getText().toString());
        // Seven digits is accepted and later saved as hostKey.
        keyField.setText("1234567");
        back(edit, key, R.id.toolbar_save);

        // Both duration pickers at index 0 give no duration, which saving refuses. Setting the
        // hour picker to index 2 with the minutes still at 0 gives the 120 minutes checked below.
        pick(edit, R.id.editText_duration_hour, 0);
        pick(edit, R.id.editText_duration_minutes, 0);
        tap(edit, R.id.toolbar_save);
        assertEquals(edit.getString(R.string.request_modify_meeting_no_durations), ShadowToast.getTextOfLatestToast());
        pick(edit, R.id.editText_duration_hour, 2);
        Calendar when = Calendar.getInstance();
        // Yesterday is refused as soon as it is picked. Adding three days moves the date to two
        // days from today, which is kept.
        when.add(Calendar.DAY_OF_MONTH, -1);
        pickDate(edit, when);
        assertEquals(edit.getString(R.string.invalid_time_select_early), ShadowToast.getTextOfLatestToast());
        when.add(Calendar.DAY_OF_MONTH, 3);
        pickDate(edit, when);
        tap(edit, R.id.editText_time);
        // The time dialog's pickers are set to 10 and 10, which the field shows as 10:10 AM.
        Dialog times = ShadowDialog.getLatestDialog();
        ((NumberPicker) times.findViewById(R.id.hour_numberPicker)).setValue(10);
        ((NumberPicker) times.findViewById(R.id.minute_numberPicker)).setValue(10);
        times.findViewById(R.id.sure).performClick();
        assertEquals("10:10 AM", text(edit.getWindow().getDecorView(), R.id.editText_time));

        // Saving sends the change and finishes the screen. Its result code is then fed to home as
        // the system would deliver it, which makes home show the success toast.
        tap(edit, R.id.toolbar_save);
        settleAndLayOut();
        assertTrue(edit.isFinishing());
        shadowOf(home).receiveResult(editing, shadowOf(edit).getResultCode(), null);
        settleAndLayOut();
        assertEquals(home.getString(R.string.request_modify_meeting_success), ShadowToast.getTextOfLatestToast());
        JsonObject saved = meeting("8100000001");
        assertEquals("1234567", saved.get("hostKey").getAsString());
        assertEquals(120, saved.get("duration").getAsInt());
        // when keeps the picked date and takes 10:10 local time. Formatted in GMT with seconds
        // zeroed, it must equal the stored startTime: 10:10 in Shanghai is 02:10 GMT on the same
        // day.
        when.set(Calendar.HOUR_OF_DAY, 10);
        when.set(Calendar.MINUTE, 10);
        SimpleDateFormat gmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:00", Locale.US);
        gmt.setTimeZone(TimeZone.getTimeZone("GMT"));
        assertEquals(gmt.format(when.getTime()), saved.get("startTime").getAsString());
        // The old event is deleted by its old title, and a new event is inserted with the new
        // title and start.
        assertEquals("Weekly Sync", PhoneCalendar.removed.get(0)[0]);
        assertEquals("Weekly Sync v2", PhoneCalendar.events.get(0).getAsString(CalendarContract.Events.TITLE));
        // DTSTART is compared at whole minutes by dividing and multiplying by 60000 ms, because
        // when still carries the seconds and milliseconds of the moment it was created.
        assertEquals(when.getTimeInMillis() / 60000 * 60000, (long) PhoneCalendar.events.get(0).getAsLong(CalendarContract.Events.DTSTART));
        assertEquals("Weekly Sync v2", text(row("8100000001"), R.id.my_meeting_name));
    }

    /**
     * Bob edits 8100000003, a meeting that is not his own, and only renames it. The backend record
     * gets the new name and keeps confNumParties as the string "10".
     */
    @Test
    public void aShareUserEditsThroughShareconfModifyKeepingTheRoomSize() throws Exception {
        login("bob", "Bob@1234");
        clickAfterPause(row("8100000003").findViewById(R.id.list_item_edit));
        Intent editing = shadowOf(home).getNextStartedActivity();
        MeetingEditActivity edit = Robolectric.buildActivity(MeetingEditActivity.class, editing).setup().get();
        settleAndLayOut();
        ChangeNameActivity name = open(ChangeNameActivity.class, edit, R.id.turn_change_name);
        name.findViewById(R.id.edit_name).requestFocus();
        ((EditText) name.findViewById(R.id.edit_name)).setText("Sales Review Q4");
        back(edit, name, R.id.toolbar_save);
        tap(edit, R.id.toolbar_save);
        settleAndLayOut();
        assertTrue(edit.isFinishing());
        assertEquals("Sales Review Q4", meeting("8100000003").get("confName").getAsString());
        assertEquals("10", meeting("8100000003").get("confNumParties").getAsString());
    }

    /**
     * 8100000002 is in progress, so removing it is refused with a dialog. For 8100000001, Cancel
     * keeps the meeting, and confirming deletes it from the backend and from the list.
     */
    @Test
    public void deleteABookedMeetingAfterConfirmingButNotOneInProgress() throws Exception {
        login("alice", "Alice@123");
        clickAfterPause(row("8100000002").findViewById(R.id.list_item_remove));
        assertEquals(home.getString(R.string.meeting_ing_can_not_remove), dialogText());
        clickAfterPause(row("8100000001").findViewById(R.id.list_item_remove));
        clickAfterPause(ShadowDialog.getLatestDialog().findViewById(R.id.remove_cancel));
        assertNotNull(meeting("8100000001"));
        clickAfterPause(row("8100000001").findViewById(R.id.list_item_remove));
        clickAfterPause(ShadowDialog.getLatestDialog().findViewById(R.id.remove_sure));
        assertNull(meeting("8100000001"));
        // listed gives -1 once the row has left the list.
        assertEquals(-1, listed("8100000001"));
    }

    /**
     * Tests the four routes of the invitation dialog: an SMS intent, an e-mail intent, a copy to
     * the clipboard, and a share to a messaging app that works only when its package is installed.
     */
    @Test
    public void shareAnInvitationBySmsEmailCopyAndWeChat() throws Exception {
        login("alice", "Alice@123");
        // local() is the start as the phone shows it in Shanghai time, which the invitation texts
        // must contain.
        String start = local("8100000001");
        Intent sms = share(R.id.invitation_by_message);
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertTrue(sms.getStringExtra("sms_body").contains("Weekly Sync") && sms.getStringExtra("sms_body").contains(start));
        Intent email = share(R.id.invitation_by_email);
        assertEquals("Weekly Sync", email.getStringExtra(Intent.EXTRA_SUBJECT));
        String text = email.getStringExtra(Intent.EXTRA_TEXT);
        // In the e-mail, the time is followed by seconds and an opening parenthesis, and no
        // unfilled ${startTime} placeholder is left.
        assertTrue(text.contains("8100000001") && text.contains(start + ":00 (") && !text.contains("${startTime}"));
        // Copying starts no activity; the e-mail's text goes to the clipboard instead.
        assertNull(share(R.id.copy_msg));
        assertEquals(text, ((ClipboardManager) home.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
        assertEquals(home.getString(R.string.request_copy_msg), ShadowToast.getTextOfLatestToast());
        // With the app's package absent, sharing starts nothing and shows a toast.
        assertNull(share(R.id.invitation_by_wx));
        assertEquals(home.getString(R.string.no_wechat), ShadowToast.getTextOfLatestToast());
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // Installing a package with that name through the shadow package manager makes the share
        // start an intent addressed to it.
        shadowOf(home.getPackageManager()).installPackage(weChat);
        Intent wx = share(R.id.invitation_by_wx);
        assertEquals("com.tencent.mm", wx.getPackage());
        // The invitation as the SMS sends it, which holds the join link once.
        assertEquals(sms.getStringExtra("sms_body"), wx.getStringExtra(Intent.EXTRA_TEXT));
    }

    /**
     * Without calendar permission, the add button only requests it. Once the permission is
     * granted, AddToCaledarActivity inserts the meeting as an event with a 10-minute reminder, and
     * a weekly cycle adds a recurrence rule.
     */
    @Test
    public void addAMeetingToThePhoneCalendarOnlyWithThePermission() throws Exception {
        Robolectric.setupContentProvider(PhoneCalendar.class, CalendarContract.AUTHORITY);
        login("alice", "Alice@123");
        // The permission request is itself a started intent with ACTION_REQUEST_PERMISSIONS, and
        // nothing else follows it.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, share(R.id.btn_addtoCalendar).getAction());
        settleAndLayOut();
        assertNull(shadowOf(home).getNextStartedActivity());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        Intent adding = share(R.id.btn_addtoCalendar);
        AddToCaledarActivity add = Robolectric.buildActivity(AddToCaledarActivity.class, adding).setup().get();
        tap(add, R.id.toolbar_save);
        assertTrue(add.isFinishing());
        ContentValues event = PhoneCalendar.events.get(0);
        assertEquals("Weekly Sync", event.getAsString(CalendarContract.Events.TITLE));
        // The event start is the local start string parsed back to millis in the default zone,
        // Shanghai, and the end must be exactly one hour (3600000 ms) later.
        long start = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).parse(local("8100000001")).getTime();
        assertEquals(start, (long) event.getAsLong(CalendarContract.Events.DTSTART));
        assertEquals(start + 3600000, (long) event.getAsLong(CalendarContract.Events.DTEND));
        assertEquals(10, (int) PhoneCalendar.reminders.get(0).getAsInteger(CalendarContract.Reminders.MINUTES));
        // A weekly meeting repeats to the end of the day its cycle ends (Shanghai time, UTC+8).
        adding.putExtra("cycleMeeting", add.getString(R.string.appointment_cycle_meeting_week)).putExtra("cycle_meeting_end_time", "2027-03-31");
        // A second screen built from the same intent with the cycle extras inserts the second
        // event. UNTIL is 23:59:59 Shanghai time on the cycle's end day, which is 15:59:59 UTC on
        // that day.
        tap(Robolectric.buildActivity(AddToCaledarActivity.class, adding).setup().get(), R.id.toolbar_save);
        assertEquals("FREQ=WEEKLY;UNTIL=20270331T155959Z", PhoneCalendar.events.get(1).getAsString(CalendarContract.Events.RRULE));
    }

    /**
     * Covers the personal room settings: the stored host key is shown, a one-digit key is refused,
     * and an eight-digit key is accepted. Turning off the switch and saving writes hostKey and
     * optionJbh "0" to the backend.
     */
    @Test
    public void personalRoomSettingsWithTheHostPasswordRule() throws Exception {
        login("alice", "Alice@123");
        home.findViewById(R.id.turn_personal_room_setting).performClick();
        PersonalRoomSettingActivity room = Robolectric.buildActivity(PersonalRoomSettingActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        settleAndLayOut();
        assertEquals("654321", text(room.getWindow().getDecorView(), R.id.host_password_show));
        // The switch starts checked from the room's stored settings.
        SwitchButton beforeHost = room.findViewById(R.id.sb_allow_front_moderator);
        assertTrue(beforeHost.isChecked());
        HostPasswordActivity key = open(HostPasswordActivity.class, room, R.id.turn_host_password);
        EditText keyField = key.findViewById(R.id.edit_password);
        keyField.requestFocus();
        keyField.setText("1");
        tap(key, R.id.toolbar_save);
        assertEquals(key.getString(R.string.setting_host_password_size), ShadowToast.getTextOfLatestToast());
        keyField.setText("87654321");
        back(room, key, R.id.toolbar_save);
        beforeHost.setChecked(false);
        tap(room, R.id.toolbar_save);
        settleAndLayOut();
        assertEquals(room.getString(R.string.request_modify_personal_room_success), ShadowToast.getTextOfLatestToast());
        assertTrue(room.isFinishing());
        assertEquals("87654321", meeting("8000000001").get("hostKey").getAsString());
        assertEquals("0", meeting("8000000001").get("optionJbh").getAsString());
    }

    /** The phone's calendar: one calendar; the events and reminders added to it, the events removed. */
    public static class PhoneCalendar extends ContentProvider {
        /**
         * The lists are static so a test can read what the app wrote through the provider.
         * onCreate empties them each time setupContentProvider creates the provider, which keeps
         * tests' records apart.
         */
        static final List<ContentValues> events = new ArrayList<>(), reminders = new ArrayList<>();
        static final List<String[]> removed = new ArrayList<>();

        @Override
        public boolean onCreate() {
            events.clear();
            reminders.clear();
            removed.clear();
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Every query returns a single calendar with id 1, whatever it asks for, so the app
            // always finds a calendar to write into.
            MatrixCursor calendars = new MatrixCursor(new String[]{CalendarContract.Calendars._ID});
            calendars.addRow(new Object[]{1L});
            return calendars;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Inserts on the events URI go to events; inserts on any other URI, such as reminders,
            // go to reminders.
            List<ContentValues> table = uri.equals(CalendarContract.Events.CONTENT_URI) ? events : reminders;
            table.add(values);
            // The returned id is the row's 1-based position in its list, so the first event
            // inserted gets id 1.
            return ContentUris.withAppendedId(uri, table.size());
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // A delete only records its selection arguments and reports 0 rows. In the edit test,
            // the first argument is the old event's title.
            removed.add(args);
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            // Updates change nothing and report 0 rows.
            return 0;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }
    }

    // ---------------------------------------------------------------- helpers

    /** From the screen behind the signature check to the login screen, then to the home screen the login
     *  opens: the Personal tab comes first. */
    private void login(String name, String password) {
        // Starts from LoginJoinActivity and idles the looper until the meeting layer reports its
        // auth as done; then the back-to-login button starts the login screen.
        LoginJoinActivity start = Robolectric.buildActivity(LoginJoinActivity.class).setup().get();
        run("the meeting layer's start", () -> BizVideoService.getInstance(start).isAuthSuccess());
        start.findViewById(R.id.login_button_back_login).performClick();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(start).getNextStartedActivity()).setup().get();
        ((EditText) login.findViewById(R.id.login_user_name)).setText(name);
        ((EditText) login.findViewById(R.id.login_user_password)).setText(password);
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        login.findViewById(R.id.login_button_login).performClick();
        // The login's answer starts HomeActivity. peek leaves that intent queued so the build
        // below can take it.
        waitFor("the home screen", () -> shadowOf(login).peekNextStartedActivity() != null);
        home = Robolectric.buildActivity(HomeActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        // Laying out home gives the list its rows before any test reads them.
        settleAndLayOut();
    }

    /** A tap a while after the last one (the list's buttons filter double taps). */
    private void clickAfterPause(View button) throws InterruptedException {
        // 900 ms of real time passes before each tap, keeping it apart from the previous one.
        Thread.sleep(900);
        button.performClick();
        settleAndLayOut();
    }

    /** Waits for the meeting screen and returns the number of the meeting the SDK is in. */
    private String meetingScreen() {
        // run() advances the looper in 100 ms steps, so callbacks the SDK posts with a delay get
        // to run while waiting.
        run("the meeting screen", () -> shadowOf(home).peekNextStartedActivity() != null);
        assertEquals(CustomMeetingActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // The number comes from the SDK's in-meeting service, so the test checks which meeting was
        // actually entered, not only that the screen opened.
        return String.valueOf(ZoomSDK.getInstance().getInMeetingService().getCurrentMeetingNumber());
    }

    /** A tap on a screen's button; ButterKnife lets the next tap through once the looper has run. */
    private static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Taps the button that opens a sub-screen and creates that screen from the intent. */
    private static <T extends Activity> T open(Class<T> type, Activity from, int id) {
        tap(from, id);
        // peek leaves the intent queued; back() later takes it to pair it with the sub-screen's
        // result.
        return Robolectric.buildActivity(type, shadowOf(from).peekNextStartedActivity()).setup().get();
    }

    /** Taps the sub-screen's button that closes it and hands its result to the screen that opened it. */
    private static void back(Activity to, Activity sub, int id) {
        tap(sub, id);
        assertTrue(sub.isFinishing());
        // receiveResult is given the intent the parent started, consumed here, along with the
        // sub-screen's result code and data, as the system would deliver them.
        shadowOf(to).receiveResult(shadowOf(to).getNextStartedActivity(), shadowOf(sub).getResultCode(), shadowOf(sub).getResultIntent());
    }

    /** Taps Invite on the meeting's row and then a button of the invitation dialog; returns what that started. */
    private Intent share(int button) throws Exception {
        // Every share uses the row of 8100000001, alice's meeting.
        clickAfterPause(row("8100000001").findViewById(R.id.list_item_share));
        clickAfterPause(ShadowDialog.getLatestDialog().findViewById(button));
        // Returns null when the button started nothing, as with copying or with the app missing.
        return shadowOf(home).getNextStartedActivity();
    }

    /** The meeting's start as the phone shows it, yyyy-MM-dd HH:mm. */
    private static String local(String number) throws Exception {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
        // day() is already in the default zone, so formatting it gives the local start.
        return format.format(day(number).getTime());
    }

    private static String dialogText() {
        // Reads the message line of the latest dialog, where refusals appear.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_msg)).getText().toString();
    }

    /** Opens the date picker and confirms this day. */
    private static void pickDate(Activity screen, Calendar day) {
        tap(screen, R.id.editText_date);
        Dialog dates = ShadowDialog.getLatestDialog();
        ((DatePicker) dates.findViewById(R.id.datePicker2)).updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        dates.findViewById(R.id.sure).performClick();
    }

    /** Opens a number picker and confirms the value at this index. */
    private static void pick(Activity screen, int field, int index) {
        tap(screen, field);
        Dialog picker = ShadowDialog.getLatestDialog();
        ((NumberPicker) picker.findViewById(R.id.numberPicker2)).setValue(index);
        picker.findViewById(R.id.sure).performClick();
    }

    /** Runs the main looper, time passing, until the condition holds. */
    private static void run(String what, BooleanSupplier condition) {
        // waitFor checks the supplier repeatedly, and each check first advances the main looper by
        // 100 ms so delayed posts run while waiting.
        waitFor(what, () -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return condition.getAsBoolean();
        });
    }

    /** Runs the main looper until no request is on its way. */
    private void settleAndLayOut() {
        // The dispatcher counts running and queued calls. An answer can start a further call, so
        // the wait repeats until both counts are still zero after a wait ends.
        Dispatcher d = OkHttpUtils.getOkHttpClient().dispatcher();
        do {
            waitFor("the server's answers", () -> d.runningCallsCount() + d.queuedCallsCount() == 0);
        } while (d.runningCallsCount() + d.queuedCallsCount() > 0);
        View screen = home.getWindow().getDecorView();
        // Measuring and laying out home's window at 1080 by 1920 makes the list create its visible
        // rows, so getChildAt can find them; this always works on home, whichever screen is in
        // front.
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
    }

    private static JsonObject meeting(String number) {
        // Scans the backend's meetings array and returns null when no meeting has that number, as
        // after a delete.
        for (JsonElement m : Backend.data().getAsJsonArray("meetings")) {
            if (m.getAsJsonObject().get("meetingNumber").getAsString().equals(number)) return m.getAsJsonObject();
        }
        return null;
    }

    /** The local day a meeting starts on. */
    private static Calendar day(String number) throws Exception {
        // startTime is stored in GMT as yyyy-MM-dd HH:mm:ss. Read into a Calendar in the default
        // zone, 20:00 GMT becomes 04:00 the next day in Shanghai, so the local day is used.
        SimpleDateFormat gmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        gmt.setTimeZone(TimeZone.getTimeZone("GMT"));
        Calendar day = Calendar.getInstance();
        day.setTime(gmt.parse(meeting(number).get("startTime").getAsString()));
        return day;
    }

    /** The week calendar's cell of a day, its week shown with the arrows first. */
    private View cell(Calendar day) {
        // Counts whole weeks between the two Mondays; 604800000 ms is seven days, and rounding
        // absorbs an hour gained or lost across a week. The loop then presses next or previous
        // once per week and steps week, so week stays in line with the week home shows.
        int target = (int) Math.round((monday(day) - monday(Calendar.getInstance())) / 604800000.0);
        for (; week != target; week += Integer.signum(target - week)) {
            home.findViewById(target > week ? R.id.next_btn : R.id.pre_btn).performClick();
            settleAndLayOut();
        }
        // (DAY_OF_WEEK + 5) % 7 counts from Monday: Monday (2) gives 0 and Sunday (1) gives 6,
        // which is the cell's child index in the row of days.
        return ((ViewGroup) home.findViewById(R.id.rv_day)).getChildAt((day.get(Calendar.DAY_OF_WEEK) + 5) % 7);
    }

    private static long monday(Calendar day) {
        Calendar monday = (Calendar) day.clone();
        monday.set(Calendar.HOUR_OF_DAY, 0);
        monday.set(Calendar.MINUTE, 0);
        monday.set(Calendar.SECOND, 0);
        monday.set(Calendar.MILLISECOND, 0);
        // The same offset steps back to that week's Monday at midnight; a Sunday goes back six
        // days.
        monday.add(Calendar.DAY_OF_MONTH, -((monday.get(Calendar.DAY_OF_WEEK) + 5) % 7));
        return monday.getTimeInMillis();
    }

    private View mark(Calendar day) {
        return cell(day).findViewById(R.id.corner_mark_iv);
    }

    /** Taps the day the meeting starts on and returns the meeting's row in the list. */
    private View row(String number) throws Exception {
        cell(day(number)).performClick();
        settleAndLayOut();
        int i = listed(number);
        if (i < 0) throw new AssertionError("no row for " + number);
        // The child index matches the list position only while the first item is the first child,
        // as it is when the list has not been scrolled.
        return ((ListView) home.findViewById(R.id.list_view)).getChildAt(i);
    }

    /** The meeting's position in the list on screen, -1 when it is not there. */
    private int listed(String number) {
        ListView list = home.findViewById(R.id.list_view);
        // Items are searched only while the meetings view is shown. When the no-meeting view is
        // up, the result is -1 even if the list still holds old items.
        for (int i = 0; home.findViewById(R.id.have_meetings).isShown() && i < list.getCount(); i++) {
            if (number.equals(((Meeting) list.getItemAtPosition(i)).getMeetingNumber())) return i;
        }
        return -1;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
