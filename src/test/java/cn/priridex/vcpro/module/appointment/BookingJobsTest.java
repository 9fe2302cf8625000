/*
 * Drives the app's booking screens end to end under Robolectric and checks both the views and the
 * meetings stored in the test backend. Each test signs in through the real login screens and then
 * taps views, fills pickers and hands results between activities that it builds one at a time. The
 * static helpers share no state beyond Robolectric's records of started activities, dialogs and
 * toasts, so each step reads the newest of these right after the tap that caused it. Asynchronous
 * outcomes go through the inherited waitFor with a label and a condition. Stored meetings are
 * found by their meetingNumber in the backend's "meetings" array and compared field by field.
 */
package cn.priridex.vcpro.module.appointment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bramezo.sdk.util.DateUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.shawnlin.numberpicker.NumberPicker;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import cn.priridex.vcpro.AppTestCase;
import cn.priridex.vcpro.R;
import cn.priridex.vcpro.common.view.WidgetRulesTest;
import cn.priridex.vcpro.common.view.ruler.RulerShow;
import cn.priridex.vcpro.model.Meeting;
import cn.priridex.vcpro.module.appointment.activity.AppointmentSuccessActivity;
import cn.priridex.vcpro.module.appointment.activity.ChangeNameActivity;
import cn.priridex.vcpro.module.appointment.activity.ChangeTimeZoneActivity;
import cn.priridex.vcpro.module.appointment.activity.CompileBvRoomsActivity;
import cn.priridex.vcpro.module.appointment.activity.OccupancyMeetingStatusActivity;
import cn.priridex.vcpro.module.appointment.activity.RecommendRoomsActivity;
import cn.priridex.vcpro.module.appointment.activity.SelectBvRoomsActivity;
import cn.priridex.vcpro.module.home.activity.HomeActivity;
import cn.priridex.vcpro.module.home.fragment.FragmentAppointment;
import cn.priridex.vcpro.module.home.fragment.FragmentPersonal;
import cn.priridex.vcpro.module.login.activity.LoginActivity;
import cn.priridex.vcpro.module.login.activity.LoginJoinActivity;

/** Booking a meeting, room occupancy, meeting-room devices. */
public class BookingJobsTest extends AppTestCase {

    /** From the screen the signature check guards: LoginJoin, then the account login, then Home. */
    private HomeActivity signIn(String name, String password) {
        // Each screen is built with the intent the previous one started, so the chain follows the
        // app's own navigation instead of opening LoginActivity directly.
        LoginJoinActivity join = Robolectric.buildActivity(LoginJoinActivity.class).setup().get();
        press(join, R.id.login_button_back_login);
        // getNextStartedActivity consumes the intent recorded by the back-to-login tap, so it must
        // be read before anything else is started from this activity.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(join).getNextStartedActivity()).setup().get();
        ((EditText) login.findViewById(R.id.login_user_name)).setText(name);
        ((EditText) login.findViewById(R.id.login_user_password)).setText(password);
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        // Ticking the checkbox before this tap is part of the login input; the Home intent is
        // recorded only once the login outcome arrives.
        press(login, R.id.login_button_login);
        Intent[] home = new Intent[1];
        // The one-element array lets the lambda, which may only capture effectively final locals,
        // hand the intent it found back to this method.
        waitFor("login", () -> (home[0] = shadowOf(login).getNextStartedActivity()) != null);
        return Robolectric.buildActivity(HomeActivity.class, home[0]).setup().get();
    }

    /**
     * Each press overload ends in the View version, so every tap is followed by draining the main
     * looper.
     */
    private static void press(Activity a, int id) {
        press(a.findViewById(id));
    }

    private static void press(View parent, int id) {
        press(parent.findViewById(id));
    }

