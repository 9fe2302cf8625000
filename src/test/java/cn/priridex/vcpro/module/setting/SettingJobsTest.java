/*
 * Robolectric tests that drive the Setting tab and the screens it opens, then check toasts,
 * dialogs, started intents and the records that Backend.data() and user() expose. Each test logs
 * in through login(), reaches Home through open() or settingTab(), and clicks through screens in
 * the order a user would. The order matters because getNextStartedActivity and
 * getNextStartedActivityForResult consume the intent they return, so each screen has to be built
 * from the intent its predecessor just started. Expected toast texts come from the string
 * resources of the screen that shows them.
 */
package cn.priridex.vcpro.module.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.kyleduo.switchbutton.SwitchButton;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;

import backend.Backend;
import cn.priridex.vcpro.AppTestCase;
import cn.priridex.vcpro.R;
import cn.priridex.vcpro.common.app.UserCache;
import cn.priridex.vcpro.im.LogutilGeorge;
import cn.priridex.vcpro.module.home.activity.HomeActivity;
import cn.priridex.vcpro.module.login.activity.LoginActivity;
import cn.priridex.vcpro.module.login.activity.LoginJoinActivity;
import cn.priridex.vcpro.module.login.activity.UploadLogActivity;
import cn.priridex.vcpro.module.setting.activity.ChangePasswordActivity;
import cn.priridex.vcpro.module.setting.activity.ChangeUserNameActivity;
import cn.priridex.vcpro.module.setting.activity.HelpActivity;
import cn.priridex.vcpro.module.setting.activity.MeetingSettingActivity;
import cn.priridex.vcpro.module.setting.activity.UserMessageActivity;
import cn.udesk.activity.UdeskChatActivity;
import com.lzy.imagepicker.ui.ImageGridActivity;
import meeting.confcloud.cn.bizaudiosdk.BizVideoService;
import us.zoom.sdk.ZoomSDK;

/** The Setting tab: meeting defaults, profile, password, feedback, support, logs. */
public class SettingJobsTest extends AppTestCase {

    @Test
    public void meetingDefaultsPersistAndReachTheSdk() {
        // Bob's login lands on Home, and the Setting tab is selected before any of its rows are
        // clicked.
        Activity home = settingTab("bob", "Bob@1234");
        click(home.findViewById(R.id.turn_meeting_setting));
        // open() consumes the intent queued on home by the click and fails unless it targets
        // MeetingSettingActivity.
        Activity settings = open(MeetingSettingActivity.class, home);
        click(settings.findViewById(R.id.sb_auto_mute));
        click(settings.findViewById(R.id.sb_showMeetingtime));
        // The elapsed-time switch must reach the meeting SDK singleton at once, not only the saved
        // settings.
        assertTrue(BizVideoService.getInstance(settings).isEnableShowMyMeetingElapseTime());
        // A second screen built with no intent can only show these states by reading what the
        // first one stored. The camera switch was never touched, so it must still read off.
        Activity again = Robolectric.buildActivity(MeetingSettingActivity.class).setup().get();
        assertTrue(((SwitchButton) again.findViewById(R.id.sb_auto_mute)).isChecked());
        assertTrue(((SwitchButton) again.findViewById(R.id.sb_showMeetingtime)).isChecked());
        assertFalse(((SwitchButton) again.findViewById(R.id.sb_close_camera)).isChecked());
    }

