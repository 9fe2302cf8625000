package meeting.confcloud.cn.bizaudiosdk.bizconflistener;

import us.zoom.sdk.InMeetingLiveStreamController;

/**
 * Status uses the Zoom SDK enum directly, with no PririDex wrapper.
 */
public interface BizInMeetingLiveStreamListener {

    void onLiveStreamStatusChange(InMeetingLiveStreamController.MobileRTCLiveStreamStatus mobileRTCLiveStreamStatus);
}