    private static void press(View v) {
        // Idling the main looper runs work the click posted, such as showing a dialog or toast or
        // recording a started activity, so the caller's next read sees it.
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static String textOf(Activity a, int id) {
        // Searches from the window's decor view, so views outside the content layout, such as the
        // toolbar, are found as well.
        return textOf(a.getWindow().getDecorView(), id);
    }

    private static String textOf(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The shown tab's view. */
    private static View tab(HomeActivity home, Class<?> fragment) {
        // Matches with isInstance, so a subclass of the given fragment counts too; null comes back
        // when no such fragment is attached, for example before its tab was shown.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (fragment.isInstance(f)) return f.getView();
        }
        return null;
    }

    /** Every text of the latest dialog. */
    private static String dialogText() {
        // Reads the most recently created dialog only, whether or not it is still showing.
        return texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    /** The view of a shown dialog. */
    private static View shown(int id) {
        // Unlike dialogText, this skips dismissed dialogs and returns the first showing one that
        // contains the id, or null, which is what the polling conditions test for.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(id) != null) return d.findViewById(id);
        }
        return null;
    }

    private static String texts(View v) {
        StringBuilder b = new StringBuilder();
        texts(v, b);
        return b.toString();
    }

    private static void texts(View v, StringBuilder b) {
        // Walks depth first, adding each TextView's text and a '|' separator. EditText and
        // CheckBox are TextView subclasses, so typed input and box labels are included; a row with
        // "Huddle A" over "Sales Review" yields "Huddle A|Sales Review|".
        if (v instanceof TextView) b.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), b);
    }

    /** Picks in the app's picker dialog that the field opens and confirms. */
    private static void pick(View form, int field, int... values) {
        press(form, field);
        Dialog d = ShadowDialog.getLatestDialog();
        // The number of values chooses the dialog kind: three for a date, two for hour and minute,
        // one for a single number picker.
        if (values.length == 3) {
            ((DatePicker) d.findViewById(R.id.datePicker2)).updateDate(values[0], values[1] - 1, values[2]);
        } else if (values.length == 2) {
            ((NumberPicker) d.findViewById(R.id.hour_numberPicker)).setValue(values[0]);
            ((NumberPicker) d.findViewById(R.id.minute_numberPicker)).setValue(values[1]);
        } else {
            ((NumberPicker) d.findViewById(R.id.numberPicker2)).setValue(values[0]);
        }
        // Only the dialog's sure button commits the pick; setting the pickers alone changes
        // nothing on the form.
        press(d.findViewById(R.id.sure));
    }

    private static JsonObject meeting(String number) {
        // Linear search over the backend's stored meetings; returns null when no meeting has that
        // number.
        for (JsonElement m : Backend.data().getAsJsonArray("meetings")) {
            if (m.getAsJsonObject().get("meetingNumber").getAsString().equals(number)) return m.getAsJsonObject();
        }
        return null;
    }

    /** The texts of a list's rows, as its adapter draws them. */
    private static String rows(AdapterView<?> list) {
        StringBuilder b = new StringBuilder();
        // The adapter is checked on every pass, so a list with no adapter yet gives an empty
        // string, which lets waitFor keep polling.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            // getView with no recycled view builds a fresh row for each position, so rows scrolled
            // out of the ListView are read too.
            b.append(texts(((Adapter) list.getAdapter()).getView(i, null, list)));
        }
        return b.toString();
    }

    /** Taps the day on a week calendar, a week on when it is not in the shown one. */
    private static void pickDay(View calendar, String date) {
        // At most two weeks are tried: the week on screen, then the one after a single tap on
        // next.
        for (int week = 0; week < 2; week++) {
            ViewGroup days = calendar.findViewById(R.id.rv_day);
            for (int i = 0; i < days.getChildCount(); i++) {
                TextView day = days.getChildAt(i).findViewById(R.id.tv_calendar_day);
                // Compares the day cell's text with the characters after index 8 of a yyyy-MM-dd
                // string, the two-digit day.
                if (day.getText().toString().equals(date.substring(8))) {
                    press(days.getChildAt(i));
                    return;
                }
            }
            press(calendar, R.id.next_btn);
        }
    }

    @Test
    public void bookAMeetingFromTheAppointmentTab() {
        HomeActivity home = signIn("alice", "Alice@123");
        press(home, R.id.home_appointment_btn);
        View form = tab(home, FragmentAppointment.class);
        // The subject field is filled once the form has loaded its defaults; the steps below need
        // that loaded form.
        waitFor("the form", () -> textOf(form, R.id.conf_name).length() > 0);
        // The subject: an empty one is refused, a typed one comes back to the form.
        press(form, R.id.turn_change_name);
        Intent nameScreen = shadowOf(home).getNextStartedActivity();
        // The name screen is built from the intent Home started, and its result is passed back by
        // hand further down, because activities built separately are not linked.
        ChangeNameActivity name = Robolectric.buildActivity(ChangeNameActivity.class, nameScreen).setup().get();
        EditText subject = name.findViewById(R.id.edit_name);
        subject.requestFocus();
        // A blank of one space checks that whitespace counts as an empty subject.
        subject.setText(" ");
        press(name, R.id.toolbar_save);
        assertTrue(dialogText().contains(name.getString(R.string.appointment_confname_null)));
        subject.setText("Roadmap");
        press(name, R.id.toolbar_save);
        // receiveResult hands the name screen's result intent to Home as if that screen had
        // finished, which is how the new subject reaches the form.
        shadowOf(home).receiveResult(nameScreen, Activity.RESULT_OK, shadowOf(name).getResultIntent());
        assertEquals("Roadmap", textOf(form, R.id.conf_name));
        // A time-zone search that finds nothing, then done, keeps the list open.
        press(form, R.id.turn_change_time_zone);
        ChangeTimeZoneActivity zones = Robolectric.buildActivity(ChangeTimeZoneActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        ((EditText) zones.findViewById(R.id.change_time_zone_search)).setText("Tokio");
        press(zones, R.id.toolbar_save);
        // The search and done leave the zone screen open; the test only checks it is not
        // finishing.
        assertFalse(zones.isFinishing());
        // Zero duration, and a start in the past.
        pick(form, R.id.editText_duration_hour, 0);
        press(form, R.id.toolbar_save);
        assertEquals(home.getString(R.string.request_appoint_error_filed_required_exclusive), ShadowToast.getTextOfLatestToast());
        // The duration goes back to one hour so that later saves are judged on their time alone.
        pick(form, R.id.editText_duration_hour, 1);
        String yesterday = DateUtil.getSpecifiedDayZeroTimeStr(DateUtil.getTodayStr(), -1, "yyyy-MM-dd");
        // The pieces come from fixed offsets in yyyy-MM-dd: year at 0-4, month at 5-7, day at 8;
        // pick turns the month back to DatePicker's zero-based one.
        pick(form, R.id.editText_date, Integer.parseInt(yesterday.substring(0, 4)), Integer.parseInt(yesterday.substring(5, 7)), Integer.parseInt(yesterday.substring(8)));
        assertEquals(home.getString(R.string.invalid_time_select_early), ShadowToast.getTextOfLatestToast());
        // The start of Weekly Sync, booked in the user's room, clashes.
        String sync = DateUtil.convert2LocalTime(meeting("8100000001").get("startTime").getAsString(), null);
        // The stored start is turned to local time first, and the day and the hh:mm used below are
        // cut from that local string.
        pickDay(form.findViewById(R.id.week_calendar), sync.substring(0, 10));
        pick(form, R.id.editText_time, Integer.parseInt(sync.substring(11, 13)), Integer.parseInt(sync.substring(14, 16)));
        press(form, R.id.toolbar_save);
        // The clash appears in a dialog after the server answers, so it is polled for instead of
        // asserted at once.
        waitFor("the clash", () -> dialogText().contains(home.getString(R.string.request_appoint_error_time_same)));
        // Tomorrow at 08:00 for an hour, the form's default for another day, is free.
        String tomorrow = DateUtil.getSpecifiedDayZeroTimeStr(DateUtil.getTodayStr(), 1, "yyyy-MM-dd");
        pickDay(form.findViewById(R.id.week_calendar), tomorrow);
        // No time is picked here; the booking depends on the form's own time for a day that is not
        // today.
        press(form, R.id.toolbar_save);
        Intent[] next = new Intent[1];
        waitFor("the booking", () -> (next[0] = shadowOf(home).getNextStartedActivity()) != null);
        AppointmentSuccessActivity success = Robolectric.buildActivity(AppointmentSuccessActivity.class, next[0]).setup().get();
        // The meeting number is read from the success screen and used to look up what the backend
        // stored.
        String number = textOf(success, R.id.meeting_id);
        JsonObject booked = meeting(number);
        assertEquals("Roadmap", booked.get("confName").getAsString());
        // The stored start is compared in the form convert2GMTTime produces from local time, so
        // the check holds whatever zone the test runs in.
        assertEquals(DateUtil.convert2GMTTime(tomorrow + " 08:00:00"), booked.get("startTime").getAsString());
        assertEquals("p1", booked.get("_room").getAsString());
        assertEquals(View.VISIBLE, success.findViewById(R.id.invitation_by_email).getVisibility());
        // The Personal tab lists it on its day.
        press(home, R.id.home_personal_btn);
        View personal = tab(home, FragmentPersonal.class);
        // The Personal tab has its own week calendar, so the day has to be chosen there again
        // before the list shows it.
        pickDay(personal.findViewById(R.id.week_calendar), tomorrow);
        ListView list = personal.findViewById(R.id.list_view);
        waitFor("the list", () -> rows(list).contains(booked.get("confName").getAsString()));
    }

    @Test
    public void roomOccupancyOfTheChosenDay() {
        HomeActivity home = signIn("bob", "Bob@1234");
        press(home, R.id.home_appointment_btn);
        press(tab(home, FragmentAppointment.class), R.id.btn_meeting_status);
        // The status screen is started by the Appointment tab's button and built from that intent.
        OccupancyMeetingStatusActivity status = Robolectric.buildActivity(OccupancyMeetingStatusActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView rooms = status.findViewById(R.id.recyclerView);
        // Sales Review is booked in Huddle A on its day; the rooms show their slots of that day only.
        String review = DateUtil.convert2LocalTime(meeting("8100000003").get("startTime").getAsString(), null);
        String end = DateUtil.convert2LocalTime(meeting("8100000003").get("endTime").getAsString(), null);
        pickDay(status.findViewById(R.id.week_calendar), review.substring(0, 10));
        // One child means only the room with a booking that day is listed.
        waitFor("the rooms", () -> rooms.getChildCount() == 1);
        String row = texts(rooms);
        // The texts are joined with '|' in view order: room name, its size label, subject, local
        // start and end as HH:mm, then the organiser; the row is passed as the failure message.
        assertTrue(row, row.startsWith("Huddle A|10方|Sales Review|" + review.substring(11, 16) + " - " + end.substring(11, 16) + "|Bob Li|"));
        // Passing the full local start still gives the next day's date in yyyy-MM-dd.
        pickDay(status.findViewById(R.id.week_calendar), DateUtil.getSpecifiedDayZeroTimeStr(review, 1, "yyyy-MM-dd"));
        waitFor("another day", () -> rooms.getChildCount() == 0);
    }

    @Test
    public void meetingRoomDevicesOfABookedMeeting() {
        HomeActivity home = signIn("alice", "Alice@123");
        // No tab button is pressed first, so this relies on the Personal fragment being attached
        // right after sign-in.
        View personal = tab(home, FragmentPersonal.class);
        String sync = DateUtil.convert2LocalTime(meeting("8100000001").get("startTime").getAsString(), null);
        pickDay(personal.findViewById(R.id.week_calendar), sync.substring(0, 10));
        ListView list = personal.findViewById(R.id.list_view);
        waitFor("the list", () -> rows(list).contains("Weekly Sync"));
        int row = 0;
        while (!((Meeting) list.getAdapter().getItem(row)).getMeetingNumber().equals("8100000001")) row++;
        // The share button is pressed on a row freshly built by the adapter for that position.
        press(list.getAdapter().getView(row, null, list), R.id.list_item_share);
        View[] invite = new View[1];
        // The invitation view is looked up only among showing dialogs.
        waitFor("the invitation", () -> (invite[0] = shown(R.id.btn_invite_bvrooms)) != null);
        press(invite[0]);
        // The device already invited is listed; deleting it asks first.
        Intent[] next = new Intent[1];
        waitFor("the invited devices", () -> (next[0] = shadowOf(home).getNextStartedActivity()) != null);
        CompileBvRoomsActivity invited = Robolectric.buildActivity(CompileBvRoomsActivity.class, next[0]).setup().get();
        RecyclerView devices = invited.findViewById(R.id.recyclerView);
        waitFor("the device", () -> texts(devices).contains("Board Room Terminal"));
        // The first child is the one device found above; its delete button opens a confirmation
        // dialog.
        press(devices.getChildAt(0), R.id.tv_bvroomsdelete);
        press(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sure));
        waitFor("the deletion", () -> devices.getChildCount() == 0);
        // The deletion is checked in the stored meeting as well as on screen: its device array is
        // empty.
        assertEquals(0, meeting("8100000001").getAsJsonArray("_bv").size());
        // Adding: nothing ticked is refused, then one device is invited.
        press(invited, R.id.toolbar_save);
        // The pick-list screen is started by the invited-devices screen, so its intent is read
        // from that activity and not from Home.
        SelectBvRoomsActivity select = Robolectric.buildActivity(SelectBvRoomsActivity.class, shadowOf(invited).getNextStartedActivity()).setup().get();
        RecyclerView choices = select.findViewById(R.id.recyclerView);
        // Three rows must be bound before ticking, since the loop below reads exactly three
        // children.
        waitFor("the devices", () -> choices.getChildCount() == 3);
        press(select, R.id.toolbar_save);
        assertEquals(select.getString(R.string.appointment_please_select_meeting), ShadowToast.getTextOfLatestToast());
        for (int i = 0; i < 3; i++) {
            // The row is found by its device name, so the test does not depend on the order of the
            // choices.
            if (texts(choices.getChildAt(i)).contains("Huddle A Terminal")) press(choices.getChildAt(i), R.id.checkbox_left);
        }
        press(select, R.id.toolbar_save);
        waitFor("the invitation", () -> dialogText().contains(select.getString(R.string.appointment_invite_bvrooms_appointment_success)));
        // The stored meeting's first device entry is the one just invited, since the earlier
        // deletion left the array empty.
        JsonObject device = meeting("8100000001").getAsJsonArray("_bv").get(0).getAsJsonObject();
        assertEquals("BV1002", device.get("registrationCode").getAsString());
        assertEquals(1, device.get("autoCall").getAsInt());
    }

    @Test
    public void shareUserBooksARecommendedRoomOnItsRuler() {
        HomeActivity home = signIn("bob", "Bob@1234");
        press(home, R.id.home_appointment_btn);
        View form = tab(home, FragmentAppointment.class);
        // The test waits for the parties text to be filled before choosing a day and time.
        waitFor("the free sizes", () -> textOf(form, R.id.conf_parties).startsWith("10("));
        // At the time of Sales Review its room, Huddle A, is not recommended.
        String review = DateUtil.convert2LocalTime(meeting("8100000003").get("startTime").getAsString(), null);
        String day = review.substring(0, 10);
        pickDay(form.findViewById(R.id.week_calendar), day);
        pick(form, R.id.editText_time, Integer.parseInt(review.substring(11, 13)), Integer.parseInt(review.substring(14, 16)));
        press(form, R.id.turn_add_room);
        Intent ask = shadowOf(home).getNextStartedActivity();
        RecommendRoomsActivity rooms = Robolectric.buildActivity(RecommendRoomsActivity.class, ask).setup().get();
        // Waiting on the second recommended room means the list is drawn before the third is
        // checked to be hidden.
        waitFor("the rooms", () -> rooms.findViewById(R.id.recommend_room_two).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, rooms.findViewById(R.id.recommend_room_three).getVisibility());
        // The first room's ruler opens on 08:00 of the day; a tap on its first slot picks 08:00-08:30.
        RulerShow ruler = rooms.findViewById(R.id.ruler_room_one);
        // The ruler is settled before tapping so that its width and drawn slots are ready for the
        // tap position.
        WidgetRulesTest.settle(ruler);
        WidgetRulesTest.tap(ruler, ruler.getWidth() / 12f + 5);
        press(rooms, R.id.toolbar_save);
        // The chosen room goes back to the form through Home's result, as with the subject screen.
        shadowOf(home).receiveResult(ask, Activity.RESULT_OK, shadowOf(rooms).getResultIntent());
        press(form, R.id.toolbar_save);
        Intent[] next = new Intent[1];
        waitFor("the booking", () -> (next[0] = shadowOf(home).getNextStartedActivity()) != null);
        // Here the meeting id comes from the extra on the started intent and not from a built
        // success screen.
        JsonObject booked = meeting(next[0].getStringExtra("meetingId"));
        assertEquals("r2", booked.get("_room").getAsString());
        assertEquals(DateUtil.convert2GMTTime(day + " 08:00:00"), booked.get("startTime").getAsString());
        // The duration follows the ruler slot picked above and not the form's one-hour setting.
        assertEquals(30, booked.get("duration").getAsInt());
    }

    @Test
    public void concurrencyAccountRefusesMorePartiesThanAreFree() {
        HomeActivity home = signIn("carol", "Carol@123");
        press(home, R.id.home_appointment_btn);
        View form = tab(home, FragmentAppointment.class);
        // Counted before any attempt, so the last assertion can prove no meeting was added.
        int meetings = Backend.data().getAsJsonArray("meetings").size();
        // 30 parties, 10 of them in Ops Standup now: 20 are free.
        waitFor("the free parties", () -> textOf(form, R.id.tvMaxParties).contains("20"));
        press(form, R.id.toolbar_save);
        // Saving with no parties entered is refused with a toast.
        assertEquals(home.getString(R.string.please_enter_parties), ShadowToast.getTextOfLatestToast());
        press(form, R.id.rl_conurrence_setconfparties);
        ((EditText) shown(R.id.edit_old_password)).setText("25");
        press(shown(R.id.old_password_sure));
        press(form, R.id.toolbar_save);
        assertEquals(home.getString(R.string.concurrency_curernttime_maxparties_try_again), ShadowToast.getTextOfLatestToast());
        // The refused save leaves the backend's meeting count unchanged.
        assertEquals(meetings, Backend.data().getAsJsonArray("meetings").size());
    }
}
