/*
 * Runs the contact and call flows end to end against the in-process backend. Each test logs in
 * through the real screens, and next opens each activity the app starts. inbox and send play the
 * other accounts' devices on the same IM client. Call messages in these tests are tilde-joined:
 * the caller's sid, a type code, the meeting number and sometimes a password. Results are read
 * from the screens (rows, calls) and from the backend's data (meeting, events). Meeting and IM
 * state sit in JVM-wide singletons, so noCall and leaveMeeting reset them around each test.
 */
package cn.priridex.vcpro.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import backend.Backend;
import cn.priridex.vcpro.AppTestCase;
import cn.priridex.vcpro.R;
import cn.priridex.vcpro.common.app.UserCache;
import cn.priridex.vcpro.im.activity.ContactsInvitationActivity;
import cn.priridex.vcpro.im.activity.MeetingStatusActivity;
import cn.priridex.vcpro.im.activity.MyInvitationActivity;
import cn.priridex.vcpro.im.activity.ReceiveTalkActivity;
import cn.priridex.vcpro.model.ContactsMode;
import cn.priridex.vcpro.module.home.activity.FastStartMeetingActivity;
import cn.priridex.vcpro.module.home.activity.HomeActivity;
import cn.priridex.vcpro.module.login.activity.LoginActivity;
import cn.priridex.vcpro.module.login.activity.LoginJoinActivity;
import us.zoom.sdk.InMeetingService;
import us.zoom.sdk.ZoomSDK;

/** Contacts and calls, answering a call, inviting from a meeting, inviting to a booked meeting. */
public class ContactsCallJobsTest extends AppTestCase {

    /**
     * Read once when the class loads; every test checks the meeting number and connection through
     * this same service.
     */
    private static final InMeetingService MEETING = ZoomSDK.getInstance().getInMeetingService();

    /** The IM helper is a singleton of the JVM: no call going on. */
    @Before
    public void noCall() {
        // Leaves first, so a meeting an earlier test left open cannot affect this one, then
        // empties both contact lists.
        leaveMeeting();
        NetEaseIMUtils.getInstance().clearSelectContactsListData();
        NetEaseIMUtils.getInstance().clearDuringMeetingListData();
    }

    @After
    public void leaveMeeting() {
        ZoomSDK.getInstance().getMeetingService().leaveCurrentMeeting(true);
        ShadowLooper.idleMainLooper();
    }

