package cn.priridex.vcpro.model;

/**
 * The reply of getBindUserByMobile; status 100 means the mobile is bound to an account.
 */
public class BindPhonInfoBean {
    private int status;

    public int getStatus() {
        return status;
    }
}