    @Test
    public void profileAvatarNicknameAndEmail() throws Exception {
        Activity home = settingTab("bob", "Bob@1234");
        click(home.findViewById(R.id.turn_user_message));
        // The profile screen is started for a result, so its intent comes from the for-result
        // queue and not from getNextStartedActivity.
        UserMessageActivity profile = Robolectric.buildActivity(UserMessageActivity.class,
                shadowOf(home).getNextStartedActivityForResult().intent).setup().get();
        // A 4x4 PNG in the app's external pictures directory gives the image picker one image to
        // list and pick.
        File pictures = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        try (FileOutputStream out = new FileOutputStream(new File(pictures, "me.png"))) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        click(profile.findViewById(R.id.change_user_pic));
        Intent pick = shadowOf(profile).getNextStartedActivityForResult().intent;
        Activity picker = Robolectric.buildActivity(ImageGridActivity.class, pick).setup().get();
        // The picker's list is taken to be the first child of the content frame.
        ListView images = (ListView) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        shadowOf(images).performItemClick(0);
        // The picker's result code and intent are handed back to the profile screen as its
        // activity result.
        shadowOf(profile).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        settle();
        assertEquals(profile.getString(R.string.request_modify_userPhoto_success), ShadowToast.getTextOfLatestToast());
        String avatar = user("bob").get("imgFile").getAsString();
        // The backend stores the avatar as a URL under its /files/ path, and the user cache must
        // hold the same string.
        assertTrue(avatar.startsWith(server() + "/files/"));
        assertEquals(avatar, UserCache.getInstance().getImgFile());

        click(profile.findViewById(R.id.turn_change_name));
        ChangeUserNameActivity name = Robolectric.buildActivity(ChangeUserNameActivity.class,
                shadowOf(profile).getNextStartedActivityForResult().intent).setup().get();
        // An empty nickname is refused for its length, and the current nickname is refused as
        // unchanged. Only "Bobby" is stored, after which a dialog is shown.
        save(name, "");
        assertEquals(name.getString(R.string.request_change_nick_name_length), ShadowToast.getTextOfLatestToast());
        save(name, user("bob").get("nickName").getAsString());
        assertEquals(name.getString(R.string.request_modify_nickname_cannot_same), ShadowToast.getTextOfLatestToast());
        save(name, "Bobby");
        assertEquals("Bobby", user("bob").get("nickName").getAsString());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        click(profile.findViewById(R.id.turn_change_email));
        // The same ChangeUserNameActivity class edits the email; the intent the profile screen
        // starts decides which field it changes.
        ChangeUserNameActivity email = Robolectric.buildActivity(ChangeUserNameActivity.class,
                shadowOf(profile).getNextStartedActivityForResult().intent).setup().get();
        save(email, "bob.demo.example");
        assertEquals(email.getString(R.string.request_modify_emial_incorrect), ShadowToast.getTextOfLatestToast());
        // Alice's stored address is taken, so Bob may not use it.
        save(email, user("alice").get("userEmail").getAsString());
        assertEquals(email.getString(R.string.request_modify_emial_hasbeen_occupied), ShadowToast.getTextOfLatestToast());
        save(email, "bobby@demo.example");
        assertEquals("bobby@demo.example", user("bob").get("userEmail").getAsString());
    }

