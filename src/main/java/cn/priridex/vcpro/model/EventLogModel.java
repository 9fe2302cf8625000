package cn.priridex.vcpro.model;

/**
 * One call event, sent as JSON in saveEventLog's eventDetail.
 */
public class EventLogModel {
    private String callType;
    private int callCount;
    private String nickName;

    public void setCallType(String callType) {
        this.callType = callType;
    }

    public void setCallCount(int callCount) {
        this.callCount = callCount;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
