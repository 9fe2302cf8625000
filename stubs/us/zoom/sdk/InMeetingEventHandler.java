// Stand-in for the meeting SDK: the answer to a meeting's question about the joining user (never asked here).
package us.zoom.sdk;

public interface InMeetingEventHandler {
    void setRegisterWebinarInfo(String name, String email, boolean rememberMe);
}
