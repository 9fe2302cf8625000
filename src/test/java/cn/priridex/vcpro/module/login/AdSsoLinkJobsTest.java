/*
 * Robolectric tests drive AD login, SSO login and meeting links through the real screens against
 * the test backend, polling with waitFor because replies arrive asynchronously. AD and SSO tests
 * work the site-sign dialog and then wait for the next started activity. Link tests resolve a VIEW
 * intent through the manifest, build the resolved screen, then build the meeting screen the SDK
 * asks for and wait until the meeting connects. The SDK singleton and UserCache outlive each test,
 * so leaveMeeting ends any meeting and SDK login after each one, and APIURL.URL_REQUEST_SSO stays
 * set once ssoLogin runs.
 */
package cn.priridex.vcpro.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import backend.Backend;
import cn.priridex.vcpro.AppTestCase;
import cn.priridex.vcpro.R;
import cn.priridex.vcpro.common.app.UserCache;
import cn.priridex.vcpro.constant.APIURL;
import cn.priridex.vcpro.module.home.activity.HomeActivity;
import cn.priridex.vcpro.module.login.activity.LoginActivity;
import cn.priridex.vcpro.module.login.activity.LoginJoinActivity;
import cn.priridex.vcpro.module.login.activity.SSOLoginWebviewActivity;
import meeting.confcloud.cn.bizaudiosdk.activity.CustomMeetingActivity;
import us.zoom.sdk.InMeetingService;
import us.zoom.sdk.ZoomSDK;

/** AD login, SSO login, meeting links. */
public class AdSsoLinkJobsTest extends AppTestCase {

    /** The meeting layer keeps the first test's application as its context: give it this test's. */

    @After
    public void leaveMeeting() {
        // Both calls are needed: leaving alone keeps the SDK login that the open-API join link
        // creates, and the next link test expects a disconnected, logged-out SDK. Idling the main
        // looper runs the callbacks these calls post; joinLinks and startLinks also call this
        // mid-test to end a meeting.
        ZoomSDK.getInstance().getMeetingService().leaveCurrentMeeting(true);
        ZoomSDK.getInstance().logoutZoom();
        ShadowLooper.idleMainLooper();
    }

