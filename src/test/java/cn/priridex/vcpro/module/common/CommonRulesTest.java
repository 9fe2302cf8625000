/*
 * Checks the shared rules the other jobs depend on, against the test backend at server(). Before
 * each test the cached user is dropped and the base URL is reset. The token test seeds a logged-in
 * cache, changes the backend's stored password, and expects the rejection to log the user out. The
 * parser test fetches raw replies with checkVersion and runs GsonUtil and GsonResponseParser on
 * them. Signature and time tests need no backend.
 */
package cn.priridex.vcpro.module.common;

import static cn.priridex.vcpro.module.login.LoginJobsTest.set;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.view.View;

import com.bramezo.sdk.util.DateUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.TimeZone;

import backend.Backend;
import cn.priridex.vcpro.AppTestCase;
import cn.priridex.vcpro.R;
import cn.priridex.vcpro.common.app.UserCache;
import cn.priridex.vcpro.common.util.GsonResponseParser;
import cn.priridex.vcpro.common.util.GsonUtil;
import cn.priridex.vcpro.model.CommonResponse;
import cn.priridex.vcpro.model.VersionModel;
import cn.priridex.vcpro.module.home.activity.HomeActivity;
import cn.priridex.vcpro.module.login.activity.LoginActivity;
import cn.priridex.vcpro.safe.AppSigning;
import okhttp3.Request;

/** The rules the jobs rest on: the request token, the reply parser, the app-signature check, time conversion. */
public class CommonRulesTest extends AppTestCase {

    /**
     * Runs before every test, so each one starts with no login carried over from an earlier test
     * in the same JVM.
     */
    @Before
    public void noCachedUser() throws Exception {
        set(UserCache.class, null, "mInstance", null);
        // After the reset, every request goes to the address server() gives.
        UserCache.getInstance().setBaseUrl(server());
    }

    /** getRequestBasicInfo signs with MD5(loginName|stored password|timeStamp); a changed password gets 102 and logs out. */
    @Test
    public void requestTokenAsTheBackendChecksIt() {
        // Seeds the cache as if a login had already happened, so HomeActivity sends requests with
        // this name and stored password instead of showing the login screen.
        UserCache.getInstance().setLoginName("alice");
        UserCache.getInstance().setLoginPassword("f5b0d70cb93e16d5a356826f236964e2");
        UserCache.getInstance().setIsFirst("2");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        settle();
        // A visible meeting list shows the first request, signed with the seeded password, was
        // accepted.
        assertEquals(View.VISIBLE, home.findViewById(R.id.have_meetings).getVisibility());
        assertNull(shadowOf(home).getNextStartedActivity());
        // Replaces the first backend user's stored password, so a token built from the cached
        // password no longer matches what the backend checks.
        Backend.data().getAsJsonArray("users").get(0).getAsJsonObject().addProperty("loginPass", "0123456789abcdef0123456789abcdef");
        // Leaving the tab and coming back makes Home request the list again, now with the stale
        // token.
        click(home.findViewById(R.id.home_join_btn));
        click(home.findViewById(R.id.home_personal_btn));                 // the list is fetched again
        settle();
        // The rejected request sends the user to LoginActivity, finishes Home and empties the
        // cached login name, as the following asserts check.
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.isFinishing());
        assertEquals("", UserCache.getInstance().getLoginName());
    }

    @Test
    public void responseParserOnGoodEmptyAndInvalidReplies() throws Exception {
        // Version 1.0 is older than the backend's 9.0.0, so the reply carries data with the newer
        // version.
        String good = checkVersion("1.0");
        assertFalse(GsonUtil.isInvalidJson(good));
        assertFalse(GsonUtil.isEmptyData(good));
        // The empty anonymous subclass records VersionModel as a type argument of its generic
        // superclass, which reflection can read at run time; a plain generic instance would lose
        // it.
        CommonResponse<VersionModel> parsed = new GsonResponseParser<VersionModel>() {
        }.parse(good);
        assertEquals(100, parsed.getStatus());
        assertTrue(parsed.getResult());
        assertEquals("9.0.0", parsed.getData().getNewVersionId());
        // Asking with the current version gets a well-formed reply that counts as empty data.
        String none = checkVersion("9.0.0");
        assertFalse(GsonUtil.isInvalidJson(none));
        assertTrue(GsonUtil.isEmptyData(none));
        // An empty JSON array and an empty string in data both count as empty, like the reply
        // above.
        assertTrue(GsonUtil.isEmptyData("{\"status\":100,\"data\":[]}"));
        assertTrue(GsonUtil.isEmptyData("{\"status\":100,\"data\":\"\"}"));
        // An empty body, an HTML error page, a bare array and a cut-off object must all be
        // invalid; the failing input is the assert's message.
        for (String bad : new String[]{"", "<html>502 Bad Gateway</html>", "[]", "{\"status\":"}) {
            assertTrue(bad, GsonUtil.isInvalidJson(bad));
        }
    }

    @Test
    public void signatureCheckRefusesAPackageWithoutTheAppsCertificate() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric's package for the app carries no signatures, so the check must say no.
        assertFalse(AppSigning.isMyAppSigning(app));                      // unsigned, as here
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        // Installs the same package again through the shadow package manager, now with one
        // signature that is not the app's certificate.
        info.signatures = new Signature[]{new Signature("another certificate".getBytes())};
        shadowOf(app.getPackageManager()).installPackage(info);
        assertFalse(AppSigning.isMyAppSigning(app));                      // signed by someone else
    }

    /** Booked times convert with the daylight saving of their own date, not of today's. */
    @Test
    public void meetingTimesConvertWithTheirOwnDatesOffset() {
        // The default zone is JVM-wide, so it is saved here and restored in the finally block for
        // later tests.
        TimeZone zone = TimeZone.getDefault();
        // New York is UTC-5 in January and UTC-4 in July, so 10:00 local becomes 15:00 and 14:00
        // GMT.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        try {
            for (String[] day : new String[][]{{"2027-01-15", " 15:00:00"}, {"2027-07-15", " 14:00:00"}}) {
                assertEquals(day[0] + day[1], DateUtil.convert2GMTTime(day[0] + " 10:00:00"));
                // The reverse conversion must give back 10:00 local for each date, using that
                // date's offset.
                assertEquals(day[0] + " 10:00:00", DateUtil.convert2LocalTime(day[0] + day[1], ""));
                // The same result must come from the Date path: parse, shift to GMT, format.
                assertEquals(day[0] + day[1], DateUtil.date2Str(DateUtil.getGmtDate(DateUtil.str2Date(day[0] + " 10:00:00"))));
            }
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    /**
     * Builds the version-check GET on the cached base URL and runs it synchronously on the shared
     * OkHttp client. It returns the raw body text unparsed, so the test can give GsonUtil and the
     * parser exactly what the server sent.
     */
    private static String checkVersion(String versionId) throws Exception {
        Request request = new Request.Builder().url(UserCache.getInstance().getBaseUrl()
                + "/clientapi/checkVersion?systemName=android&productName=cn.priridex.vcpro&versionId=" + versionId).build();
        return OkHttpUtils.getOkHttpClient().newCall(request).execute().body().string();
    }
}