    /** Browsing as a share user: own department first, the tree, pages, search; a call opens quick start. */
    @Test
    public void browseTreePagesAndSearch() {
        HomeActivity home = login("bob", "Bob@1234");
        click(home.findViewById(R.id.home_contants));
        RecyclerView list = home.findViewById(R.id.recyclerViewContacts);
        RecyclerView crumbs = home.findViewById(R.id.recyclerViewSideslip);
        // Polled because the department list arrives from HTTP on another thread.
        waitFor("own department", () -> rows(list).contains("Bob"));
        // The user's own row comes first, marked 我 (me); rows joins the names of the laid-out rows
        // with semicolons.
        assertEquals("Bob Li(我);Dave Zhao;Gina Xu;Henry Ma;", rows(list));
        assertEquals("Demo Company; > Sales;", rows(crumbs));
        // Reaching the list's end loads the next page. The top rows may scroll off, so the check
        // starts at Dave.
        swipeUp(list);
        waitFor("next page", () -> rows(list).contains("Ivy"));
        assertEquals("Dave Zhao;Gina Xu;Henry Ma;Ivy Lu;", rows(list).substring(rows(list).indexOf("Dave")));

        // The first breadcrumb is the company root; departments are listed before people, as the
        // next assert shows.
        click(crumbs.getChildAt(0));
        waitFor("company", () -> rows(list).contains("Frank"));
        assertEquals("R&D;Sales;Frank Sun;", rows(list));
        // rlOs is the part of a department row that opens it.
        click(row(list, "R&D").findViewById(R.id.rlOs));
        waitFor("R&D", () -> rows(list).contains("Alice"));
        assertEquals("Mobile;Alice Chen;", rows(list));
        assertEquals("Demo Company; > R&D;", rows(crumbs));

        EditText search = home.findViewById(R.id.edit_search_input);
        search.setText("wang");
        // Search runs on the keyboard's send action, not on typing.
        search.onEditorAction(EditorInfo.IME_ACTION_SEND);
        waitFor("search", () -> rows(list).equals("Carol Wang;"));
        assertEquals("\"wang\"的搜索结果", ((TextView) home.findViewById(R.id.tvSearchData)).getText().toString());
        // Clearing the text, with no send, brings the last department back and hides the result
        // title.
        search.setText("");
        waitFor("search cleared", () -> rows(list).contains("Alice"));
        assertEquals(View.GONE, home.findViewById(R.id.tvSearchData).getVisibility());

        // A share account calls through quick start, with the callee.
        click(row(list, "Alice").findViewById(R.id.relativeLayout));
        videoConference();
        // A share account does not start the meeting itself. It opens quick start with call type
        // CS and the callee list.
        Intent quickStart = shadowOf(home).getNextStartedActivity();
        assertEquals(FastStartMeetingActivity.class.getName(), quickStart.getComponent().getClassName());
        assertEquals("CS", quickStart.getStringExtra("callingtype"));
        assertEquals("Alice Chen", ((ContactsMode) ((List<?>) quickStart.getSerializableExtra("callinglist")).get(0)).getNickName());
    }

    /** Single call by an exclusive account: its personal room, the call message, the calling status, cancel and call again. */
    @Test
    public void callOneContact() {
        HomeActivity home = login("alice", "Alice@123");
        // Registered before the call, so Bob's messages are collected from the first one.
        List<String> bob = inbox("imu1002");
        callBob(home);
        // Caller sid, type, meeting number, password; 8000000001 with password 654321 is the
        // meeting Alice's call opens.
        assertEquals(sid() + "~CS~8000000001~654321", bob.get(0));
        // Waits two seconds of looper time, then opens the status screen the app asked for.
        RecyclerView calls = statusScreen(home);
        assertEquals("Bob Li 呼叫中;", calls(calls));

        // Hanging up shows 已取消 (cancelled) and sends Bob a second message; calling again shows 呼叫中
        // (calling) and sends a third.
        click(calls.getChildAt(0).findViewById(R.id.btnHangup));
        assertEquals("Bob Li 已取消;", calls(calls));
        click(calls.getChildAt(0).findViewById(R.id.btnCallagain));
        assertEquals("Bob Li 呼叫中;", calls(calls));
        assertTrue(bob.get(1).endsWith("~CSC~8000000001") && bob.get(2).endsWith("~CS~8000000001"));

        // Bob's device answers. The row shows 已接听 (answered) and Alice's side sends a fourth
        // message back.
        send("imu1002", "imu1001", sid() + "~CSA~8000000001");
        assertEquals("Bob Li 已接听;", calls(calls));
        assertEquals(sid() + "~CSAN~8000000001", bob.get(3));
        // Events are logged in the order the actions happened, starting with the login.
        assertEquals("[APP_LOGIN, CALL_CONTACT_SINGLE, CANCEL_CALL, CALL_AGAIN]", events());
    }