    @Test
    public void changePasswordWithItsRules() {
        Activity home = settingTab("bob", "Bob@1234");
        click(home.findViewById(R.id.turn_change_password));
        Activity change = open(ChangePasswordActivity.class, home);
        // Each row holds the old password, the new one, the confirmation and the expected toast;
        // the first row fails only on the old password.
        String[][] refused = {{"Wrong@123", "Abcd@1234", "Abcd@1234", change.getString(R.string.setting_reedit_password)},
                {"Bob@1234", "Bob@1234", "Bob@1234", change.getString(R.string.samepassword_hint)},
                {"Bob@1234", "", "", change.getString(R.string.please_enter_newpassword)},
                {"Bob@1234", "Abcd@1234", "", change.getString(R.string.please_enter_newandconfirm_password)},
                {"Bob@1234", "Abcd@1234", "Abcd@1235", change.getString(R.string.setting_edit_password_sure_false)},
                {"Bob@1234", "Ab@12", "Ab@12", change.getString(R.string.password_limit2)},
                {"Bob@1234", "abcdefgh", "abcdefgh", change.getString(R.string.password_limit3)},
                {"Bob@1234", "Abc@9xyz", "Abc@9xyz", change.getString(R.string.password_limit4)},
                {"Bob@1234", "Abbb@1975", "Abbb@1975", change.getString(R.string.password_limit4)}};
        for (String[] c : refused) {
            // Resetting means that a row whose save shows no toast fails with null instead of
            // matching the previous row's text.
            ShadowToast.reset();
            passwords(change, c[0], c[1], c[2]);
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
        }
        // A valid change; settle lets the backend reply arrive before the confirmation dialog's
        // button is looked up.
        passwords(change, "Bob@1234", "Newer@975", "Newer@975");
        settle();
        click(dialogButton(R.id.dialog_sure));
        // Confirming returns the user to the login screen.
        assertEquals(LoginActivity.class.getName(), shadowOf(change).getNextStartedActivity().getComponent().getClassName());
        // The old password is now rejected with the backend's own message, and the new one opens
        // Home.
        login("bob", "Bob@1234");
        assertEquals("Wrong login name or password", ShadowToast.getTextOfLatestToast());
        Activity login = login("bob", "Newer@975");
        assertEquals(HomeActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void forcedPasswordChangeFromHomeBlocksBack() {
        // Frank's login brings up a dialog on Home, and tvImmediately in it leads to the password
        // screen.
        Activity home = open(HomeActivity.class, login("frank", "Frank@123"));
        click(dialogButton(R.id.tvImmediately));
        Activity change = open(ChangePasswordActivity.class, home);
        // Back press is ignored on this route: the screen keeps running and its back arrow is
        // hidden.
        change.onBackPressed();
        assertFalse(change.isFinishing());
        assertEquals(View.GONE, change.findViewById(R.id.toolbar_back).getVisibility());
    }

    @Test
    public void feedbackIsKeptAndEmptyRefused() {
        Activity home = settingTab("bob", "Bob@1234");
        click(home.findViewById(R.id.turn_help));
        Activity help = open(HelpActivity.class, home);
        // Saving with nothing typed shows a dialog whose dialog_msg text is checked, and nothing
        // reaches the feedbacks array.
        click(help.findViewById(R.id.toolbar_save));
        settle();
        assertEquals(help.getString(R.string.request_send_info_editNull),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_msg)).getText().toString());
        assertEquals(0, Backend.data().getAsJsonArray("feedbacks").size());
        type(help, R.id.edit_contact_information, "13800000002");
        type(help, R.id.feed_back_msg, "会议声音有回声");
        click(help.findViewById(R.id.toolbar_save));
        settle();
        // The first stored feedback keeps the typed text and reports "Android" as its operating
        // system.
        JsonArray kept = Backend.data().getAsJsonArray("feedbacks");
        assertEquals("会议声音有回声", kept.get(0).getAsJsonObject().get("feedbackInfo").getAsString());
        assertEquals("Android", kept.get(0).getAsJsonObject().get("operatingSystem").getAsString());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void supportChatAndHotline() {
        Robolectric.buildActivity(LoginJoinActivity.class).setup();         // authorises the meeting SDK
        // Waits for the SDK initialisation that the join screen starts before going on to the
        // Setting tab.
        waitFor("SDK", () -> ZoomSDK.getInstance().isInitialized());
        Activity home = settingTab("bob", "Bob@1234");
        click(home.findViewById(R.id.onlineService));
        // The chat screen is started from the application context, so its intent is read from the
        // application's shadow and not from home.
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UdeskChatActivity.class.getName(), chat.getComponent().getClassName());
        Activity chatScreen = Robolectric.buildActivity(UdeskChatActivity.class, chat).setup().get();
        // Bob's display name must appear somewhere in the chat window's text.
        assertTrue(texts(chatScreen.getWindow().getDecorView()).contains("Bob Li"));
        click(home.findViewById(R.id.onlinePhone));
        // The hotline asks for confirmation first; confirming starts ACTION_DIAL with a tel: URI
        // of the configured number.
        click(dialogButton(R.id.tvImmediately));
        Intent dial = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + cn.priridex.vcpro.constant.CustomController.Companion.getHotLineNumber(), dial.getDataString());
    }

    @Test
    public void uploadLogFromTheLoginLogo() {
        // Mounted external storage lets the logger write files, and the wait holds until at least
        // one app log file exists for the upload screen to offer.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        LogutilGeorge.logi("test", "a line the app logged");
        waitFor("the log file", () -> !LogutilGeorge.getAppLogFiles(RuntimeEnvironment.getApplication()).isEmpty());
        // A null name returns the login screen without logging in.
        Activity login = login(null, null);
        View logo = login.findViewById(R.id.imageView);
        // Only ACTION_DOWN is sent, and four seconds of main looper time pass with the finger
        // still down; after that the upload screen must have been started.
        logo.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 1, 1, 0));
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        Activity upload = open(UploadLogActivity.class, login);
        type(upload, R.id.logContent, "会议中断");
        type(upload, R.id.logContact, "bob@demo.example");
        // No log chosen yet.
        click(upload.findViewById(R.id.logUpload));
        assertEquals(upload.getString(R.string.upload_log_please_input), ShadowToast.getTextOfLatestToast());
        // logTime opens a list dialog; picking item 0 selects the first entry of getAppLogFiles.
        click(upload.findViewById(R.id.logTime));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        click(upload.findViewById(R.id.logUpload));
        settle();
        // A further second of looper time passes before the success view is checked.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, upload.findViewById(R.id.viewSuccess).getVisibility());
        JsonObject kept = Backend.data().getAsJsonArray("uploads").get(0).getAsJsonObject();
        assertEquals("会议中断", kept.get("content").getAsString());
        // occTime is stored as the same string getAppLogFiles returns first.
        assertEquals(LogutilGeorge.getAppLogFiles(upload).get(0), kept.get("occTime").getAsString());
    }

    /** Logs in, opens Home as the login screen does, and shows its Setting tab. */
    private static Activity settingTab(String name, String password) {
        // open() requires the login to have started HomeActivity, so a failed login breaks here.
        Activity home = open(HomeActivity.class, login(name, password));
        click(home.findViewById(R.id.home_setting_btn));
        settle();
        return home;
    }

    /** The button of the dialog on screen that has one with this id. */
    private static View dialogButton(int id) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Walks from the newest dialog to the oldest and skips hidden ones, so the most recent
        // visible dialog wins when several contain the same id.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null) return shown.get(i).findViewById(id);
        }
        throw new AssertionError("no dialog with that button");
    }

    /**
     * Name and email modes share the edit_change_name field; settle lets the save request answer
     * before the toast is read.
     */
    private static void save(Activity a, String text) {
        type(a, R.id.edit_change_name, text);
        click(a.findViewById(R.id.toolbar_save));
        settle();
    }

    /**
     * Fills the three fields and saves without settling, so validation toasts are checked at once;
     * the accepted case settles at its call site.
     */
    private static void passwords(Activity a, String old, String fresh, String again) {
        type(a, R.id.edit_originalPassword, old);
        type(a, R.id.edit_new_password, fresh);
        type(a, R.id.edit_sure_password, again);
        click(a.findViewById(R.id.toolbar_save));
    }

    /**
     * Concatenates the text of every TextView in the tree, recursing through child groups.
     * Touchables are appended too, so text can repeat, which does not affect the contains check.
     */
    private static String texts(View v) {
        StringBuilder all = new StringBuilder();
        for (View t : v.getTouchables()) if (t instanceof TextView) all.append(((TextView) t).getText());
        if (v instanceof TextView) all.append(((TextView) v).getText());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) all.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return all.toString();
    }

    /** LoginActivity as the app opens it; with a name, logs in and lets the answer arrive. */
    private static Activity login(String name, String password) {
        // Built with no intent, the way the app opens it.
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        if (name == null) return login;
        type(login, R.id.login_user_name, name);
        type(login, R.id.login_user_password, password);
        click(login.findViewById(R.id.login_button_login));
        settle();
        return login;
    }

    /** Starts the screen the previous one asked for. */
    private static <T extends Activity> T open(Class<T> type, Activity from) {
        // The intent is consumed here, so a second open() for the same start gets null and throws
        // a NullPointerException.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T next = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return next;
    }
}
