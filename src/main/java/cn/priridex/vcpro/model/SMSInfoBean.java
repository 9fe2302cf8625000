package cn.priridex.vcpro.model;

/**
 * The reply of the SMS-code endpoints.
 */
public class SMSInfoBean {
    private int status;
    private String smsCodeId;

    public int getStatus() {
        return status;
    }

    public String getSmsCodeId() {
        return smsCodeId;
    }
}
