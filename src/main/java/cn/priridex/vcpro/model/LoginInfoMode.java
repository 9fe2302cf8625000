package cn.priridex.vcpro.model;

/**
 * The reply of getLoginInfoByUserAndSite; pass is the AES-encrypted Zoom password.
 */
public class LoginInfoMode {
    private int status;
    private String message;
    private String loginName;
    private String pass;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getLoginName() {
        return loginName;
    }

    public String getPass() {
        return pass;
    }
}