    /** Group call by a concurrency account: nothing selected does nothing; the call books an instant meeting, removed when it ends. */
    @Test
    public void groupCallBooksMeeting() {
        HomeActivity home = login("carol", "Carol@123");
        List<String> bob = inbox("imu1002"), dave = inbox("imu1004");
        click(home.findViewById(R.id.home_contants));
        RecyclerView list = home.findViewById(R.id.recyclerViewContacts);
        waitFor("own department", () -> rows(list).contains("Carol"));
        click(((RecyclerView) home.findViewById(R.id.recyclerViewSideslip)).getChildAt(0));
        waitFor("company", () -> rows(list).contains("Frank"));
        click(row(list, "Sales").findViewById(R.id.rlOs));
        waitFor("Sales", () -> rows(list).contains("Dave"));
        // The toolbar button lives two levels above the list, not in it; it is pressed before any
        // row is selected.
        click(((View) list.getParent().getParent()).findViewById(R.id.toolbar_save));
        click(home.tvContactsCalling);
        // Calling with no one selected starts no screen.
        assertNull(shadowOf(home).getNextStartedActivity());
        click(row(list, "Bob").findViewById(R.id.cbSelect));
        click(row(list, "Dave").findViewById(R.id.cbSelect));
        // 已选择2人 means two selected.
        assertEquals("已选择2人", home.tvContactsSelected.getText().toString());
        click(home.tvContactsCalling);

        top(next(home));
        // Both callees get a message once the instant meeting is running.
        waitFor("call messages", () -> bob.size() == 1 && dave.size() == 1);
        // The booked meeting is found on the backend by the running meeting's number.
        String number = String.valueOf(MEETING.getCurrentMeetingNumber());
        JsonObject booked = meeting(number);
        // Three parties: the caller and the two callees.
        assertEquals("3", booked.get("confNumParties").getAsString());
        assertTrue(bob.get(0).endsWith("~CM~" + number));
        RecyclerView calls = statusScreen(home);
        assertEquals("Bob Li 呼叫中;Dave Zhao 呼叫中;", calls(calls));
        // Bob's device rejects. His row shows 已拒绝 (rejected) while Dave's stays 呼叫中.
        send("imu1002", "imu1003", sid() + "~CMR~" + number);
        assertEquals("Bob Li 已拒绝;Dave Zhao 呼叫中;", calls(calls));

        // The meeting ends: whoever is still being called is told, and the instant meeting is removed.
        leaveMeeting();
        assertEquals(sid() + "~CSC~" + number, dave.get(dave.size() - 1));
        assertEquals(2, bob.size());
        // Four seconds of looper time for the delayed removal, then polls until the backend no
        // longer holds the meeting.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        waitFor("meeting removed", () -> meeting(number) == null);
    }

    /** The callee: reject, answer (joins the meeting), and busy while in a meeting; inviting is refused to a non-host. */
    @Test
    public void answerRejectAndBusy() {
        HomeActivity home = login("alice", "Alice@123");
        List<String> bob = inbox("imu1002");
        // Bob's device calls Alice, which opens the ringing screen; the caller's name arrives
        // later over HTTP.
        send("imu1002", "imu1001", "S1~CS~8100000003~123456");
        ReceiveTalkActivity call = (ReceiveTalkActivity) next(home);
        waitFor("caller", () -> ((TextView) call.findViewById(R.id.tvNickname)).getText().length() > 0);
        assertEquals("Bob Li", ((TextView) call.findViewById(R.id.tvNickname)).getText().toString());
        // The avatar shows the caller's initial.
        assertEquals("B", ((TextView) call.findViewById(R.id.tvFirstNameAndbgcolor)).getText().toString());
        click(call.findViewById(R.id.tvReject));
        // Rejecting sends a single reply with the same sid and number, and closes the ringing
        // screen.
        assertEquals("[S1~CSR~8100000003]", bob.toString());
        assertTrue(call.isFinishing());
        // Home is marked top again before the next call arrives.
        top(home);

        send("imu1002", "imu1001", "S2~CM~8100000003~123456");
        ReceiveTalkActivity call2 = (ReceiveTalkActivity) next(home);
        waitFor("caller", () -> ((TextView) call2.findViewById(R.id.tvNickname)).getText().length() > 0);
        // Answering the group call sends the reply and joins meeting 8100000003 under Alice's
        // name.
        click(call2.findViewById(R.id.tvAnswer));
        assertEquals("S2~CMA~8100000003", bob.get(1));
        Activity meeting = next(call2);
        waitFor("joined", MEETING::isMeetingConnected);
        assertEquals(8100000003L, MEETING.getCurrentMeetingNumber());
        assertEquals("Alice Chen", MEETING.getMyUserInfo().getUserName());

        // A third call while Alice is in a meeting is answered as busy. That reply carries Alice's
        // IM account where a sid would stand.
        send("imu1002", "imu1001", "S3~CS~8100000003");
        assertEquals("imu1001~CSB~8100000003", bob.get(2));
        // Polled because the events are logged over HTTP.
        waitFor("event logs", () -> events().contains("CALL_FAIL_BUSY"));
        assertEquals("[APP_LOGIN, CALL_FAIL_REFUSE, CALL_SUCCESS_ACCEPT, CALL_FAIL_BUSY]", events());

        // Only the host may invite from the meeting.
        click(byText(meeting.getWindow().getDecorView(), "邀请"));
        MyInvitationActivity invite = (MyInvitationActivity) next(meeting);
        Dialog refusal = ShadowDialog.getLatestDialog();
        assertEquals("您没有使用通讯录的权限", ((TextView) refusal.findViewById(R.id.dialog_msg)).getText().toString());
        click(refusal.findViewById(R.id.dialog_sure));
        assertTrue(invite.isFinishing());
    }

