// Stand-in for the NetEase IM SDK: kind of conversation; only person-to-person is used.
package com.netease.nimlib.sdk.msg.constant;

public enum SessionTypeEnum {
    P2P
}
