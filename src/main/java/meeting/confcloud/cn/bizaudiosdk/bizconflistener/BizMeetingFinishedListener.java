package meeting.confcloud.cn.bizaudiosdk.bizconflistener;

public interface BizMeetingFinishedListener {
    /*同原Zoom SDK MeetingServiceListener 方法回调*/
    void onMeetingFinished();

    /**
     * Takes no arguments, so it carries no status value.
     */
    void inMeetingStatus();
}
