// Stand-in for the meeting SDK: parameters of joining a meeting.
package us.zoom.sdk;

public class JoinMeetingParams {
    public String displayName, meetingNo, password;
}
