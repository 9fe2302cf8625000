/*
 * Robolectric tests drive the welcome screen's consent and auto-login, account login, the update
 * prompt, About, the hidden build-info screen and log out against the test backend. Before each
 * test UserCache is dropped by reflection and rebuilt with the test server as base URL; the SDK's
 * private context and params are saved, because consentOnFirstLaunch clears them, and restored
 * afterwards. The helpers build screens from the intents a previous screen started, read and write
 * private fields by reflection, and trap System.exit to read an exit status.
 */
package cn.priridex.vcpro.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.umeng.analytics.MobclickAgent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.security.Permission;
import java.util.concurrent.TimeUnit;

import backend.Backend;
import cn.priridex.vcpro.AppTestCase;
import cn.priridex.vcpro.R;
import cn.priridex.vcpro.common.app.UserCache;
import cn.priridex.vcpro.common.util.PririDexSharedPreference;
import cn.priridex.vcpro.constant.PririDexConstants;
import cn.priridex.vcpro.module.home.activity.HomeActivity;
import cn.priridex.vcpro.module.home.fragment.FragmentPersonal;
import cn.priridex.vcpro.module.login.activity.LoginActivity;
import cn.priridex.vcpro.module.login.activity.LoginJoinActivity;
import cn.priridex.vcpro.module.login.activity.VersionCodeActivity;
import cn.priridex.vcpro.module.login.activity.WelcomeActivity;
import cn.priridex.vcpro.module.login.presenter.WelcomeLoginPresenter;
import cn.priridex.vcpro.module.setting.activity.AboutActivity;
import us.zoom.sdk.ZoomSDK;
import us.zoom.sdk.ZoomSDKInitParams;

/** Consent, auto-login, account login, update prompt, About, build info, log out. */
public class LoginJobsTest extends AppTestCase {

    /**
     * The stored password after a successful "Alice@123" login (see loginWithAccountAndPassword),
     * and the value auto-login accepts for alice.
     */
    static final String ALICE_HASH = "f5f75389bdbeddbbd70ac31c0245e42e";

    /**
     * Saved in freshStart and put back in restoreSdk.
     */
    private Object sdkContext, sdkParams;

    /** A fresh start: no cached user (UserCache is a singleton kept across tests). */
    @Before
    public void freshStart() throws Exception {
        set(UserCache.class, null, "mInstance", null);
        // This runs after the reset, so the fresh instance talks to the test server.
        UserCache.getInstance().setBaseUrl(server());
        // The fields are private, so they are read by reflection.
        sdkContext = get(ZoomSDK.class, ZoomSDK.getInstance(), "context");
        sdkParams = get(ZoomSDK.class, ZoomSDK.getInstance(), "params");
    }

    /** The meeting-SDK stand-in as other tests left it: its context would be this test's application. */
    @After
    public void restoreSdk() throws Exception {
        set(ZoomSDK.class, ZoomSDK.getInstance(), "context", sdkContext);
        set(ZoomSDK.class, ZoomSDK.getInstance(), "params", sdkParams);
    }

