/*
 * Callback that hands over each chat message received during a meeting.
 */
package meeting.confcloud.cn.bizaudiosdk.bizconflistener;

import us.zoom.sdk.InMeetingChatMessage;

public interface PririDexInMeetingServiceListener {
    /*会议中收到聊天信息的回调*/
    void onChatMessageReceived(InMeetingChatMessage chatMessage);
}
