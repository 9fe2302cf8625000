// Stand-in for the meeting SDK: live streaming of the meeting, started by the host; status reaches the listeners.
package us.zoom.sdk;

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
    private String streamUrl;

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
        this.streamUrl = streamUrl;
        ZoomSDK.post(listeners, l -> l.onLiveStreamStatusChange(MobileRTCLiveStreamStatus.MobileRTCLiveStreamStatus_StartSuccessed));
        return MobileRTCSDKError.SDKERR_SUCCESS;
    }

    public MobileRTCSDKError stopLiveStream() {
        if (streamUrl == null) return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        streamUrl = null;
        ZoomSDK.post(listeners, l -> l.onLiveStreamStatusChange(MobileRTCLiveStreamStatus.MobileRTCLiveStreamStatus_StartFailedOrEnded));
        return MobileRTCSDKError.SDKERR_SUCCESS;
    }
}
