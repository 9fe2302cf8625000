// Stand-in for the meeting SDK: live streaming of the meeting, started by the host. The stream goes to the RTMP server
// of the address given: it is on once that server answers the RTMP handshake in time; a refused or wrong address, or
// no stream key, fails it. Status reaches the listeners on the main thread.
package us.zoom.sdk;

import android.text.TextUtils;

import java.io.DataInputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class InMeetingLiveStreamController {
    public enum MobileRTCLiveStreamStatus {
        MobileRTCLiveStreamStatus_StartSuccessed, MobileRTCLiveStreamStatus_StartFailedOrEnded, MobileRTCLiveStreamStatus_StartTimeout
    }

    public interface InMeetingLiveStreamListener {
        void onLiveStreamStatusChange(MobileRTCLiveStreamStatus status);
    }

    private final Set<InMeetingLiveStreamListener> listeners = new CopyOnWriteArraySet<>();
    private static final int TIMEOUT_MILLIS = 5000;
    private volatile Socket stream;

    public void addListener(InMeetingLiveStreamListener listener) {
        listeners.add(listener);
    }

    public void removeListener(InMeetingLiveStreamListener listener) {
        listeners.remove(listener);
    }

    /** The account has no live stream channels of its own; streams go to the URL given. */
    public List<String> getLiveStreamChannels() {
        return new ArrayList<>();
    }

    public MobileRTCSDKError startLiveStreamWithStreamingURL(String streamUrl, String streamKey, String broadcastUrl) {
        if (!ZoomSDK.getInstance().getInMeetingService().isMeetingHost()) return MobileRTCSDKError.SDKERR_NO_PERMISSION;
        new Thread(() -> {
            MobileRTCLiveStreamStatus status = connect(streamUrl, streamKey);
            ZoomSDK.post(listeners, l -> l.onLiveStreamStatusChange(status));
        }).start();
        return MobileRTCSDKError.SDKERR_SUCCESS;
    }

    /** The RTMP handshake: C0 and C1 out, S0 and S1 back, S1 echoed as C2. */
    private MobileRTCLiveStreamStatus connect(String streamUrl, String streamKey) {
        Socket socket = new Socket();
        try {
            URI uri = URI.create(streamUrl);
            if (!"rtmp".equals(uri.getScheme()) || TextUtils.isEmpty(streamKey)) throw new IllegalArgumentException(streamUrl);
            socket.connect(new InetSocketAddress(uri.getHost(), uri.getPort() < 0 ? 1935 : uri.getPort()), TIMEOUT_MILLIS);
            socket.setSoTimeout(TIMEOUT_MILLIS);
            byte[] hello = new byte[1537];
            hello[0] = 3;
            socket.getOutputStream().write(hello);
            new DataInputStream(socket.getInputStream()).readFully(hello);
            socket.getOutputStream().write(hello, 1, 1536);
            stream = socket;
            return MobileRTCLiveStreamStatus.MobileRTCLiveStreamStatus_StartSuccessed;
        } catch (Exception e) {
            try {
                socket.close();
            } catch (Exception ignored) {
            }
            return e instanceof SocketTimeoutException ? MobileRTCLiveStreamStatus.MobileRTCLiveStreamStatus_StartTimeout
                    : MobileRTCLiveStreamStatus.MobileRTCLiveStreamStatus_StartFailedOrEnded;
        }
    }

    public MobileRTCSDKError stopLiveStream() {
        Socket socket = stream;
        if (socket == null) return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        stream = null;
        try {
            socket.close();
        } catch (Exception ignored) {
        }
        ZoomSDK.post(listeners, l -> l.onLiveStreamStatusChange(MobileRTCLiveStreamStatus.MobileRTCLiveStreamStatus_StartFailedOrEnded));
        return MobileRTCSDKError.SDKERR_SUCCESS;
    }
}
