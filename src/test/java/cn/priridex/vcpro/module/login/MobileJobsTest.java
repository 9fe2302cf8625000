/*
 * Walks three mobile-number flows screen by screen: binding a number after login, resetting a
 * forgotten password by e-mail link or by SMS code, and changing the bound number from the user
 * settings. Each screen is built by Robolectric from the intent the previous screen started, so
 * open() checks the started class before building the next one. next() types a value, presses Next
 * and settles pending requests before a toast or the next intent is asserted. SMS codes and the
 * user records checked after each change are read from the backend's data.
 */
package cn.priridex.vcpro.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;


import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import cn.priridex.vcpro.AppTestCase;
import cn.priridex.vcpro.R;
import cn.priridex.vcpro.module.home.activity.BindMobileActivity;
import cn.priridex.vcpro.module.home.activity.BindMobileVerificationCodeActivity;
import cn.priridex.vcpro.module.home.activity.HomeActivity;
import cn.priridex.vcpro.module.login.activity.LoginActivity;
import cn.priridex.vcpro.module.login.activity.ResetPasswordActivity;
import cn.priridex.vcpro.module.login.activity.RetrievePasswordActivity;
import cn.priridex.vcpro.module.login.activity.RetrievePasswordVerificationCodeActivity;
import cn.priridex.vcpro.module.setting.activity.ChangeMobileActivity;
import cn.priridex.vcpro.module.setting.activity.ChangeMobileVerificationCodeActivity;
import cn.priridex.vcpro.module.setting.activity.UserMessageActivity;

/** Binding a mobile on login, forgot password (SMS and e-mail), changing the bound mobile. */
public class MobileJobsTest extends AppTestCase {

    /**
     * The user dave logs in and gets the bind prompt. A number that is too short and one bound to
     * another user are refused, and then a US number is bound with its SMS code.
     */
    @Test
    public void bindMobileOnLogin() {
        Activity login = login("dave", "Dave@1234");
        // The dialog left open by the login offers binding now, and its button starts
        // BindMobileActivity.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvImmediatelyBind));
        Activity bind = open(BindMobileActivity.class, login);
        next(bind, R.id.et_phone, "1390000000");                  // +86 and 10 digits: nothing happens
        // getNextStartedActivity consumes the queued intent, so null here means Next started no
        // screen.
        assertNull(shadowOf(bind).getNextStartedActivity());
        next(bind, R.id.et_phone, "13800000001");                 // alice's number
        // A number already bound to another user is refused with a toast, and the flow stays on
        // the bind screen.
        assertEquals(bind.getString(R.string.moile_is_bound), ShadowToast.getTextOfLatestToast());
        // Picking US before the accepted number is what makes the saved countryCode "US" below.
        us(bind);
        next(bind, R.id.et_phone, "13900000004");
        Activity code = open(BindMobileVerificationCodeActivity.class, bind);
        // Appending a digit makes the entry one character longer than the code that was sent, so
        // it cannot match and is refused.
        next(code, R.id.et_verificationcode, sms("13900000004") + "9");
        assertEquals(code.getString(R.string.verification_code_invalid), ShadowToast.getTextOfLatestToast());
        next(code, R.id.et_verificationcode, sms("13900000004"));
        assertEquals(code.getString(R.string.bind_mobile_success), ShadowToast.getTextOfLatestToast());
        // The backend's user record now holds the number, the bound flag set to 1, and the country
        // picked earlier.
        assertEquals("13900000004", user("dave").get("phone").getAsString());
        assertEquals(1, user("dave").get("isBindPhone").getAsInt());
        assertEquals("US", user("dave").get("countryCode").getAsString());
        // After binding, the code screen returns to the login screen, which already shows the
        // user's name, so only the password is typed.
        Activity again = open(LoginActivity.class, code);
        assertEquals("dave", ((TextView) again.findViewById(R.id.login_user_name)).getText().toString());
        type(again, R.id.login_user_password, "Dave@1234");
        assertNext(HomeActivity.class, again, R.id.login_button_login);
    }

