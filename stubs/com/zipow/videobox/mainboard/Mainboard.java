// Stand-in for the meeting SDK's engine: ready once the SDK is initialised; its meeting part exists while a meeting is on.
package com.zipow.videobox.mainboard;

import us.zoom.sdk.MeetingStatus;
import us.zoom.sdk.ZoomSDK;

public class Mainboard {
    private static final Mainboard mainboard = new Mainboard();

    public static Mainboard getMainboard() {
        return mainboard;
    }

    public boolean isInitialized() {
        return ZoomSDK.getInstance().isInitialized();
    }

    public boolean isSDKConfAppCreated() {
        return ZoomSDK.getInstance().getMeetingService().getMeetingStatus() != MeetingStatus.MEETING_STATUS_IDLE;
    }
}
