// Stand-in for the meeting SDK: a user of the meeting.
package us.zoom.sdk;

public class InMeetingUserInfo {
    /**
     * Three roles only, whereas the SDK has more, such as panelist.
     */
    public enum InMeetingUserRole { USERROLE_HOST, USERROLE_COHOST, USERROLE_ATTENDEE }

    private final long userId;
    private final String userName;
    private final InMeetingUserRole role;

    InMeetingUserInfo(long userId, String userName, InMeetingUserRole role) {
        this.userId = userId;
        this.userName = userName;
        this.role = role;
    }

    public long getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public InMeetingUserRole getInMeetingUserRole() {
        return role;
    }
}