    /**
     * Covers both routes from the forgotten-password sheet. E-mail opens a browser intent on the
     * server's page. SMS walks through the phone, code and new-password screens.
     */
    @Test
    public void retrievePassword() throws Exception {
        // With no name, the login screen is only built, so the forgotten-password button is
        // pressed on a fresh screen.
        Activity login = login(null, null);
        click(login.findViewById(R.id.btn_forget_password));
        sheetItem(login.getString(R.string.reset_password_email));
        // The e-mail route leaves the app: it starts an ACTION_VIEW intent on the server's reset
        // page instead of a screen of its own.
        Intent browser = shadowOf(login).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(server() + "/virtualuser/password/forget", browser.getDataString());
        // The sheet is opened again because choosing an item closed it.
        click(login.findViewById(R.id.btn_forget_password));
        sheetItem(login.getString(R.string.reset_password_mobile));
        Activity phone = open(RetrievePasswordActivity.class, login);
        next(phone, R.id.et_phone, "13900000009");
        // A number no user holds is refused, and no code screen is started.
        assertEquals(phone.getString(R.string.moile_not_bound), ShadowToast.getTextOfLatestToast());
        // Bob's stored country is set to US so his record agrees with the country picked next.
        user("bob").addProperty("countryCode", "US");
        us(phone);
        next(phone, R.id.et_phone, "13800000002");                // bob's number, in the US
        Activity code = open(RetrievePasswordVerificationCodeActivity.class, phone);
        next(code, R.id.et_verificationcode, sms("13800000002"));
        Activity reset = open(ResetPasswordActivity.class, code);
        // Each row holds the new password, its confirmation and the expected toast. The rows are
        // both fields empty, two different entries, a four-character password, and eight lowercase
        // letters with no digit.
        String[][] refused = {{"", "", reset.getString(R.string.setting_edit_password_null)},
                {"Abcd1234", "Abcd1235", reset.getString(R.string.setting_edit_password_sure_false)},
                {"Ab1!", "Ab1!", reset.getString(R.string.password_limit2)},
                {"abcdefgh", "abcdefgh", reset.getString(R.string.setting_edit_password_wrong)}};
        for (String[] c : refused) {
            type(reset, R.id.et_newpassword, c[0]);
            type(reset, R.id.et_newpassword_sure, c[1]);
            click(reset.findViewById(R.id.btn_accomplish));
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
            // Every refusal keeps the reset screen, so no stale intent is queued when the valid
            // pair is accepted.
            assertNull(shadowOf(reset).getNextStartedActivity());
        }
        type(reset, R.id.et_newpassword, "Newpass123");
        type(reset, R.id.et_newpassword_sure, "Newpass123");
        // Pressing Finish with a matching valid pair shows the success toast and starts the login
        // screen.
        Activity again = open(LoginActivity.class, reset, R.id.btn_accomplish);
        assertEquals(reset.getString(R.string.reset_password_success), ShadowToast.getTextOfLatestToast());
        type(again, R.id.login_user_name, "bob");
        type(again, R.id.login_user_password, "Bob@1234");
        click(again.findViewById(R.id.login_button_login));
        settle();
        // The old password no longer logs in; the toast is compared as a literal, not a string
        // resource.
        assertEquals("Wrong login name or password", ShadowToast.getTextOfLatestToast());
        type(again, R.id.login_user_password, "Newpass123");
        assertNext(HomeActivity.class, again, R.id.login_button_login);
    }

