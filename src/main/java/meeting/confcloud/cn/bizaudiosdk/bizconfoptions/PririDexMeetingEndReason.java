package meeting.confcloud.cn.bizaudiosdk.bizconfoptions;

/**
 * 会议结束原因
 * */
public interface PririDexMeetingEndReason {
    /**
     * 用户主动离开会议
     * */
    int END_BY_SELF		   = 0;
    /**
     * 被主持人踢出
     * */
    int KICK_BY_HOST			= 1;
    /**
     * 会议被结束
     * */
    int END_BY_HOST			= 2;
    /**
     * 由于其他用户在入组时间内未加入而致会议结束。
     * */
    int END_FOR_JBHTIMEOUT      = 3;
    /**
     * 会议时限到
     * */
    int END_FOR_FREEMEET_TIMEOUT = 4;
    /**
     * 入会前无其他参入者而致会议自动结束。
     * */
    int END_FOR_NOATEENDEE       = 5;
    /**
     * 主持人开始了另一个会议
     * */
    int END_BY_HOST_START_ANOTHERMEETING  = 6;
    /**
     * sdk 连接服务断开
     * */
    int END_BY_SDK_CONNECTION_BROKEN = 7;
}
