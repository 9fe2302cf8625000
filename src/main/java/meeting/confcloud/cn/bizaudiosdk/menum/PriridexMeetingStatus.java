package meeting.confcloud.cn.bizaudiosdk.menum;

import us.zoom.sdk.MeetingStatus;

/**
 * 会议状态, one constant per SDK meeting status, with the same name
 */
public enum PriridexMeetingStatus {

    MEETING_STATUS_IDLE,            //!<  没有会议
    MEETING_STATUS_CONNECTING,      //!<  正在连接会议
    MEETING_STATUS_INMEETING,       //!<  会议中
    MEETING_STATUS_DISCONNECTING,   //!<  正在离开会议
    MEETING_STATUS_RECONNECTING;    //!<  重新连接会议服务器

    public static PriridexMeetingStatus getmValue(MeetingStatus meetingStatus) {
        for (int i = 0; i < PriridexMeetingStatus.values().length; i++) {
            if (meetingStatus.name().equals(PriridexMeetingStatus.values()[i].name()))
                return PriridexMeetingStatus.values()[i];
        }
        return null;
    }
}
