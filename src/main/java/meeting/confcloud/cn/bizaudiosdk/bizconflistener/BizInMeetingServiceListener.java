/*
 * Callbacks reporting the id of a participant joining or leaving.
 */
package meeting.confcloud.cn.bizaudiosdk.bizconflistener;

public interface BizInMeetingServiceListener {
    /*参会者加入、离开会议的回调*/
    void getMeetingUserJoin(long userId);
    void getMeetingUserLeave(long userId);
}
