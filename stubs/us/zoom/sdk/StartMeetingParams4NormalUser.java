// Stand-in for the meeting SDK: parameters of starting a meeting as the logged-in user.
package us.zoom.sdk;

public class StartMeetingParams4NormalUser {
    public String meetingNo;
}
