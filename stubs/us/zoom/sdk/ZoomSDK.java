// Stand-in for the meeting SDK: the entry point. Initialisation takes the keys it is given and reports success;
// login keeps the account name in memory. Every callback comes later on the main thread, as from the real host.
package us.zoom.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.Collection;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.function.Consumer;

public class ZoomSDK {
    private static final ZoomSDK instance = new ZoomSDK();
    private final Set<ZoomSDKAuthenticationListener> authListeners = new CopyOnWriteArraySet<>();
    private final MeetingService meetingService = new MeetingService();
    private final InMeetingService inMeetingService = new InMeetingService();
    private final MeetingSettingsHelper settingsHelper = new MeetingSettingsHelper();
    private final PreMeetingService preMeetingService = new PreMeetingService();
    private final ZoomUIService uiService = new ZoomUIService();
    private Context context;
    ZoomSDKInitParams params;
    String loginName;

    public static ZoomSDK getInstance() {
        return instance;
    }

    static void post(Runnable r) {
        post(r, 0);
    }

    static void post(Runnable r, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(r, delayMillis);
    }

    static <T> void post(Collection<T> listeners, Consumer<T> call) {
        post(() -> listeners.forEach(call));
    }

    public void initialize(Context context, ZoomSDKInitializeListener listener, ZoomSDKInitParams params) {
        post(() -> {
            this.context = context.getApplicationContext();
            this.params = params;
            // Reports success for any keys, whereas the SDK checks them and can report an error
            // code.
            listener.onZoomSDKInitializeResult(0, 0);
        });
    }

    public boolean isInitialized() {
        return context != null;
    }

    /** The application context given to initialize, for the stand-in's other packages. */
    public Context getContext() {
        return context;
    }

    public String getVersion(Context context) {
        // A fixed string that ignores the context, whereas the SDK gives its own version.
        return "1.0";
    }

    public void loginWithZoom(String user, String password) {
        post(() -> {
            // Any non-empty user and password log in here, whereas the SDK checks them against the
            // account.
            long result = TextUtils.isEmpty(user) ? 2 : TextUtils.isEmpty(password) ? 3 : 0;
            if (result == 0) loginName = user;
            authListeners.forEach(l -> l.onZoomSDKLoginResult(result));
        });
    }

    public void logoutZoom() {
        loginName = null;
        post(authListeners, l -> l.onZoomSDKLogoutResult(0));
    }

    public boolean isLoggedIn() {
        return loginName != null;
    }

    public void addAuthenticationListener(ZoomSDKAuthenticationListener listener) {
        authListeners.add(listener);
    }

    public void removeAuthenticationListener(ZoomSDKAuthenticationListener listener) {
        authListeners.remove(listener);
    }

    public MeetingService getMeetingService() {
        return meetingService;
    }

    public InMeetingService getInMeetingService() {
        return inMeetingService;
    }

    public MeetingSettingsHelper getMeetingSettingsHelper() {
        return settingsHelper;
    }

    public PreMeetingService getPreMeetingService() {
        return preMeetingService;
    }

    public ZoomUIService getZoomUIService() {
        return uiService;
    }
}
