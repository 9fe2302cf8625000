/*
 * Drives the join flows end to end under Robolectric, against the test backend and the meeting
 * SDK: a guest join from LoginJoinActivity, a logged-in join from HomeActivity, and the meeting
 * screen's controls reached through a start link. Each step types or clicks, idles the main looper
 * and then checks toasts, started intents and the state of the shared InMeetingService. Setup
 * re-binds the meeting layer to this test's application and removes activities left on the SDK's
 * listener sets. leaveMeeting runs both at the start and after each test, so no meeting carries
 * over. Robolectric does not create activities an activity starts, so next waits for the started
 * intent and builds that screen itself.
 */
package cn.priridex.vcpro.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import cn.priridex.vcpro.AppTestCase;
import cn.priridex.vcpro.R;
import cn.priridex.vcpro.common.view.dialog.PopwindowUtil;
import cn.priridex.vcpro.module.home.activity.HomeActivity;
import cn.priridex.vcpro.module.login.activity.LoginActivity;
import cn.priridex.vcpro.module.login.activity.LoginJoinActivity;
import cn.priridex.vcpro.module.login.activity.WelcomeActivity;
import meeting.confcloud.cn.bizaudiosdk.AudioServers;
import meeting.confcloud.cn.bizaudiosdk.activity.ChatMessageActivity;
import meeting.confcloud.cn.bizaudiosdk.activity.CustomMeetingActivity;
import us.zoom.sdk.InMeetingService;
import us.zoom.sdk.ZoomSDK;

/** Join without logging in, join by number while logged in, the meeting screen's controls. */
public class JoinMeetingJobsTest extends AppTestCase {

    /**
     * Taken once when the class loads, from the SDK singleton; every test reads meeting state
     * through this one service.
     */
    private static final InMeetingService MEETING = ZoomSDK.getInstance().getInMeetingService();

    /**
     * The meeting layer keeps the application of the JVM's first test: point it at this test's one. Meeting
     * screens of earlier tests were never destroyed: take them off the SDK's listeners, as their onDestroy would,
     * and leave a meeting an earlier test left open.
     */
    @Before
    public void meetingLayerContext() throws Exception {
        AudioServers layer = AudioServers.getInstance(RuntimeEnvironment.getApplication());
        // The layer keeps its context in a private field, so reflection writes this test's
        // application into it.
        Field context = AudioServers.class.getDeclaredField("context");
        context.setAccessible(true);
        context.set(layer, RuntimeEnvironment.getApplication());
        // Called with null on both listener setters before the service sets are pruned below.
        layer.addPririDexMeetingServiceListener(null);
        layer.addMeetingFinishedListener(null);
        // Covers both the in-meeting service and the meeting service. getDeclaredField looks only
        // at each service's own runtime class, and the value must be a Set for the cast to hold.
        for (Object service : new Object[]{MEETING, ZoomSDK.getInstance().getMeetingService()}) {
            Field listeners = service.getClass().getDeclaredField("listeners");
            listeners.setAccessible(true);
            ((Set<?>) listeners.get(service)).removeIf(l -> l instanceof Activity);
        }
        // Leaves any meeting an earlier test left open, through the same method that runs after
        // each test.
        leaveMeeting();
    }

    @After
    public void leaveMeeting() {
        ZoomSDK.getInstance().getMeetingService().leaveCurrentMeeting(true);
        // Idling lets the callbacks posted by leaving run before the next step or test.
        ShadowLooper.idleMainLooper();
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Idling runs whatever the click posted to the main looper before the caller asserts.
        ShadowLooper.idleMainLooper();
    }

