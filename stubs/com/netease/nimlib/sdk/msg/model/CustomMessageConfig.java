// Stand-in for the NetEase IM SDK: per-message delivery options (kept, with nothing to act on in one process).
package com.netease.nimlib.sdk.msg.model;

public class CustomMessageConfig {
    public boolean enableSelfSync = true;
    public boolean enablePush = true;
    public boolean enableRoaming = true;
}
