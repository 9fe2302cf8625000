// Stand-in for the NetEase IM SDK: online state of this process's account.
package com.netease.nimlib.sdk;

public enum StatusCode {
    LOGINED, LOGOUT;

    public boolean wontAutoLogin() {
        return this == LOGOUT;
    }

    public int getValue() {
        return ordinal();
    }
}
