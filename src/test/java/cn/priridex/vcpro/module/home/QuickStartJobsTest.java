/*
 * Tests quick start from the Personal tab for a share user and for a concurrency account, then
 * extending the running concurrency meeting from two places on the meeting screen. Screens are
 * replayed by hand: build creates each one and records its controller in screens, and open takes
 * the intent the previous screen started and builds its target. The asserts read what the app
 * booked from the last entry of the backend's meetings array. After each test the meeting is left,
 * the recorded screens are destroyed newest first and the user cache is cleared.
 */
package cn.priridex.vcpro.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.shawnlin.numberpicker.NumberPicker;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import backend.Backend;
import cn.priridex.vcpro.AppTestCase;
import cn.priridex.vcpro.R;
import cn.priridex.vcpro.common.app.UserCache;
import cn.priridex.vcpro.module.appointment.activity.AppointmentNumberPeopleActivity;
import cn.priridex.vcpro.module.appointment.activity.OccupancyMeetingStatusActivity;
import cn.priridex.vcpro.module.home.activity.ConCurrencyActivity;
import cn.priridex.vcpro.module.home.activity.FastStartMeetingActivity;
import cn.priridex.vcpro.module.home.activity.HomeActivity;
import cn.priridex.vcpro.module.login.activity.LoginActivity;
import cn.priridex.vcpro.module.login.activity.LoginJoinActivity;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import meeting.confcloud.cn.bizaudiosdk.activity.CustomMeetingActivity;
import us.zoom.sdk.ZoomSDK;

/** Quick start from the Personal tab, extending a running concurrency meeting. */
public class QuickStartJobsTest extends AppTestCase {

    /**
     * Same layout as the backend's time strings, so an expected endTime can be derived from
     * startTime.
     */
    private static final DateTimeFormatter GMT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** The meeting layer keeps the application of the JVM's first test: point it at this test's one. */

    /** Ends the meeting, closes the screens and logs out as the app does, for the JVM's next tests
     *  (Android lists the app's task). */
    @After
    public void endMeetingAndLogOut() {
        // Gives the shadow ActivityManager a single task whose top activity is the meeting screen,
        // before the meeting is left.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(RuntimeEnvironment.getApplication(), CustomMeetingActivity.class);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ActivityManager.class)).setTasks(Collections.singletonList(task));
        ZoomSDK.getInstance().getMeetingService().leaveCurrentMeeting(true);
        ShadowLooper.idleMainLooper();
        // Newest screen first, as a back stack unwinds; each goes through pause, stop and destroy
        // so its teardown runs.
        for (int i = screens.size() - 1; i >= 0; i--) screens.get(i).pause().stop().destroy();
        // Clears the cached login so the next test starts logged out.
        UserCache.getInstance().cleanData();
    }

    /** Quick start as a share user: checks, a room size, the meeting screen; that size full again offers the occupancy screen. */
    @Test
    public void quickStartShareUser() {
        Activity fast = quickStart("bob", "Bob@1234");
        // A share user's quick start proposes a 10-party room.
        assertEquals("10(" + fast.getString(R.string.available) + ")", text(fast, R.id.tv_meeting_num));
        // A theme of only a space is refused when start is pressed.
        type(fast, R.id.et_meetingname, " ");
        click(fast.findViewById(R.id.btn_fastStartMeeting));
        assertEquals(fast.getString(R.string.please_enter_meeting_theme), ShadowToast.getTextOfLatestToast());
        // Ten characters fit; the eleventh is refused with a toast and dropped, so the password
        // stays at ten characters.
        type(fast, R.id.et_meetingpwd, "1234567890");
        ((EditText) fast.findViewById(R.id.et_meetingpwd)).append("1");
        assertEquals(fast.getString(R.string.meeting_theme_input_restrict_pwd_length), ShadowToast.getTextOfLatestToast());
        assertEquals("1234567890", text(fast, R.id.et_meetingpwd));
        type(fast, R.id.et_meetingname, "Bob quick");
        click(fast.findViewById(R.id.rl_meetingnum));                                    // the room size picker
        // Peeking leaves the intent queued for open to take, and keeps a copy to match the result
        // to this request.
        Intent ask = shadowOf(fast).peekNextStartedActivity();
        Activity sizes = open(AppointmentNumberPeopleActivity.class, fast);
        ((ListView) sizes.findViewById(R.id.rooms_parties_list)).performItemClick(null, 1, 1);
        click(sizes.findViewById(R.id.toolbar_save));
        // Robolectric does not return results between screens, so the size screen's result is
        // handed back to quick start by hand.
        shadowOf(fast).receiveResult(ask, Activity.RESULT_OK, shadowOf(sizes).getResultIntent());
        assertEquals("25(" + fast.getString(R.string.available) + ")", text(fast, R.id.tv_meeting_num));
        // start presses start and checks the meeting screen, then the booked meeting is read back.
        start(fast);
        JsonObject meeting = lastMeeting();
        assertEquals("Bob quick", meeting.get("confName").getAsString());
        assertEquals("1234567890", meeting.get("hostKey").getAsString());
        assertEquals("r3", meeting.get("_room").getAsString());                      // the one room of 25
        // Only quick-start bookings carry this marker.
        assertTrue(meeting.has("_instant"));
        // Starting again with the same size finds no free room, so the app offers the occupancy
        // screen instead of booking.
        click(fast.findViewById(R.id.btn_fastStartMeeting));
        settle();
        Dialog full = ShadowDialog.getLatestDialog();
        assertEquals(fast.getString(R.string.appointment_nomeeting), ((TextView) full.findViewById(R.id.dialog_msg)).getText().toString());
        click(full.findViewById(R.id.dialog_meetingstatus));
        assertEquals(OccupancyMeetingStatusActivity.class.getName(), shadowOf(fast).getNextStartedActivity().getComponent().getClassName());
    }

