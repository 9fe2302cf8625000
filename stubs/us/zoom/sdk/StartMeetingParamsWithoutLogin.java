// Stand-in for the meeting SDK: parameters of starting a meeting with a user's token, without a login.
package us.zoom.sdk;

public class StartMeetingParamsWithoutLogin {
    public String userId, displayName, meetingNo, zoomAccessToken;
    public int userType;
}
