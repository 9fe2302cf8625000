/*
 * Callback for meeting status changes: the mapped status plus two error codes from the SDK.
 */
package meeting.confcloud.cn.bizaudiosdk.bizconflistener;

import meeting.confcloud.cn.bizaudiosdk.menum.PriridexMeetingStatus;

public interface PririDexMeetingServiceListener {
    /*会议状态变化的回调*/
    void onMeetingStatusChanged(PriridexMeetingStatus status, int errorCode, int internalErrorCode);
}