    /** The host invites one more contact from the meeting's invite button; without a login the code refuses. */
    @Test
    public void inviteFromMeeting() {
        HomeActivity home = login("alice", "Alice@123");
        List<String> dave = inbox("imu1004");
        // Alice's call to Bob makes her the host of 8000000001.
        Activity meeting = callBob(home);
        click(byText(meeting.getWindow().getDecorView(), "邀请"));
        MyInvitationActivity invite = (MyInvitationActivity) next(meeting);
        RecyclerView list = invite.findViewById(R.id.recyclerViewContacts);
        waitFor("own department", () -> rows(list).contains("Alice"));
        // The field is focused before the search is sent.
        invite.findViewById(R.id.edit_search_input).requestFocus();
        ((EditText) invite.findViewById(R.id.edit_search_input)).setText("dave");
        ((EditText) invite.findViewById(R.id.edit_search_input)).onEditorAction(EditorInfo.IME_ACTION_SEND);
        waitFor("search", () -> rows(list).equals("Dave Zhao;"));
        // The earlier taps came less than 800 ms before this one.
        pause();
        click(row(list, "Dave").findViewById(R.id.relativeLayout));
        videoConference();
        // Dave gets the same meeting and password; his message's own sid is cut from it, as it is
        // not known in advance.
        assertEquals("[" + dave.get(0).split("~")[0] + "~CS~8000000001~654321]", dave.toString());
        // The invite screen closes after the call, and the status screen is opened from it.
        assertTrue(invite.isFinishing());
        RecyclerView calls = statusScreen(invite);
        assertEquals("Bob Li 呼叫中;Dave Zhao 呼叫中;", calls(calls));
        // The invite from a meeting is logged as the last event.
        assertTrue(events().endsWith("CALL_IN_MEETING]"));

        // A guest, not logged in, who joined the meeting by its number.
        leaveMeeting();
        // Clears the logged-in user, so the next join is a guest's.
        UserCache.getInstance().cleanData();
        LoginJoinActivity join = Robolectric.buildActivity(LoginJoinActivity.class).setup().get();
        // The join screen starts the SDK, and joining is only tried after that finishes.
        waitFor("SDK", () -> ZoomSDK.getInstance().isInitialized());
        ((EditText) join.findViewById(R.id.login_join_id)).setText("8000000001");
        ((EditText) join.findViewById(R.id.login_join_name)).setText("Guest");
        ((CheckBox) join.findViewById(R.id.checkbox)).setChecked(true);
        click(join.findViewById(R.id.login_join_button_join));
        Activity guestMeeting = next(join);
        click(byText(guestMeeting.getWindow().getDecorView(), "邀请"));
        Activity refused = next(guestMeeting);
        // The guest gets the toast 请先登录 (log in first), and the screen opened for inviting closes.
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertTrue(refused.isFinishing());
    }

