// Stand-in for the meeting SDK: a chat message of the meeting.
package us.zoom.sdk;

public class InMeetingChatMessage {
    private final String senderDisplayName, content;

    InMeetingChatMessage(String senderDisplayName, String content) {
        this.senderDisplayName = senderDisplayName;
        this.content = content;
    }

    public String getSenderDisplayName() {
        return senderDisplayName;
    }

    public String getContent() {
        return content;
    }
}