    /** Waits for the toast, as the HTTP answer brings it. */
    private static void toast(String expected) {
        // The expected text is both waitFor's label and the condition, so a wait that fails names
        // the toast it was waiting for.
        waitFor(expected, () -> expected.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // A one-element array lets the lambda keep the match, since a lambda can only capture
        // effectively final locals.
        Intent[] found = new Intent[1];
        waitFor(type.getSimpleName(), () -> {
            // Each poll takes the next started intent off the queue; an intent for another screen
            // is dropped, and once a match is stored the condition stays true.
            Intent i = shadowOf(from).getNextStartedActivity();
            if (i != null && type.getName().equals(i.getComponent().getClassName())) found[0] = i;
            return found[0] != null;
        });
        // Builds the target with the matched intent so its extras reach the new screen, then idles
        // so work posted in setup runs.
        T next = Robolectric.buildActivity(type, found[0]).setup().get();
        ShadowLooper.idleMainLooper();
        return next;
    }

    /** The history drop-down's rows, as its list shows them. */
    private static ListView history(Activity a) {
        // Opening the drop-down fills the popup whose content view is read next.
        click(a, R.id.btn_meeting_list);
        ListView list = (ListView) PopwindowUtil.getmInstance().getPw().getContentView();
        // A ListView creates its child rows only when laid out, so without measure and layout
        // getChildCount would be zero.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        return list;
    }

    @Test
    public void joinWithoutLogin() {
        LoginJoinActivity join = Robolectric.buildActivity(LoginJoinActivity.class).setup().get();
        // The join button needs an initialized SDK; the wait comes before any typing.
        waitFor("SDK", () -> ZoomSDK.getInstance().isInitialized());
        type(join, R.id.login_join_id, "8000000001");
        type(join, R.id.login_join_name, "Guest");
        ((CheckBox) join.findViewById(R.id.checkbox)).setChecked(false);
        click(join, R.id.login_join_button_join);
        assertEquals(join.getString(R.string.agree_Privacy), ShadowToast.getTextOfLatestToast());
        ((CheckBox) join.findViewById(R.id.checkbox)).setChecked(true);
        // A name of a single space counts as no name and gives meetingJoinFailed.
        type(join, R.id.login_join_name, " ");
        click(join, R.id.login_join_button_join);
        assertEquals(join.getString(R.string.meetingJoinFailed), ShadowToast.getTextOfLatestToast());
        type(join, R.id.login_join_name, "Guest");
        // This number is too long, so the join_meeting_id_size toast comes at once with no
        // request. The 10- and 11-digit numbers below get past this check.
        type(join, R.id.login_join_id, "800-000-0001 23");
        click(join, R.id.login_join_button_join);
        assertEquals(join.getString(R.string.join_meeting_id_size), ShadowToast.getTextOfLatestToast());

        // The server's own meetings decide: unknown, not open yet.
        type(join, R.id.login_join_id, "81000000099");
        click(join, R.id.login_join_button_join);
        toast("The meeting does not exist");
        type(join, R.id.login_join_id, "8100000001");
        click(join, R.id.login_join_button_join);
        // The server's message starts with this text and goes on, so only the start is compared.
        waitFor("not open", () -> ShadowToast.getTextOfLatestToast().startsWith("The meeting has not started yet"));

        // No audio, video off, muted: the three choices reach the meeting.
        click(join, R.id.connect_voice);
        click(join, R.id.open_video);
        click(join, R.id.autoMute);
        // The dashes do not reach the meeting: the screen shows the ten digits only.
        type(join, R.id.login_join_id, "800-000-0001");
        click(join, R.id.login_join_button_join);
        CustomMeetingActivity meeting = next(join, CustomMeetingActivity.class);
        assertEquals("8000000001", text(meeting, R.id.txtMeetingNumber));
        assertEquals("Guest", MEETING.getMyUserInfo().getUserName());
        assertFalse(MEETING.getInMeetingAudioController().isAudioConnected());
        assertTrue(MEETING.getInMeetingAudioController().isMyAudioMuted());
        assertTrue(MEETING.getInMeetingVideoController().isMyVideoMuted());

        // Back leaves the meeting; the drop-down now offers it, and can clear it.
        meeting.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertFalse(MEETING.isMeetingConnected());
        assertTrue(meeting.isFinishing());
        // With the number field emptied, the history button shows because the meeting just left is
        // now in the history.
        type(join, R.id.login_join_id, "");
        assertEquals(View.VISIBLE, join.findViewById(R.id.btn_meeting_list).getVisibility());
        ListView rows = history(join);
        // The one history row shows the meeting's title as the server names it.
        assertEquals(1, rows.getChildCount());
        assertEquals("Alice's personal room", ((TextView) rows.getChildAt(0).findViewById(R.id.pop_window_list_item_title)).getText());
        // Picking the row fills the number field with that meeting's number.
        rows.getChildAt(0).findViewById(R.id.rl_history).performClick();
        assertEquals("8000000001", text(join, R.id.login_join_id));
        // The drop-down is opened again, and deleting its only entry empties the field and hides
        // the button.
        history(join).getChildAt(0).findViewById(R.id.tv_deletehistory).performClick();
        assertEquals("", text(join, R.id.login_join_id));
        assertEquals(View.GONE, join.findViewById(R.id.btn_meeting_list).getVisibility());
    }

    /** From the screen the signature check guards: LoginJoin, then the account login, then Home. */
    private static HomeActivity login(String name, String password) {
        // LoginJoinActivity is where login starts, so the helper goes through it and waits for the
        // SDK as a guest join does.
        LoginJoinActivity join = Robolectric.buildActivity(LoginJoinActivity.class).setup().get();
        waitFor("SDK", () -> ZoomSDK.getInstance().isInitialized());
        click(join, R.id.login_button_back_login);
        LoginActivity login = next(join, LoginActivity.class);
        type(login, R.id.login_user_name, name);
        type(login, R.id.login_user_password, password);
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        click(login, R.id.login_button_login);
        return next(login, HomeActivity.class);
    }

    @Test
    public void joinLoggedIn() {
        HomeActivity home = login("alice", "Alice@123");
        click(home, R.id.home_join_btn);
        // The join form starts with the account's display name, not the login name.
        assertEquals("Alice Chen", text(home, R.id.edit_username));
        // An empty number gives the same meetingJoinFailed toast as a blank name does on the guest
        // screen.
        type(home, R.id.edit_meetingid, "");
        click(home, R.id.btn_join);
        assertEquals(home.getString(R.string.meetingJoinFailed), ShadowToast.getTextOfLatestToast());
        // A 12-digit number is refused locally with join_meeting_id_size, as on the guest screen.
        type(home, R.id.edit_meetingid, "8100 0000 0400");
        click(home, R.id.btn_join);
        assertEquals(home.getString(R.string.join_meeting_id_size), ShadowToast.getTextOfLatestToast());
        type(home, R.id.edit_meetingid, "81000000099");
        click(home, R.id.btn_join);
        toast("The meeting does not exist");

        // Audio on, video off, not muted: the switches are kept and reach the meeting.
        ((CompoundButton) home.findViewById(R.id.sb_connect_video)).setChecked(true);
        ((CompoundButton) home.findViewById(R.id.sb_autoMute)).setChecked(false);
        // The name typed here is used in the meeting and remembered, as the last asserts check.
        type(home, R.id.edit_username, "Alice (mobile)");
        // Dashes are dropped, so the meeting screen shows 8100000004.
        type(home, R.id.edit_meetingid, "8100-0000-04");
        click(home, R.id.btn_join);
        CustomMeetingActivity meeting = next(home, CustomMeetingActivity.class);
        assertEquals("8100000004", text(meeting, R.id.txtMeetingNumber));
        assertEquals("Alice (mobile)", MEETING.getMyUserInfo().getUserName());
        assertTrue(MEETING.getInMeetingAudioController().isAudioConnected());
        assertFalse(MEETING.getInMeetingAudioController().isMyAudioMuted());
        assertTrue(MEETING.getInMeetingVideoController().isMyVideoMuted());

        // Home keeps the meeting in the join history; the name is remembered for next time.
        assertEquals(View.VISIBLE, home.findViewById(R.id.meeting_ids_popwindow).getVisibility());
        ListView rows = history(home);
        // The row holds the number and the title the server gives that meeting.
        assertEquals("8100000004", ((TextView) rows.getChildAt(0).findViewById(R.id.pop_window_list_item)).getText());
        assertEquals("Ops Standup", ((TextView) rows.getChildAt(0).findViewById(R.id.pop_window_list_item_title)).getText());
        // Going to the Personal tab and back rebuilds the join form, which must keep both the
        // typed name and the switch state.
        click(home, R.id.home_personal_btn);
        click(home, R.id.home_join_btn);
        assertEquals("Alice (mobile)", text(home, R.id.edit_username));
        assertTrue(((CompoundButton) home.findViewById(R.id.sb_connect_video)).isChecked());
    }

    @Test
    public void meetingScreenControls() {
        // The launcher sets up the meeting layer, up to the signature check; a start link then opens the host's meeting.
        Robolectric.buildActivity(WelcomeActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        ShadowLooper.idleMainLooper();
        // Choosing update now lets setup go on until the signature check's alert appears.
        ShadowDialog.getLatestDialog().findViewById(R.id.version_update_now).performClick();
        waitFor("signature check", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // A view intent whose query gives user id, meeting number, name and token, as a start link
        // does.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://meeting-app.example/start?uid=u1003&confno=8100000004&uname=Carol&token=zt-u1003"));
        // setClass points the link at LoginJoinActivity, which opens the meeting as its host.
        LoginJoinActivity join = Robolectric.buildActivity(LoginJoinActivity.class, link.setClass(RuntimeEnvironment.getApplication(), LoginJoinActivity.class)).setup().get();
        CustomMeetingActivity meeting = next(join, CustomMeetingActivity.class);
        assertTrue(MEETING.isMeetingHost());

        // The host's lock and unlock buttons must each change the SDK's lock state at once.
        click(meeting, R.id.tv_lockMeeting);
        assertTrue(MEETING.isMeetingLocked());
        click(meeting, R.id.tv_nolockMeeting);
        assertFalse(MEETING.isMeetingLocked());

        click(meeting, R.id.tv_chatmessage);
        // The chat screen opens from the meeting screen and is built by next.
        ChatMessageActivity chat = next(meeting, ChatMessageActivity.class);
        type(chat, R.id.etChatContent, "hello all");
        click(chat, R.id.btnChatSend);
        ListView messages = chat.findViewById(R.id.listView);
        assertEquals(1, messages.getAdapter().getCount());
        // The single message is listed with the sender's name from the link in front.
        assertEquals("Carol: hello all", messages.getAdapter().getItem(0));

        // A concurrency meeting's host is told 15 minutes before its end (getConfRemaindTimeBf).
        waitFor("remaining time", () -> meeting.getMsgConcurrency().getText().length() > 0);
        assertEquals(String.format(meeting.getString(R.string.dialog_delay), 15), meeting.getMsgConcurrency().getText().toString());
        // The message is ready before the dialog shows; the dialog waits for its time.
        assertFalse(meeting.getDialogConcurrencyRemanidTime().isShowing());
        // Moving the main looper's clock 41 minutes ahead runs the delayed reminder, which shows
        // the dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(41));
        assertTrue(meeting.getDialogConcurrencyRemanidTime().isShowing());

        // Left alone, the meeting ends for want of attendees, and the app says so.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(80));
        assertFalse(MEETING.isMeetingConnected());
        assertTrue(meeting.isFinishing());
        // The latest dialog is the app's notice and must give the no-attendee end reason.
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        assertEquals(join.getString(R.string.endreason_noateendee), ((TextView) tip.findViewById(android.R.id.message)).getText().toString());
    }
}
