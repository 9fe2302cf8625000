// Stand-in for the meeting SDK: meeting chat. A message sent is received, as in the meeting, by this user's listeners.
package us.zoom.sdk;

public class InMeetingChatController {
    public enum MobileRTCChatGroup { MobileRTCChatGroup_All }

    public void sendChatToUser(long userId, String content) {
        send(content);
    }

    public void sendChatToGroup(MobileRTCChatGroup group, String content) {
        send(content);
    }

    private void send(String content) {
        InMeetingService service = ZoomSDK.getInstance().getInMeetingService();
        service.chat(new InMeetingChatMessage(service.getMyUserInfo().getUserName(), content));
    }
}
