/*
 * Callback carrying the meeting end reason as a boxed Long.
 */
package meeting.confcloud.cn.bizaudiosdk.bizconflistener;

public interface PririDexMeetingEndReasonListener {
    /*代表会议结束的原因，具体参考原Zoom SDK MobileRTCMeetError类中注释*/
    void onMeetingEndReasonMsg(Long reason);
}
