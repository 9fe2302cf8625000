package cn.priridex.vcpro.model;

/**
 * Pairs a meeting's database id with a combined user-name and login-name string for one history
 * entry. The class has plain getters and setters and no checks.
 */
public class HistoryBean extends BaseModel {

    /**
     * 会议 databaseId
     */
    private String meetingId;
    private String userNameAndlogName;

    public String getMeetingId() {
        return meetingId;
    }

    public void setMeetingId(String meetingId) {
        this.meetingId = meetingId;
    }

    public String getUserNameAndlogName() {
        return userNameAndlogName;
    }

    public void setUserNameAndlogName(String userNameAndlogName) {
        this.userNameAndlogName = userNameAndlogName;
    }
}
