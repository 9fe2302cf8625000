/*
 * Robolectric tests of a webinar's meeting screen covering the live stream, comment and audience
 * lists, and screenshot upload. Each test calls host(), which goes from the join screen to a login
 * as alice, then to Home, and starts webinar 8100000002 from its list row. host() keeps the
 * ActivityController in meeting so that leaveMeeting() can tear it down after the test. ingest()
 * opens local sockets that are recorded in servers and closed afterwards, and it counts completed
 * RTMP handshakes in streams. The screenshot test builds frames itself: frame() draws the meeting
 * window into Frame.frame and posts to the capture surface, and the Frame shadow returns those
 * pixels from the captured image.
 */
package meeting.confcloud.cn.bizaudiosdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.Image;
import android.media.projection.IMediaProjection;
import android.media.projection.MediaProjectionManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Binder;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowImageReader;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.nio.ByteBuffer;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import backend.Backend;
import cn.priridex.vcpro.AppTestCase;
import cn.priridex.vcpro.model.Meeting;
import cn.priridex.vcpro.module.home.activity.HomeActivity;
import cn.priridex.vcpro.module.login.activity.LoginActivity;
import cn.priridex.vcpro.module.login.activity.LoginJoinActivity;
import meeting.confcloud.cn.bizaudiosdk.activity.AudienceActivity;
import meeting.confcloud.cn.bizaudiosdk.activity.CommentActivity;
import meeting.confcloud.cn.bizaudiosdk.activity.CustomMeetingActivity;
import meeting.confcloud.cn.bizaudiosdk.activity.LiveStreamActivity;
import meeting.confcloud.cn.bizaudiosdk.bean.BeanComment;
import meeting.confcloud.cn.bizaudiosdk.scrrentshot.MediaProjectionHelper;
import us.zoom.sdk.ZoomSDK;

/**
 * Live stream, webinar comments and audience, screenshots, on the meeting screen of
 * the webinar "Product Webinar" (8100000002), which Alice starts from her Personal tab.
 */
public class MeetingExtrasJobsTest extends AppTestCase {

    /**
     * The webinar number that is looked up in the backend's webinars and meetings and in Home's
     * meeting list.
     */
    private static final String WEBINAR = "8100000002";
    /**
     * Set by host(), and still null if a test fails before the meeting screen is built, which is
     * why the teardown checks it.
     */
    private ActivityController<CustomMeetingActivity> meeting;
    /**
     * Closing these after each test makes accept() throw, which ends each ingest thread.
     */
    private final List<ServerSocket> servers = new ArrayList<>();
    /**
     * One increment per handshake the ingest server completes; liveStream expects 1 after going
     * live and 2 after the manual push.
     */
    private final AtomicInteger streams = new AtomicInteger();

    @After
    public void leaveMeeting() throws IOException {
        // Stops any stream, destroys the screen and leaves the meeting, then drains the main
        // looper so no queued callbacks carry into the next test.
        ZoomSDK.getInstance().getInMeetingService().getInMeetingLiveStreamController().stopLiveStream();
        if (meeting != null) meeting.pause().stop().destroy();
        ZoomSDK.getInstance().getMeetingService().leaveCurrentMeeting(true);
        ShadowLooper.idleMainLooper();
        for (ServerSocket s : servers) s.close();
    }

