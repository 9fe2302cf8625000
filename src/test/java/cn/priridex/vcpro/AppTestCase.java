package cn.priridex.vcpro;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileInputStream;
import java.lang.reflect.Field;
import java.net.URI;
import java.util.Properties;
import java.util.function.BooleanSupplier;

import backend.Backend;
import cn.priridex.vcpro.common.app.UserCache;
import meeting.confcloud.cn.bizaudiosdk.AudioServers;
import us.zoom.sdk.ZoomSDK;

/**
 * The jobs' tests: the replacement backend runs in-process, afresh from its seed data for each test,
 * on video_api's port, and UserCache's base address points at it, as the program's start does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected static String server() throws Exception {
        Properties config = new Properties();
        try (FileInputStream in = new FileInputStream("src/main/assets/config.properties")) {
            config.load(in);
        }
        URI api = URI.create(config.getProperty("video_api"));
        return "http://" + api.getHost() + ":" + api.getPort();
    }

    @Before
    public void startBackend() throws Exception {
        Backend.start();
        UserCache.getInstance().setBaseUrl(server());
        // The meeting layer and the SDK stand-in are singletons that keep the first test's
        // application: give them this test's, as one run of the app would have.
        Application app = RuntimeEnvironment.getApplication();
        set(AudioServers.getInstance(app), "context", app);
        if (ZoomSDK.getInstance().isInitialized()) set(ZoomSDK.getInstance(), "context", app);
    }

    private static void set(Object target, String field, Object value) throws Exception {
        Field f = target.getClass().getDeclaredField(field);
        f.setAccessible(true);
        f.set(target, value);
    }

    @After
    public void stopBackend() {
        Backend.stop();
    }

    /** Runs the main looper until the condition holds: HTTP answers come back from OkHttp's threads. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** Presses a view and runs what the press posted (ButterKnife re-enables clicks by a post). */
    protected static void click(View v) {
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    protected static void type(Activity a, int field, String text) {
        ((TextView) a.findViewById(field)).setText(text);
    }

    /** Until no HTTP call is running and the main looper has nothing left to do now. */
    protected static void settle() {
        waitFor("HTTP answers", () -> OkHttpUtils.getOkHttpClient().dispatcher().runningCallsCount() == 0
                && shadowOf(Looper.getMainLooper()).isIdle());
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The user as the backend now holds it. */
    protected static JsonObject user(String loginName) {
        for (JsonElement u : Backend.data().getAsJsonArray("users")) {
            if (u.getAsJsonObject().get("loginName").getAsString().equals(loginName)) return u.getAsJsonObject();
        }
        throw new AssertionError("no user " + loginName);
    }
}
