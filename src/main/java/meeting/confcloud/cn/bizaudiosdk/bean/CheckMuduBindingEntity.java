/*
 * A Gson model of the binding-check reply. Gson matches the JSON key "isBinding" to the field
 * name, and the getter isBinding() reads it; an absent key leaves the flag false.
 */
package meeting.confcloud.cn.bizaudiosdk.bean;

/**
 * 直播间绑定查询 (webinarApi/checkMudubinding)
 */
public class CheckMuduBindingEntity {

    private int status;
    private String message;
    private boolean isBinding;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public boolean isBinding() {
        return isBinding;
    }

    @Override
    public String toString() {
        return "CheckMuduBindingEntity{status=" + status + ", message='" + message + "', isBinding=" + isBinding + "}";
    }
}