    @Test
    public void liveStream() throws Exception {
        String ingest = ingest();
        // Pointing the webinar's streamUrl at the local server makes going live connect there.
        webinar().addProperty("streamUrl", ingest);
        CustomMeetingActivity m = host();
        // The host of a webinar to push is asked to go live; "not now" leaves it to the "more" menu.
        waitFor("the go-live prompt", () -> m.getDialogStartLivestream().isShowing());
        click(m.getStartLiveNotNow());
        // Off line, starting offers to try again; back on line, trying again asks again, and yes goes live.
        ConnectivityManager network = m.getSystemService(ConnectivityManager.class);
        // The current network info is saved so it can be restored; setting it to null makes the
        // device look offline.
        NetworkInfo online = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        click(m.findViewById(R.id.buttonMore));
        click(m.getPopView().findViewById(R.id.buttonStartLiveStream));
        AlertDialog retry = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(m.getString(R.string.network_unable_connect), shadowOf(retry).getMessage().toString());
        shadowOf(network).setActiveNetworkInfo(online);
        // With the network back, the dialog's positive button reads "try again", and pressing it
        // shows the go-live prompt once more.
        assertEquals(m.getString(R.string.livestream_tryagain), retry.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        click(retry.getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor("the go-live prompt again", () -> m.getDialogStartLivestream().isShowing());
        m.getStartLiveStream().performClick();
        // The spinner shows while connecting and is gone once the stream panel appears. The count
        // of 1 proves the server received the handshake.
        assertEquals(View.VISIBLE, m.findViewById(R.id.progressBar2).getVisibility());
        waitFor("the stream", () -> m.findViewById(R.id.panelLiveStream).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, m.findViewById(R.id.progressBar2).getVisibility());
        assertEquals(1, streams.get());

        // Stopping, and stopping what is not streaming.
        click(m.findViewById(R.id.tv_livestreamStop));
        // showedToast searches every toast shown, not only the latest one.
        assertTrue(ShadowToast.showedToast("推流停止"));
        assertEquals(View.GONE, m.findViewById(R.id.panelLiveStream).getVisibility());
        // A second stop with nothing streaming gives an error toast.
        click(m.findViewById(R.id.tv_livestreamStop));
        assertEquals("SDK错误", ShadowToast.getTextOfLatestToast());

        // By hand, to the ingest server.
        manual(m, ingest, "key");
        toast("推流成功");
        assertEquals(2, streams.get());
    }

    @Test
    public void webinarCommentsAndAudience() {
        JsonArray comments = webinar().getAsJsonArray("comments");
        while (comments.size() < 45) comments.add(comment(comments.size() + 1));
        CustomMeetingActivity m = host();
        Activity screen = more(m, R.id.buttonComment, CommentActivity.class);
        ListView list = screen.findViewById(R.id.listView);
        // A webinar's comments load from the last page down: 41-45, then 21-40; the end loads 1-20.
        waitFor("the last two pages", () -> list.getCount() == 25);
        assertEquals("Comment 41", ((BeanComment.DataBean) list.getItemAtPosition(0)).getMessage());
        scroll(list, list.getCount() - 1);
        waitFor("the first page", () -> list.getCount() == 45);
        // After 1-20 arrive, row 25 holds the first comment, which is seed data.
        assertEquals("Hello everyone", ((BeanComment.DataBean) list.getItemAtPosition(25)).getMessage());
        scroll(list, list.getCount() - 1);
        // Scrolling to the end once everything is loaded shows the no_more toast.
        assertEquals(screen.getString(R.string.no_more), ShadowToast.getTextOfLatestToast());
        // A new comment comes in; back at the top, pulling down reloads.
        comments.add(comment(46));
        scroll(list, 0);
        pull(screen.findViewById(R.id.srl));
        // With 46 comments the reload shows 41-46 (6 rows) plus 21-40 (20 rows), giving 26 rows,
        // and Comment 41 is still at the top.
        waitFor("the reload", () -> list.getCount() == 26 && "Comment 41".equals(((BeanComment.DataBean) list.getItemAtPosition(0)).getMessage()));

        Activity audience = more(m, R.id.buttonAudience, AudienceActivity.class);
        ListView people = audience.findViewById(R.id.listView);
        waitFor("the audience", () -> people.getCount() == 3);
        // The backend's three audience names must appear in this order.
        assertEquals(Arrays.asList("Tom", "Ann", "Lee"), Arrays.asList(people.getItemAtPosition(0), people.getItemAtPosition(1), people.getItemAtPosition(2)));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(shadows = {ShadowImageReader.class, Frame.class})
    public void screenshot() throws Exception {
        CustomMeetingActivity m = host();
        JsonArray uploads = Backend.data().getAsJsonArray("uploads");
        // Counts from before the first capture, used to show that a failed capture adds neither a
        // toast nor an upload.
        int before = uploads.size(), toasts = ShadowToast.shownToastCount();
        // "Screenshot" in the more sheet asks the system for screen capture; the user agrees.
        cutMenu(m);
        ShadowActivity.IntentForResult ask = shadowOf(m).getNextStartedActivityForResult();
        // The request must target the same component as the system's own screen capture intent.
        assertEquals(m.getSystemService(MediaProjectionManager.class).createScreenCaptureIntent().getComponent(), ask.intent.getComponent());
        shadowOf(m).receiveResult(ask.intent, Activity.RESULT_OK, consent());
        Intent service = shadowOf(m).getNextStartedService();
        // Robolectric only records started services, so the projection service is built and given
        // a start command here. That start creates the "screenCapture" virtual display.
        Robolectric.buildService(MediaProjectionHelper.MediaService.class, service).create().startCommand(0, 1);
        assertTrue(Arrays.stream(m.getSystemService(DisplayManager.class).getDisplays()).anyMatch(d -> "screenCapture".equals(d.getName())));

        // No frame has reached the capture yet: the capture fails, and the code tells nothing.
        cut(m, R.id.tv_leave_conf_bo);
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertEquals(before, uploads.size());

        // A frame is queued before the second capture, and this time the upload succeeds.
        frame(m);
        cutMenu(m);
        cut(m, R.id.tv_end_conf_btn);
        toast(m.getString(R.string.pic_upload_success));
        JsonObject upload = uploads.get(uploads.size() - 1).getAsJsonObject();
        JsonObject conference = meeting(WEBINAR);
        assertEquals(conference.get("confId").getAsString(), upload.get("confId").getAsString());
        // The upload carries the webinar's confId and the string "1" in both layout and merge.
        assertEquals("1", upload.get("layout").getAsString());
        assertEquals("1", upload.get("merge").getAsString());
        // The uploaded file, fetched by its URL, must decode to exactly the frame that was drawn.
        try (InputStream png = new URL(upload.get("file").getAsString()).openStream()) {
            assertTrue(BitmapFactory.decodeStream(png).sameAs(Frame.frame));
        }

        // The conference is gone from the server: the upload is refused.
        Backend.data().getAsJsonArray("meetings").remove(conference);
        frame(m);
        cutMenu(m);
        cut(m, R.id.tv_leave_conf_bo);
        toast(m.getString(R.string.pic_upload_faile));
    }

    // ---------------------------------------------------------------- helpers

    /** Alice starts the webinar from her Personal tab; the SDK stand-in opens the meeting screen. */
    private CustomMeetingActivity host() {
        // The join screen starts SDK initialisation, and the wait holds until it finishes before
        // going back to login.
        Activity join = Robolectric.buildActivity(LoginJoinActivity.class).setup().get();
        waitFor("the SDK", () -> ZoomSDK.getInstance().isInitialized());
        click(join.findViewById(cn.priridex.vcpro.R.id.login_button_back_login));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(join).getNextStartedActivity()).setup().get();
        ((TextView) login.findViewById(cn.priridex.vcpro.R.id.login_user_name)).setText("alice");
        ((TextView) login.findViewById(cn.priridex.vcpro.R.id.login_user_password)).setText("Alice@123");
        ((CheckBox) login.findViewById(cn.priridex.vcpro.R.id.checkbox)).setChecked(true);
        click(login.findViewById(cn.priridex.vcpro.R.id.login_button_login));
        // Waits until the login screen has started its next activity, which is taken to be Home.
        waitFor("the home screen", () -> shadowOf(login).peekNextStartedActivity() != null);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        ListView list = home.findViewById(cn.priridex.vcpro.R.id.list_view);
        // Home's list fills asynchronously, so the wait polls row() until the webinar's row
        // exists.
        waitFor("the webinar's row", () -> row(list) != null);
        click(row(list).findViewById(cn.priridex.vcpro.R.id.list_item_start));
        // Kept in the field so that leaveMeeting() can pause, stop and destroy it.
        meeting = Robolectric.buildActivity(CustomMeetingActivity.class, next(home, CustomMeetingActivity.class)).setup();
        // Ready once this user is host and entry 3 of getBtnisShowArrrayList is true.
        waitFor("the meeting", () -> ZoomSDK.getInstance().getInMeetingService().isMeetingHost() && meeting.get().getBtnisShowArrrayList().get(3));
        return meeting.get();
    }

    private static View row(ListView list) {
        // The list lays out nothing under test until it is measured and laid out; the 5000-pixel
        // height gives room for many rows. Child i matches adapter position i only because the
        // list is not scrolled.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (WEBINAR.equals(((Meeting) list.getItemAtPosition(i)).getMeetingNumber())) return list.getChildAt(i);
        }
        // Returning null keeps waitFor polling.
        return null;
    }

    private static Intent next(Activity from, Class<? extends Activity> type) {
        // The one-element array lets the lambda keep the match; other started intents are consumed
        // and dropped while waiting.
        Intent[] found = new Intent[1];
        waitFor(type.getSimpleName(), () -> {
            Intent i = shadowOf(from).getNextStartedActivity();
            if (i != null && type.getName().equals(i.getComponent().getClassName())) found[0] = i;
            return found[0] != null;
        });
        return found[0];
    }

    /** Opens a screen from the meeting screen's "more" menu. */
    private static Activity more(CustomMeetingActivity m, int button, Class<? extends Activity> type) {
        click(m.findViewById(R.id.buttonMore));
        click(m.getPopView().findViewById(button));
        Intent intent = next(m, type);
        // Every screen from the "more" menu must be passed the meeting number in the MeetingNo
        // extra.
        assertEquals(WEBINAR, intent.getStringExtra("MeetingNo"));
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void toast(String text) {
        waitFor(text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * A lookup by webinarNo that throws AssertionError when no record matches, as meeting() does
     * by meetingNumber.
     */
    private static JsonObject webinar() {
        for (JsonElement w : Backend.data().getAsJsonArray("webinars")) {
            if (WEBINAR.equals(w.getAsJsonObject().get("webinarNo").getAsString())) return w.getAsJsonObject();
        }
        throw new AssertionError("no webinar " + WEBINAR);
    }

    private static JsonObject meeting(String number) {
        for (JsonElement w : Backend.data().getAsJsonArray("meetings")) {
            if (number.equals(w.getAsJsonObject().get("meetingNumber").getAsString())) return w.getAsJsonObject();
        }
        throw new AssertionError("no meeting " + number);
    }

    /** An RTMP server on this machine that answers the handshake (S0, S1, S2). */
    private String ingest() throws IOException {
        // Port 0 picks a free port; the socket listens on loopback only, with a backlog of 10.
        ServerSocket server = new ServerSocket(0, 10, InetAddress.getLoopbackAddress());
        servers.add(server);
        new Thread(() -> {
            try {
                while (true) {
                    Socket s = server.accept();
                    // RTMP's C0 is 1 byte and C1 is 1536 bytes. Echoing both serves as S0 and S1,
                    // and bytes 1 to 1536 echo C1 back as S2.
                    byte[] hello = new byte[1537];
                    new DataInputStream(s.getInputStream()).readFully(hello);
                    s.getOutputStream().write(hello);
                    s.getOutputStream().write(hello, 1, 1536);
                    // A connection counts only after the full handshake is written.
                    streams.incrementAndGet();
                }
            } catch (IOException closed) {
            }
        }).start();
        return "rtmp://127.0.0.1:" + server.getLocalPort() + "/live";
    }

    /** The meeting screen's own live-stream form: address and key typed, then sent; the form closes. */
    private static void manual(CustomMeetingActivity m, String url, String key) {
        ShadowToast.reset();
        click(m.findViewById(R.id.tv_livestream));
        Activity form = Robolectric.buildActivity(LiveStreamActivity.class, next(m, LiveStreamActivity.class)).setup().get();
        ((TextView) form.findViewById(R.id.etstreamUrl)).setText(url);
        ((TextView) form.findViewById(R.id.etstreamKey)).setText(key);
        ((TextView) form.findViewById(R.id.etliveUrl)).setText("http://127.0.0.1:18080/live/" + WEBINAR);
        click(form.findViewById(R.id.btnlivestream));
        // Sending the form must finish it.
        assertTrue(form.isFinishing());
    }

    /**
     * A comment record with the fields the backend's comments hold.
     */
    private static JsonObject comment(int n) {
        JsonObject c = new JsonObject();
        c.addProperty("dateformart", "10:00");
        c.addProperty("username", "Guest " + n);
        c.addProperty("message", "Comment " + n);
        return c;
    }

    /** Scrolls the list to a row, as a finger would. */
    private static void scroll(ListView list, int row) {
        list.setSelection(row);
        // The 100 ms of looper time lets the list's scroll handling, and any page load it
        // triggers, run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * A finger pulls the list down from its top and lets go. The refresh starts when the spinner's animation
     * ends on a drawn frame; Robolectric draws no frames, so the test draws them at the window's drawing time.
     */
    private static void pull(View v) {
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        // Every event shares one timestamp; the finger moves from y 10 to 900 in 30 steps of 30
        // pixels.
        for (int y = 30; y <= 900; y += 30) v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, 900, 0));
        Canvas canvas = new Canvas(Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888));
        // Ten frames 100 ms apart, each with mDrawingTime set to the current clock, let the
        // spinner's animation run for about a second.
        for (int i = 0; i < 10; i++) {
            ReflectionHelpers.setField(ReflectionHelpers.getField(v, "mAttachInfo"), "mDrawingTime", SystemClock.uptimeMillis());
            v.draw(canvas);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** Menu opens the meeting's "more" sheet; its "screenshot" row offers the two capture options. */
    private static void cutMenu(CustomMeetingActivity m) {
        // Only the key-up event is sent, then the looper is drained so the MoreActionSheet
        // fragment has a view.
        m.onKeyUp(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU));
        ShadowLooper.idleMainLooper();
        ViewGroup sheet = (ViewGroup) m.getSupportFragmentManager().findFragmentByTag("MoreActionSheet").getView();
        // Measured at exactly 1080 pixels wide and at most 1000 high, then laid out, so the rows
        // have sizes and can be found by their text.
        sheet.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST));
        sheet.layout(0, 0, 1080, sheet.getMeasuredHeight());
        for (int i = 0; i < sheet.getChildCount(); i++) {
            if (m.getString(R.string.pic_cut_str).equals(((TextView) sheet.getChildAt(i)).getText().toString())) {
                click(sheet.getChildAt(i));
                return;
            }
        }
        throw new AssertionError("no screenshot row");
    }

    /** One capture option; the capture runs a second later. */
    private static void cut(CustomMeetingActivity m, int option) {
        // The two capture options live in the screen's popup window; one second of looper time
        // lets the delayed capture run.
        click(m.getPopupWindow().getContentView().findViewById(option));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** What the system's consent screen hands back: its token for the projection the user allowed. */
    private static Intent consent() {
        Binder token = new Binder();
        // asBinder returns the token, applyVirtualDisplayFlags returns its first argument, boolean
        // methods answer true and int methods -1, and all others return null.
        IMediaProjection projection = (IMediaProjection) Proxy.newProxyInstance(IMediaProjection.class.getClassLoader(),
                new Class<?>[]{IMediaProjection.class}, (p, method, args) -> method.getName().equals("asBinder") ? token
                        : method.getName().equals("applyVirtualDisplayFlags") ? args[0]
                        : method.getReturnType() == boolean.class ? Boolean.TRUE : method.getReturnType() == int.class ? (Object) (-1) : null);
        // Attaching the proxy means that a lookup of this interface on the token returns the proxy
        // within the same process.
        token.attachInterface(projection, "android.media.projection.IMediaProjection");
        Bundle extras = new Bundle();
        // The token goes under EXTRA_MEDIA_PROJECTION, the key MediaProjectionManager reads a
        // granted projection from.
        extras.putBinder(MediaProjectionManager.EXTRA_MEDIA_PROJECTION, token);
        return new Intent().putExtras(extras);
    }

    /**
     * The system compositor mirrors the screen into the capture's virtual display, whose surface feeds the
     * ImageReader. Neither runs under Robolectric (its native ImageReader hands out a buffer on every
     * acquire, so acquireLatestImage never returns; its legacy one has no pixels): the legacy reader
     * counts the frames queued on the surface, and this shadow gives the image the frame's pixels.
     */
    @Implements(className = "android.media.ImageReader$SurfaceImage", isInAndroidSdk = false)
    public static class Frame extends ShadowImageReader.ShadowSurfaceImage {
        /**
         * Shared by frame(), which sets it, and getPlanes(), which reads it; it must be set before
         * any capture that acquires an image.
         */
        static Bitmap frame;

        @Implementation
        protected Image.Plane[] getPlanes() {
            // A direct buffer holds the bitmap's pixels; rewinding moves the reader back to
            // position 0 after the copy.
            ByteBuffer pixels = ByteBuffer.allocateDirect(frame.getByteCount());
            frame.copyPixelsToBuffer(pixels);
            pixels.rewind();
            return new Image.Plane[]{new Image.Plane() {
                public int getRowStride() { return frame.getRowBytes(); }
                // ARGB_8888 uses 4 bytes per pixel, and the row stride is the bitmap's own bytes
                // per row.
                public int getPixelStride() { return 4; }
                public ByteBuffer getBuffer() { return pixels; }
            }};
        }
    }

    /** The compositor's part: the meeting screen, drawn as a frame queued on the virtual display's surface. */
    private static void frame(CustomMeetingActivity m) throws Exception {
        DisplayMetrics screen = m.getResources().getDisplayMetrics();
        // The frame is as large as the screen's display metrics, and the decor view is drawn into
        // it.
        Frame.frame = Bitmap.createBitmap(screen.widthPixels, screen.heightPixels, Bitmap.Config.ARGB_8888);
        m.getWindow().getDecorView().draw(new Canvas(Frame.frame));
        // The helper keeps its virtual display in a private field, so reflection is the only way
        // this test reaches the display's surface.
        Field field = MediaProjectionHelper.class.getDeclaredField("virtualDisplay");
        field.setAccessible(true);
        Surface surface = ((VirtualDisplay) field.get(MediaProjectionHelper.getInstance())).getSurface();
        // Locking and posting an empty canvas queues one frame on the surface, which the reader
        // counts as an available image.
        surface.unlockCanvasAndPost(surface.lockCanvas(null));
    }
}