    /** Quick start for a concurrency account (parties dialog, 2..remaining), then extending from the remaining-time
     *  dialog's delay button (duration) and from the host's "more" menu (parties). */
    @Test
    public void extendConcurrencyMeeting() {
        Activity fast = quickStart("carol", "Carol@123");
        // carol has 30 parties; her running "Ops Standup" holds 10 of them
        assertEquals(String.format(fast.getString(R.string.currently_available_max_parties), 20), text(fast, R.id.tvMaxParties));
        click(fast.findViewById(R.id.rl_meetingtime));
        Dialog picker = ShadowDialog.getLatestDialog();
        ((NumberPicker) picker.findViewById(R.id.hour_numberPicker)).setValue(0);
        ((NumberPicker) picker.findViewById(R.id.minute_numberPicker)).setValue(1);      // 0 h 15 min
        // Confirms a 15-minute length, so the remaining-time dialog is due soon after start.
        click(picker.findViewById(R.id.sure));
        settle();
        // 1 is below the minimum of 2 and 21 is over the 20 available, so each is refused at start
        // with the same toast and nothing opens. 12 is accepted, and the loop ends before start is
        // pressed.
        for (String parties : new String[]{"1", "21", "12"}) {
            click(fast.findViewById(R.id.rl_conurrence_setconfparties));
            Dialog dialog = ShadowDialog.getLatestDialog();
            ((TextView) dialog.findViewById(R.id.edit_old_password)).setText(parties);
            click(dialog.findViewById(R.id.old_password_sure));
            if (parties.equals("12")) break;
            click(fast.findViewById(R.id.btn_fastStartMeeting));
            assertEquals(String.format(fast.getString(R.string.please_enter_meeting_parties2), 50), ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(fast).getNextStartedActivity());
        }
        CustomMeetingActivity screen = start(fast);
        JsonObject meeting = lastMeeting();
        assertEquals("12", meeting.get("confNumParties").getAsString());
        // Each poll moves the main looper's clock 100 ms ahead, so the screen's delayed checks run
        // until the dialog shows.
        waitFor("the remaining-time dialog (15 minutes or less left)", () -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return screen.getDialogConcurrencyRemanidTime().isShowing();
        });
        click(screen.getDelay());
        Activity extend = open(ConCurrencyActivity.class, screen);
        // 30 parties less 10 for the other meeting and 12 for this one leaves 8.
        assertEquals(String.format(fast.getString(R.string.currently_available_max_parties), 8), text(extend, R.id.tvMaxParties));
        // Both an empty value and a bare dot are refused with concurrency_durationtime.
        for (String duration : new String[]{"", "."}) {
            type(extend, R.id.etDuration, duration);
            click(extend.findViewById(R.id.btnPromote));
            assertEquals(extend.getString(R.string.concurrency_durationtime), ShadowToast.getTextOfLatestToast());
        }
        // The booked 15 minutes plus 60 gives the 75 asserted below, so a value of 1 adds 60
        // minutes.
        type(extend, R.id.etDuration, "1");
        click(extend.findViewById(R.id.btnPromote));
        settle();
        assertTrue(extend.isFinishing());
        assertEquals(75, meeting.get("duration").getAsInt());
        // The new endTime must be startTime plus the 75 minutes, in the backend's format.
        assertEquals(GMT.format(LocalDateTime.parse(meeting.get("startTime").getAsString(), GMT).plusMinutes(75)), meeting.get("endTime").getAsString());
        click(screen.findViewById(R.id.buttonMore));
        // The host's more menu offers the same extend screen, here used for parties.
        click(screen.getPopView().findViewById(R.id.buttonConcurrency));
        extend = open(ConCurrencyActivity.class, screen);
        // A duration left empty does not matter when parties are added.
        type(extend, R.id.etDuration, "");
        // Switching to parties makes the duration field not count.
        click(extend.findViewById(R.id.rbParties));
        // 0 is refused as no parties; 9 is over the 8 available, and the toast names the 8.
        String[][] refused = {{"0", extend.getString(R.string.concurrency_parties)},
                {"9", String.format(extend.getString(R.string.please_enter_meeting_parties3), 8)}};
        for (String[] c : refused) {
            type(extend, R.id.etParties, c[0]);
            click(extend.findViewById(R.id.btnPromote));
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
        }
        // Adding 5 to the 12 booked gives the 17 asserted.
        type(extend, R.id.etParties, "5");
        click(extend.findViewById(R.id.btnPromote));
        settle();
        assertTrue(extend.isFinishing());
        assertEquals("17", meeting.get("confNumParties").getAsString());
    }

    /**
     * Controllers in the order built, read in reverse by endMeetingAndLogOut.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    /** Logs in (LoginJoinActivity, then LoginActivity) and opens quick start from the Personal tab. */
    private Activity quickStart(String name, String password) {
        // The first screen has no starting intent, so it is built directly.
        Activity join = build(LoginJoinActivity.class, null);
        click(join.findViewById(R.id.login_button_back_login));
        Activity login = open(LoginActivity.class, join);
        type(login, R.id.login_user_name, name);
        type(login, R.id.login_user_password, password);
        click(login.findViewById(R.id.login_button_login));
        // The login reply must arrive before Home's intent can be read.
        settle();
        Activity home = open(HomeActivity.class, login);
        click(home.findViewById(R.id.home_personal_btn));
        // On the Personal tab the toolbar button starts quick start.
        click(home.findViewById(R.id.toolbar_save));
        return open(FastStartMeetingActivity.class, home);
    }

    /** Presses start: the meeting screen opens with the number of the meeting now booked. */
    private CustomMeetingActivity start(Activity fast) {
        click(fast.findViewById(R.id.btn_fastStartMeeting));
        // The booking reply comes before the meeting screen is started, so the test waits. Peeking
        // leaves the intent for open.
        waitFor("the meeting screen", () -> shadowOf(fast).peekNextStartedActivity() != null);
        // The stream settings are asked for as the screen opens; here they come back before it settles.
        RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.trampoline());
        CustomMeetingActivity screen = open(CustomMeetingActivity.class, fast);
        RxJavaPlugins.reset();
        // Not a webinar: live streaming stays hidden, with no error.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // The second entry of the screen's button list stays off.
        assertFalse(screen.getBtnisShowArrrayList().get(1));
        // The screen must show the number of the meeting just booked.
        assertEquals(lastMeeting().get("meetingNumber").getAsString(), text(screen, R.id.txtMeetingNumber));
        return screen;
    }

    private static JsonObject lastMeeting() {
        // The backend appends bookings, so the last entry is the newest. An empty array makes
        // get(-1) throw.
        JsonArray meetings = Backend.data().getAsJsonArray("meetings");
        return meetings.get(meetings.size() - 1).getAsJsonObject();
    }

    /** The screen the activity started, as Android creates it. */
    private <T extends Activity> T open(Class<T> type, Activity from) {
        // Takes the intent off the queue; a screen that started nothing makes getComponent throw.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return build(type, intent);
    }

    private <T extends Activity> T build(Class<T> type, Intent intent) {
        // setup runs create, start and resume. The controller is recorded before settle, so it is
        // still torn down if a later wait fails.
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        settle();
        return screen.get();
    }
}