    /**
     * The latest dialog may still be one from an earlier step, so tests query it again after every
     * action rather than holding on to it.
     */
    private static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Types into the dialog's field and presses its OK button. */
    private static void submit(Dialog d, String text) {
        ((EditText) d.findViewById(R.id.et_siteSign)).setText(text);
        click(d.findViewById(R.id.btnSave));
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * getNextStartedActivity removes each intent it returns, so intents for other screens are
     * dropped while polling. The one-slot array lets the lambda record the match.
     */
    private static Intent next(Activity a, Class<?> type) {
        Intent[] found = new Intent[1];
        waitFor(type.getSimpleName(), () -> {
            Intent i = shadowOf(a).getNextStartedActivity();
            if (i != null && type.getName().equals(i.getComponent().getClassName())) found[0] = i;
            return found[0] != null;
        });
        return found[0];
    }

    /** A link as Android delivers it: a VIEW intent to the activity the manifest resolves it to. */
    private static Activity open(String link) throws Exception {
        // The BROWSABLE category makes resolution match only intent filters a browser link could
        // reach, as a delivered link would.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
        // resolveActivity returns null when no filter matches, and the next line then fails with a
        // NullPointerException.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        // Naming the component makes the intent the built activity receives look like one Android
        // would deliver after resolution.
        intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        // asSubclass fails fast if the manifest resolves the link to something that is not an
        // Activity; setup runs create, start and resume.
        return Robolectric.buildActivity(Class.forName(info.activityInfo.name).asSubclass(Activity.class), intent).setup().get();
    }

    /** The meeting SDK opens the app's meeting screen; the meeting connects once it is up. */
    private static InMeetingService meeting(Activity a) {
        // Robolectric never launches started activities itself, so the meeting screen the SDK
        // requested is built here from that intent.
        Robolectric.buildActivity(CustomMeetingActivity.class, next(a, CustomMeetingActivity.class)).setup();
        waitFor("in meeting", () -> ZoomSDK.getInstance().getInMeetingService().isMeetingConnected());
        return ZoomSDK.getInstance().getInMeetingService();
    }

    /**
     * Returns the login screen so the caller can wait for what it starts next.
     */
    private static LoginActivity login(String name, String password) {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.login_user_name)).setText(name);
        ((EditText) a.findViewById(R.id.login_user_password)).setText(password);
        click(a.findViewById(R.id.login_button_login));
        return a;
    }

    @Test
    public void adLogin() {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText name = a.findViewById(R.id.login_user_name), password = a.findViewById(R.id.login_user_password);
        // This label opens the site-sign dialog; each click shows a new one.
        click(a.findViewById(R.id.tvAdlogin));
        submit(dialog(), "nosuch");
        waitFor("refusal", () -> "Unknown site sign".equals(toast()));
        // A refused sign leaves the dialog open for another try.
        assertTrue(dialog().isShowing());
        submit(dialog(), "corp");
        waitFor("suffixes", () -> a.findViewById(R.id.ll_adsiteName).getVisibility() == View.VISIBLE);
        assertEquals("Site sign accepted", toast());
        assertEquals(a.getString(R.string.hint_login_name_ad), name.getHint().toString());
        assertEquals("@corp.example", ((TextView) a.findViewById(R.id.tv_adsiteName)).getText().toString());
        // The name field keeps its room beside the suffix.
        ShadowLooper.idleMainLooper();
        // The idle lets the layout pass run, so both widths are real measurements rather than
        // zero.
        assertTrue(name.getWidth() > a.findViewById(R.id.framelayout_adsiteName).getWidth());
        // An empty site sign returns to the normal login.
        click(a.findViewById(R.id.tvAdlogin));
        // Clearing the sign takes effect at once, so the assertions below need no waitFor.
        submit(dialog(), "");
        assertEquals(a.getString(R.string.hint_login_name), name.getHint().toString());
        assertEquals(View.GONE, a.findViewById(R.id.ll_adsiteName).getVisibility());
        // AD mode is entered again for the rest of the test.
        click(a.findViewById(R.id.tvAdlogin));
        submit(dialog(), "corp");
        waitFor("suffixes", () -> a.findViewById(R.id.ll_adsiteName).getVisibility() == View.VISIBLE);

        click(a.findViewById(R.id.framelayout_adsiteName));
        waitFor("suffix sheet", () -> dialog().isShowing() && dialog().findViewById(R.id.recycleView) != null);
        RecyclerView list = dialog().findViewById(R.id.recycleView);
        // RecyclerView creates its rows only during layout; 1000 by 1000 is room enough for both
        // suffix rows.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        assertEquals(2, list.getChildCount());
        // The first row is the suffix already shown, so choosing it leaves the label unchanged.
        click(list.getChildAt(0).findViewById(R.id.tv_emailName));
        assertEquals("@corp.example", ((TextView) a.findViewById(R.id.tv_adsiteName)).getText().toString());

        click(a.findViewById(R.id.login_button_login));
        // The name is still empty, so the login is refused locally with this hint.
        assertEquals(a.getString(R.string.hint_login_name_or_key), toast());
        name.setText("erin");
        // The AES key placeholder leaves the password out of the request (see stubs/backend/Api.java).
        password.setText("secret");
        click(a.findViewById(R.id.login_button_login));
        next(a, HomeActivity.class);
        // The cached login name is the typed name plus the chosen suffix: "erin" +
        // "@corp.example".
        assertEquals("erin@corp.example", UserCache.getInstance().getLoginName());
        // The event log is written asynchronously, so this waits rather than asserting once.
        waitFor("login recorded", () -> Backend.data().getAsJsonArray("eventLogs").toString().contains("AD_LOGIN"));
    }

    @Test
    public void ssoLogin() throws Exception {
        // This is a static field, so the test server URL stays in force for any later test.
        APIURL.URL_REQUEST_SSO = server() + "/appsso";
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(a.findViewById(R.id.lay_enter_SSO));
        submit(dialog(), "");
        // Each submit reuses the same dialog and the first two are refused by toast, so it stays
        // open.
        assertEquals(a.getString(R.string.hit_input_company_domain), toast());
        submit(dialog(), "acme");
        assertEquals(a.getString(R.string.toast_domain_not_support_domain), toast());
        // An accepted domain opens the SSO web view.
        submit(dialog(), "jnj");
        SSOLoginWebviewActivity web = Robolectric.buildActivity(SSOLoginWebviewActivity.class,
                next(a, SSOLoginWebviewActivity.class)).setup().get();

        // The SSO page, once signed in, navigates to the app's link.
        WebView view = web.findViewById(R.id.webView);
        Uri link = Uri.parse("https://meeting-app.example/appsso?userId=u1001&siteSign=demo&timeStamp=1700000000&token=t&trueName=Alice");
        // Calling the client directly does what the page's navigation to the app link would do.
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, request(link));
        LoginJoinActivity join = Robolectric.buildActivity(LoginJoinActivity.class, next(web, LoginJoinActivity.class)).setup().get();
        // The extra's default is false, so a true value shows Home was asked to join.
        assertTrue(next(join, HomeActivity.class).getBooleanExtra("urlJoinMeeting", false));
        assertEquals("alice", UserCache.getInstance().getLoginName());

        // A user the sign-in service does not know is refused with its message.
        open("https://meeting-app.example/appsso?userId=u9999&siteSign=demo&timeStamp=1700000000&token=t&trueName=X");
        waitFor("refusal", () -> "Wrong login name or password".equals(toast()));
        assertFalse(UserCache.getInstance().isLoginPro());
    }

    private static WebResourceRequest request(Uri url) {
        // A minimal main-frame GET request carrying only the URL; the headers map is null.
        return new WebResourceRequest() {
            public Uri getUrl() { return url; }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return null; }
        };
    }

    @Test
    public void joinLinks() throws Exception {
        // A guest join link must resolve to LoginJoinActivity.
        Activity a = open("https://meeting-app.example/join?confno=8100000002&uname=Guest");
        assertTrue(a instanceof LoginJoinActivity);
        InMeetingService in = meeting(a);
        // The meeting number comes from confno and the display name from uname.
        assertEquals(8100000002L, in.getCurrentMeetingNumber());
        assertEquals("Guest", in.getMyUserInfo().getUserName());
        assertFalse(in.isMeetingHost());
        // Ending this meeting lets meeting() below wait for a fresh connection instead of seeing
        // the old one.
        leaveMeeting();

        // The open-API form: the meeting layer logs in as the site's user first.
        in = meeting(open("https://meeting-app.example/join?site_sign=demo&user_id=u1002&login_name=bob&conf_no=8100000002&name=Bob&timestamp=1700000000&bak=t"));
        assertTrue(ZoomSDK.getInstance().isLoggedIn());
        assertEquals("Bob", in.getMyUserInfo().getUserName());
    }

    @Test
    public void startLinks() throws Exception {
        // The owner check below compares the link's uid against this logged-in user.
        next(login("alice", "Alice@123"), HomeActivity.class);
        // Another owner's meeting: the code's dialog, whose OK opens Home.
        Activity other = open("https://meeting-app.example/start?uid=u1003&confno=8100000004&uname=Carol&token=zt-u1003");
        // The latest dialog may be of another type while the link is handled, so this waits for an
        // AlertDialog.
        waitFor("dialog", () -> dialog() instanceof AlertDialog);
        assertEquals(other.getString(R.string.meeting_belong_myself), ((TextView) dialog().findViewById(android.R.id.message)).getText().toString());
        click(((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        next(other, HomeActivity.class);
        // Choosing OK opens Home without joining any meeting.
        assertFalse(ZoomSDK.getInstance().getInMeetingService().isMeetingConnected());

        // The link's uid matches the logged-in user and it carries a zak, so the meeting starts
        // with this user as host.
        Activity own = open("https://meeting-app.example/start?uid=u1001&confno=8100000002&uname=Alice&token=zt-u1001&zak=zak-u1001");
        InMeetingService in = meeting(own);
        assertTrue(in.isMeetingHost());
        assertEquals(8100000002L, in.getCurrentMeetingNumber());
        // When the meeting ends the link's screen gives way to Home, logging in again when Home is not open.
        leaveMeeting();
        // The link's screen finishing shows it has given way to Home.
        waitFor("back to Home", own::isFinishing);
        assertTrue(UserCache.getInstance().isLoginPro());
    }
}
