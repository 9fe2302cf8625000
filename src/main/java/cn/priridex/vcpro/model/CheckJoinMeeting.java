/*
 * Holds the join check's status code, its message in two languages and the meeting name; with no
 * setters, the fields are only read.
 */
package cn.priridex.vcpro.model;

/**
 * The reply of checkIstimeOn.
 */
public class CheckJoinMeeting {
    private int status;
    private String message_cn;
    private String message_en;
    private String confName;

    public int getStatus() {
        return status;
    }

    public String getMessage_cn() {
        return message_cn;
    }

    public String getMessage_en() {
        return message_en;
    }

    public String getConfName() {
        return confName;
    }
}