    /** From a booked meeting's invitation dialog: current invitees pre-selected, the review dialog, addInviters saves. */
    @Test
    public void inviteContactsToBookedMeeting() {
        HomeActivity home = login("alice", "Alice@123");
        ListView meetings = home.findViewById(R.id.list_view);
        // Polled because the meeting list comes from HTTP; meetingRow lays the list out on each
        // try.
        waitFor("my meetings", () -> meetingRow(meetings, "Weekly Sync") != null);
        click(meetingRow(meetings, "Weekly Sync").findViewById(R.id.list_item_share));
        // Waits for the invitation dialog that offers the company option.
        waitFor("invitation dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.invitation_by_company) != null);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.invitation_by_company));
        ContactsInvitationActivity invite = (ContactsInvitationActivity) next(home);
        RecyclerView list = invite.findViewById(R.id.recyclerViewContacts);
        // The screen loads the meeting's current invitees first and shows one selected before any
        // tap.
        waitFor("invitees", () -> rows(list).contains("Alice") && invite.tvContactsSelected.getText().toString().equals("已选择1人"));
        click(((RecyclerView) invite.findViewById(R.id.recyclerViewSideslip)).getChildAt(0));
        waitFor("company", () -> rows(list).contains("Frank"));
        click(row(list, "Sales").findViewById(R.id.rlOs));
        waitFor("Sales", () -> rows(list).contains("Dave"));
        // Bob, the existing invitee, is already checked in the Sales list.
        assertTrue(((CheckBox) row(list, "Bob").findViewById(R.id.cbSelect)).isChecked());
        click(row(list, "Dave").findViewById(R.id.cbSelect));
        click(row(list, "Gina").findViewById(R.id.cbSelect));
        // Dave and Gina join Bob: three selected.
        assertEquals("已选择3人", invite.tvContactsSelected.getText().toString());

        // Tapping the count opens the review dialog listing the selected contacts.
        click(invite.tvContactsSelected);
        Dialog review = ShadowDialog.getLatestDialog();
        RecyclerView chosen = review.findViewById(R.id.recyclerView);
        assertEquals("Bob Li;Dave Zhao;Gina Xu;", rows(chosen));
        // Removing the first row, Bob, updates the dialog's title at once.
        click(chosen.getChildAt(0).findViewById(R.id.ivClose));
        assertEquals("已选择2人", ((TextView) review.findViewById(R.id.tv_title)).getText().toString());
        // Saving carries the removal back: the count drops and Bob's box is cleared.
        click(review.findViewById(R.id.tv_save));
        assertEquals("已选择2人", invite.tvContactsSelected.getText().toString());
        assertFalse(((CheckBox) row(list, "Bob").findViewById(R.id.cbSelect)).isChecked());

        click(invite.tvContactsCalling);
        // Polled until the success toast, 邀请成功, after the save request answers.
        waitFor("invited", () -> "邀请成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(invite.isFinishing());
        // The backend stores only the two contacts kept in the review.
        assertEquals("[\"u1004\",\"u1006\"]", meeting("8100000001").get("_invitees").toString());
    }

    // ---------------------------------------------------------------- the user's way through the screens

    /** Logs in from the screen behind the signature check and opens the Home screen it leads to. */
    private static HomeActivity login(String name, String password) {
        // LoginJoinActivity is where the app lands past its signature check; its back-to-login
        // button leads to the login screen.
        LoginJoinActivity join = Robolectric.buildActivity(LoginJoinActivity.class).setup().get();
        click(join.findViewById(R.id.login_button_back_login));
        LoginActivity login = (LoginActivity) next(join);
        ((EditText) login.findViewById(R.id.login_user_name)).setText(name);
        ((EditText) login.findViewById(R.id.login_user_password)).setText(password);
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        click(login.findViewById(R.id.login_button_login));
        // Each screen change is waited for by next, so this returns only once Home is built and on
        // top.
        return (HomeActivity) next(login);
    }

    /** From the Contacts tab, searches Bob and calls him by video conference: the meeting screen it opens. */
    private static Activity callBob(HomeActivity home) {
        click(home.findViewById(R.id.home_contants));
        RecyclerView list = home.findViewById(R.id.recyclerViewContacts);
        // Searching narrows the list to one row, so the tap hits Bob and no one else.
        waitFor("own department", () -> rows(list).contains("Alice"));
        EditText search = home.findViewById(R.id.edit_search_input);
        search.setText("bob");
        search.onEditorAction(EditorInfo.IME_ACTION_SEND);
        waitFor("search", () -> rows(list).equals("Bob Li;"));
        click(row(list, "Bob").findViewById(R.id.relativeLayout));
        videoConference();
        Activity meeting = next(home);
        // The meeting screen opens before the connection completes, so this polls until the SDK
        // reports it.
        waitFor("in meeting", MEETING::isMeetingConnected);
        assertEquals(8000000001L, MEETING.getCurrentMeetingNumber());
        return top(meeting);
    }

    /** Picks "video conference" in the contact's action sheet. */
    private static void videoConference() {
        // The sheet's first content child holds the options, which are searched by text.
        ViewGroup sheet = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        click(byText(sheet, "视频会议"));
    }

    /** The calling-status screen, shown two seconds after the calls go out. */
    private static RecyclerView statusScreen(Activity from) {
        // The status screen starts after two seconds, so the fake clock is advanced that far
        // first.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(MeetingStatusActivity.class.getName(), intent.getComponent().getClassName());
        Activity status = Robolectric.buildActivity(MeetingStatusActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        // The meeting screen asks for it too, for the host; each call asks again.
        while ((intent = shadowOf(from).getNextStartedActivity()) != null) {
            assertEquals(MeetingStatusActivity.class.getName(), intent.getComponent().getClassName());
        }
        return status.findViewById(R.id.recyclerView);
    }

    /** Opens the screen the activity starts, waiting for it. */
    private static Activity next(Activity from) {
        Intent[] intent = new Intent[1];
        // Polls because the start may follow an HTTP answer; the one-element array lets the lambda
        // hand the intent out.
        waitFor("next screen", () -> (intent[0] = shadowOf(from).getNextStartedActivity()) != null);
        try {
            Class<? extends Activity> type = Class.forName(intent[0].getComponent().getClassName()).asSubclass(Activity.class);
            // Builds the activity through its lifecycle from the real intent and marks it top.
            return top(Robolectric.buildActivity(type, intent[0]).setup().get());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Tells the activity manager which screen is on top of the app's task, as Android would know. */
    private static Activity top(Activity activity) {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = activity.getComponentName();
        // Replaces the task list with one task whose top is this activity.
        shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        return activity;
    }

    /** The user's pause between two taps on contacts (the code drops taps closer than 800 ms). */
    private static void pause() {
        try {
            // Real sleep, not looper time, for the 800 ms between taps.
            Thread.sleep(800);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** A finger's swipe up the list, to its end. */
    private static void swipeUp(RecyclerView list) {
        long t = SystemClock.uptimeMillis();
        // Down at y 400, then moves every 50 pixels up to y 0 spread over time, then up at 0: a
        // 400-pixel upward drag.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
        for (int y = 350; y >= 0; y -= 50) list.dispatchTouchEvent(MotionEvent.obtain(t, t + 400 - y, MotionEvent.ACTION_MOVE, 100, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 100, 0, 0));
        ShadowLooper.idleMainLooper();
    }

    // ---------------------------------------------------------------- the other accounts' devices

    /** The messages that reach another account: the test stands for that account's device. */
    private static List<String> inbox(String account) {
        List<String> got = new ArrayList<>();
        // The IM client briefly logs in as the other account to register its observer, then logs
        // back in as the app's account. Each message's content is added to the returned list in
        // arrival order.
        String me = NIMClient.getAccount();
        NIMClient.getService(AuthService.class).login(new LoginInfo(account, ""));
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(m -> got.add(m.get(0).getContent()), true);
        NIMClient.getService(AuthService.class).login(new LoginInfo(me, ""));
        return got;
    }

    /** A message from another account's device. */
    private static void send(String from, String to, String text) {
        // The message is built recipient first, then sender; the return value is ignored and
        // idling delivers it to the app's observers.
        NIMClient.getService(MsgService.class).sendMessage(new IMMessage(to, from, text), false);
        ShadowLooper.idleMainLooper();
    }

    /** The caller's id of this call, as its messages carry it. */
    private static String sid() {
        // The app keeps it in UserCache, so it is read only after the call has started.
        return UserCache.getInstance().getSendSid();
    }

    // ---------------------------------------------------------------- reading the screens and the server

    private static String rows(RecyclerView list) {
        // Only rows laid out as children are read, so rows scrolled off-screen are missing.
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) b.append(name(list.getChildAt(i)).getText()).append(';');
        return b.toString();
    }

    /**
     * A plain text row is its own name. Otherwise a person's row has tvName and a department row
     * tvOSName.
     */
    private static TextView name(View row) {
        if (row instanceof TextView) return (TextView) row;
        TextView name = row.findViewById(R.id.tvName);
        return name != null ? name : row.findViewById(R.id.tvOSName);
    }

    /**
     * Prefix match, so "Bob" finds "Bob Li(我)"; the error lists the rows that were shown.
     */
    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (name(list.getChildAt(i)).getText().toString().startsWith(text)) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + text + " in " + rows(list));
    }

    /** Each callee's name and the answer shown for it. */
    private static String calls(RecyclerView calls) {
        // Idles first, so answers that came in as messages are shown before the rows are read.
        ShadowLooper.idleMainLooper();
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < calls.getChildCount(); i++) {
            View row = calls.getChildAt(i);
            b.append(((TextView) row.findViewById(R.id.tvName)).getText()).append(' ')
                    .append(((TextView) row.findViewById(R.id.tvCalling)).getText()).append(';');
        }
        return b.toString();
    }

    /**
     * Depth first, returns the first exact text match, or null if there is none.
     */
    private static View byText(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = byText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static View meetingRow(ListView meetings, String name) {
        // A ListView makes child rows only when laid out, so a fixed 480x2000 pass creates rows to
        // search.
        meetings.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        meetings.layout(0, 0, 480, 2000);
        for (int i = 0; i < meetings.getChildCount(); i++) {
            TextView t = meetings.getChildAt(i).findViewById(R.id.my_meeting_name);
            if (t != null && t.getText().toString().equals(name)) return meetings.getChildAt(i);
        }
        return null;
    }

    /**
     * Returns null when no meeting has that number, which lets callers wait for a removal.
     */
    private static JsonObject meeting(String number) {
        for (JsonElement m : Backend.data().getAsJsonArray("meetings")) {
            if (m.getAsJsonObject().get("meetingNumber").getAsString().equals(number)) return m.getAsJsonObject();
        }
        return null;
    }

    /** The event types the server has logged, in order. */
    private static String events() {
        // Joined as a list string like "[A, B]", so tests compare whole sequences or use contains
        // and endsWith.
        List<String> types = new ArrayList<>();
        for (JsonElement e : Backend.data().getAsJsonArray("eventLogs")) types.add(e.getAsJsonObject().get("eventType").getAsString());
        return types.toString();
    }
}