    @Test
    public void consentOnFirstLaunch() throws Exception {
        set(ZoomSDK.class, ZoomSDK.getInstance(), "context", null);       // the SDK not yet authorised
        set(ZoomSDK.class, ZoomSDK.getInstance(), "params", null);
        // Zero here makes the 1000 checked below proof that the consent path ran the app's
        // initialisation.
        MobclickAgent.setSessionContinueMillis(0);
        WelcomeActivity welcome = launch();
        Dialog consent = ShadowDialog.getLatestDialog();
        // The consent dialog reuses the update dialog's button ids: this one agrees.
        click(consent.findViewById(R.id.version_update_now));
        assertEquals("showserviceagreement", PririDexSharedPreference.INSTANCE.get(welcome, PririDexConstants.PRIVACY_POLICY, ""));
        assertEquals(1000, MobclickAgent.sessionContinueMillis);          // initApplicationLogic ran
        // A signing warning whose message contains "10002" must be showing.
        assertSigningWarning();
        // The next start: the SDK keys come from the backend's api/sdk/auth, then the signature check.
        ShadowAlertDialog.reset();
        launch();
        waitFor("the signature check after SDK auth", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        JsonObject sdk = Backend.data().getAsJsonObject("sdk");
        // The SDK was initialised with the key the backend holds under sdk.key.
        assertEquals(sdk.get("key").getAsString(), ((ZoomSDKInitParams) get(ZoomSDK.class, ZoomSDK.getInstance(), "params")).appKey);
        assertSigningWarning();
        // Declining clears the consent and ends the app.
        PririDexSharedPreference.INSTANCE.put(welcome, PririDexConstants.PRIVACY_POLICY, "");
        WelcomeActivity declined = launch();
        // Declining ends the app with status 0.
        assertEquals(0, exitStatus(ShadowDialog.getLatestDialog().findViewById(R.id.version_update_cancel)));
        assertTrue(declined.isFinishing());
        // The default "x" tells an empty stored value apart from a missing one.
        assertEquals("", PririDexSharedPreference.INSTANCE.get(welcome, PririDexConstants.PRIVACY_POLICY, "x"));
    }

    @Test
    public void autoLoginWithCachedCredentials() {
        WelcomeActivity welcome = launch();
        UserCache.getInstance().setLoginName("alice");
        // A stale hash is refused: the screen routes to LoginJoinActivity and the cached password
        // is cleared.
        UserCache.getInstance().setLoginPassword("stale-hash");
        autoLogin(welcome);
        assertEquals("Wrong login name or password", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginJoinActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", UserCache.getInstance().getLoginPassword());
        UserCache.getInstance().setLoginPassword(ALICE_HASH);
        autoLogin(welcome);
        Intent home = shadowOf(welcome).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // The default is true, so a false result shows the extra was set to false.
        assertFalse(home.getBooleanExtra("urlJoinMeeting", true));
        assertEquals("Alice Chen", UserCache.getInstance().getNickName());
        assertTrue(UserCache.getInstance().isLoginPro());
        assertEquals("APP_LOGIN", lastEvent("alice"));
    }

    @Test
    public void loginWithAccountAndPassword() {
        LoginJoinActivity join = Robolectric.buildActivity(LoginJoinActivity.class).setup().get();
        // This button opens the account login screen.
        click(join.findViewById(R.id.login_button_back_login));
        LoginActivity login = (LoginActivity) open(LoginActivity.class, join);
        type(login, R.id.login_user_name, "alice");
        // The privacy box starts ticked; this click unticks it.
        click(login.findViewById(R.id.checkbox));                        // privacy box unticked
        click(login.findViewById(R.id.login_button_login));
        assertEquals(login.getString(R.string.agree_Privacy), ShadowToast.getTextOfLatestToast());
        click(login.findViewById(R.id.checkbox));
        click(login.findViewById(R.id.login_button_login));               // no password
        assertEquals(login.getString(R.string.hint_login_name_or_key), ShadowToast.getTextOfLatestToast());
        type(login, R.id.login_user_password, "Alice@124");
        click(login.findViewById(R.id.login_button_login));
        settle();
        assertEquals("Wrong login name or password", ShadowToast.getTextOfLatestToast());
        // A refused login starts no screen.
        assertNull(shadowOf(login).getNextStartedActivity());
        type(login, R.id.login_user_password, "Alice@123");
        click(login.findViewById(R.id.login_button_login));
        settle();
        HomeActivity home = (HomeActivity) open(HomeActivity.class, login);
        // After a login Home opens on the personal tab.
        assertTrue(home.findViewById(R.id.home_personal_btn).isSelected());
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof FragmentPersonal);
        assertEquals("alice", UserCache.getInstance().getLoginName());
        assertEquals(ALICE_HASH, UserCache.getInstance().getLoginPassword());
        assertEquals("8000000001", UserCache.getInstance().getPmiId());
        assertEquals("APP_LOGIN", lastEvent("alice"));
    }

    @Test
    public void newVersionPrompt() {
        LoginJoinActivity join = Robolectric.buildActivity(LoginJoinActivity.class).setup().get();
        // settle lets the version check reply arrive and the dialog appear.
        settle();
        Dialog update = ShadowDialog.getLatestDialog();
        assertEquals("New version available", ((TextView) update.findViewById(R.id.update_title)).getText().toString());
        click(update.findViewById(R.id.version_update_now));
        // Update now opens the backend's updateUrl in a browser.
        Intent browser = shadowOf(join).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(Backend.data().getAsJsonObject("version").get("updateUrl").getAsString(), browser.getDataString());
        Robolectric.buildActivity(LoginJoinActivity.class).setup();
        settle();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.version_update_cancel));
        // Cancel sets the flag that stops later prompts.
        assertTrue(UserCache.getInstance().isUpdate());
        Robolectric.buildActivity(HomeActivity.class).setup();            // Cancel stops later prompts
        settle();
        // Two dialogs: the first screen's and the second's; Home added none.
        assertEquals(2, updateDialogs());
        UserCache.getInstance().setUpdate(false);
        // With the flag cleared, the backend now reports "1.0", the version About shows, so no
        // prompt follows.
        Backend.data().getAsJsonObject("version").addProperty("newVersionId", "1.0");
        Robolectric.buildActivity(LoginJoinActivity.class).setup();       // no newer version: no dialog
        settle();
        assertEquals(2, updateDialogs());
    }

    @Test
    public void aboutAndPrivacyLink() {
        LoginJoinActivity join = Robolectric.buildActivity(LoginJoinActivity.class).setup().get();
        settle();
        click(join.findViewById(R.id.tv_agreement));
        assertEquals(join.getString(R.string.privacy_policy_url), shadowOf(join).getNextStartedActivity().getDataString());
        click(join.findViewById(R.id.ivAbout));
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The listener is called directly, as a tap on the About item would.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.item_about));
        AboutActivity about = (AboutActivity) open(AboutActivity.class, join);
        // The installed version label reads the hint followed by "1.0".
        assertEquals(about.getString(R.string.hint_login_version) + "1.0", ((TextView) about.findViewById(R.id.version_code)).getText().toString());
        assertEquals("V9.0.0", ((TextView) about.findViewById(R.id.new_version_code)).getText().toString());
        click(about.findViewById(R.id.new_version_update));
        assertEquals("Bug fixes and improvements.", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.update_message)).getText().toString());
        click(about.findViewById(R.id.privacy_policy));
        assertEquals(about.getString(R.string.privacy_policy_url), shadowOf(about).getNextStartedActivity().getDataString());
    }

    @Test
    public void buildInfoAndServerSwitch() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View version = login.findViewById(R.id.version_code);
        // Releasing after 3 s starts nothing even after 5 s more, but holding for 4 s does, so the
        // hold must run longer than 3 s.
        press(version, MotionEvent.ACTION_DOWN);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        press(version, MotionEvent.ACTION_UP);                            // let go too early: nothing
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertNull(shadowOf(login).getNextStartedActivity());
        press(version, MotionEvent.ACTION_DOWN);
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        VersionCodeActivity info = (VersionCodeActivity) open(VersionCodeActivity.class, login);
        assertTrue(((RadioButton) info.findViewById(R.id.rb_release)).isChecked());
        // Choosing this server stores its URL as the base URL and toasts it.
        click(info.findViewById(R.id.rb_aip));
        assertEquals("https://api.videoconf.example", UserCache.getInstance().getBaseUrl());
        assertEquals("https://api.videoconf.example", ShadowToast.getTextOfLatestToast());
        click(info.findViewById(R.id.tv_zsdkversion));
        // Tapping the SDK version line toasts the SDK's version.
        assertEquals(ZoomSDK.getInstance().getVersion(info), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logOutFromSettingTab() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.login_user_name, "alice");
        type(login, R.id.login_user_password, "Alice@123");
        click(login.findViewById(R.id.login_button_login));
        settle();
        HomeActivity home = (HomeActivity) open(HomeActivity.class, login);
        click(home.findViewById(R.id.home_setting_btn));
        settle();
        click(home.findViewById(R.id.sign_out));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals(home.getString(R.string.setting_quit_sure), ((TextView) confirm.findViewById(R.id.dialog_msg)).getText().toString());
        // Confirming finishes Home and opens an empty login screen.
        click(confirm.findViewById(R.id.remove_sure));
        assertTrue(home.isFinishing());
        LoginActivity again = (LoginActivity) open(LoginActivity.class, home);
        assertEquals("", ((TextView) again.findViewById(R.id.login_user_name)).getText().toString());
        assertFalse(UserCache.getInstance().isLoginPro());
        // The next start reads the stored credentials afresh: none, so WelcomeActivity does not auto-login.
        set(UserCache.class, null, "mInstance", null);
        assertEquals("", UserCache.getInstance().getLoginName());
        assertEquals("", UserCache.getInstance().getLoginPassword());
    }

    // ---------------------------------------------------------------- helpers

    private static WelcomeActivity launch() {
        // A launcher intent, as a tap on the app icon would send.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, launcher).setup().get();
        // Idling runs the work the welcome screen posts on start.
        ShadowLooper.idleMainLooper();
        return welcome;
    }

    /** The presenter WelcomeActivity calls behind its signature check, with that screen as its view. */
    private static void autoLogin(WelcomeActivity welcome) {
        // The login name comes from whatever the test last put in UserCache; settle lets the reply
        // and the screen's callbacks run.
        WelcomeLoginPresenter presenter = new WelcomeLoginPresenter(welcome, true);
        presenter.setLoginName(UserCache.getInstance().getLoginName());
        presenter.login();
        settle();
    }

    private static long updateDialogs() {
        // Any shown dialog with the update button counts, including a consent dialog, which uses
        // the same id.
        return ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.version_update_now) != null).count();
    }

    private static void press(View v, int action) {
        // Every event uses time 0 at point (1, 1); only the action changes.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1, 1, 0));
    }

    private static void assertSigningWarning() {
        AlertDialog warning = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(warning.isShowing());
        assertTrue(shadowOf(warning).getMessage().toString().contains("10002"));
    }

    /** Clicks a button that ends the app, stopping System.exit, and returns its status. */
    private static int exitStatus(View button) {
        // The previous manager is put back in finally, whatever happens.
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                // The status travels as the exception message so the catch below can read it back.
                throw new SecurityException(String.valueOf(status));
            }

            // Allowing every other check keeps the manager from blocking the test's own work.
            @Override
            public void checkPermission(Permission perm) {
            }
        });
        try {
            button.performClick();
        } catch (SecurityException e) {
            return Integer.parseInt(e.getMessage());
        } finally {
            System.setSecurityManager(before);
        }
        // Reached only when the click returned without calling System.exit.
        fail("the app did not end");
        return -1;
    }

    private static String lastEvent(String loginName) {
        String type = null;
        // Scans the whole log and keeps the last matching entry, so the result is the newest event
        // for that user, or null if none.
        for (JsonElement e : Backend.data().getAsJsonArray("eventLogs")) {
            if (loginName.equals(e.getAsJsonObject().get("loginName").getAsString())) type = e.getAsJsonObject().get("eventType").getAsString();
        }
        return type;
    }

    static Activity open(Class<? extends Activity> type, Activity from) {
        // This removes the started intent; a screen that started nothing gives null, and the next
        // line then fails.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        Activity next = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return next;
    }

    public static void set(Class<?> type, Object target, String field, Object value) throws Exception {
        // getDeclaredField looks only at the given class, not its superclasses; target is null for
        // a static field.
        Field f = type.getDeclaredField(field);
        f.setAccessible(true);
        f.set(target, value);
    }

    static Object get(Class<?> type, Object target, String field) {
        try {
            Field f = type.getDeclaredField(field);
            f.setAccessible(true);
            return f.get(target);
        } catch (ReflectiveOperationException e) {
            // Wrapping the checked exception lets callers use this without a throws clause.
            throw new IllegalStateException(e);
        }
    }
}
