/*
 * A mutable record of one login name's failure count, lock flag and last failure time, each with a
 * getter and setter. The lock flag and the time are plain strings, so their format is whatever the
 * writer stores, and count starts at 0 in a new instance.
 */
package cn.priridex.vcpro.model;

/**
 * Failed logins of one login name, kept by UserCache.
 */
public class LoginFalied {
    private String loginName;
    private int count;
    private String isLocking;
    private String lastFaliedTime;

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getIsLocking() {
        return isLocking;
    }

    public void setIsLocking(String isLocking) {
        this.isLocking = isLocking;
    }

    public String getLastFaliedTime() {
        return lastFaliedTime;
    }

    public void setLastFaliedTime(String lastFaliedTime) {
        this.lastFaliedTime = lastFaliedTime;
    }
}