    /**
     * Bob changes his bound number from the settings. His current number is refused as already his
     * own, and then a US number is confirmed by SMS.
     */
    @Test
    public void changeBoundMobile() {
        // login() settles, so the HomeActivity intent is already queued for open().
        Activity home = open(HomeActivity.class, login("bob", "Bob@1234"));
        click(home.findViewById(R.id.home_setting_btn));
        click(home.findViewById(R.id.turn_user_message));
        // The user details screen is started for a result, so its intent comes from
        // getNextStartedActivityForResult and open() cannot be used.
        Activity user = Robolectric.buildActivity(UserMessageActivity.class,
                shadowOf(home).getNextStartedActivityForResult().intent).setup().get();
        click(user.findViewById(R.id.turn_change_phone));
        // Picking the change item in the sheet under the phone row starts ChangeMobileActivity.
        sheetItem(user.getString(R.string.setting_change_phone));
        Activity change = open(ChangeMobileActivity.class, user);
        next(change, R.id.et_phone, "13800000002");               // the number bob has now
        // Entering the number the same user already has gives its own message, different from the
        // one for another user's number.
        assertEquals(change.getString(R.string.moile_is_bound_me), ShadowToast.getTextOfLatestToast());
        us(change);
        next(change, R.id.et_phone, "13900000002");
        Activity code = open(ChangeMobileVerificationCodeActivity.class, change);
        next(code, R.id.et_verificationcode, sms("13900000002"));
        assertEquals(code.getString(R.string.change_mobile_success), ShadowToast.getTextOfLatestToast());
        // After success, the code screen goes back to the user details screen.
        assertNext(UserMessageActivity.class, code);
        assertEquals("13900000002", user("bob").get("phone").getAsString());
        assertEquals("US", user("bob").get("countryCode").getAsString());
    }

    /** LoginActivity as the app opens it; with a name, logs in and lets the answer arrive. */
    private static Activity login(String name, String password) {
        // Built with no intent, the way the launcher opens it.
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // A null name skips logging in, for tests that only need the screen.
        if (name == null) return login;
        type(login, R.id.login_user_name, name);
        type(login, R.id.login_user_password, password);
        click(login.findViewById(R.id.login_button_login));
        // Settling after the press lets the login request's answer arrive, so the next dialog or
        // started intent is in place when the caller looks.
        settle();
        return login;
    }

    /** Starts the screen the previous one asked for (pressing its button first, when given). */
    private static <T extends Activity> T open(Class<T> type, Activity from, int... button) {
        // Each given button is pressed and settled in order. With none, the intent the screen has
        // already started is used.
        for (int b : button) {
            click(from.findViewById(b));
            settle();
        }
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The started intent is taken off the queue and its class compared, so a different screen
        // fails here and each start is consumed once.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T next = Robolectric.buildActivity(type, intent).setup().get();
        // Settling after setup lets requests the new screen makes on creation finish before it is
        // used.
        settle();
        return next;
    }

    /**
     * Like open(), but it only checks which screen was started and does not build it; it is used
     * for the last screen of a flow.
     */
    private static void assertNext(Class<? extends Activity> type, Activity from, int... button) {
        for (int b : button) {
            click(from.findViewById(b));
            settle();
        }
        assertEquals(type.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }

    /** Presses the item with this text in the dialog or bottom sheet on screen. */
    private static void sheetItem(String text) {
        // The sheet is the latest dialog. Its touchable views are scanned, and the first TextView
        // whose text equals the item is clicked.
        Dialog sheet = ShadowDialog.getLatestDialog();
        for (View v : sheet.getWindow().getDecorView().getTouchables()) {
            if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
                click(v);
                return;
            }
        }
        // When no item matches, the test fails with the missing text.
        throw new AssertionError("no sheet item " + text);
    }

    /** Types into the screen's field and presses Next, letting the answers arrive. */
    private static void next(Activity a, int field, String text) {
        type(a, field, text);
        click(a.findViewById(R.id.btn_next));
        settle();
    }

    /** Picks the third country of the screen's list, US: the number goes with it to the next screens. */
    private static void us(Activity a) {
        ((Spinner) a.findViewById(R.id.spinner_number)).setSelection(2, true);
        // Idling the main looper lets the spinner's selection listener run before the number is
        // entered and Next is pressed.
        ShadowLooper.idleMainLooper();
    }

    /** The last SMS code the backend sent to the number. */
    private static String sms(String mobile) {
        // The backend's lastSms object is keyed by number, and each entry's code is the latest one
        // sent; a number that got no SMS makes this lookup fail.
        return Backend.data().getAsJsonObject("lastSms").getAsJsonObject(mobile).get("code").getAsString();
    }
}
