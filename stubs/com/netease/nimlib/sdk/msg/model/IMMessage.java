// Stand-in for the NetEase IM SDK: a text message from one account to another.
package com.netease.nimlib.sdk.msg.model;

import java.util.Map;
import java.util.UUID;

public class IMMessage {
    private final String sessionId;
    private final String fromAccount;
    private final String content;
    private final long time = System.currentTimeMillis();
    private final String uuid = UUID.randomUUID().toString();
    private Map<String, Object> pushPayload;
    private CustomMessageConfig config;
    private String pushContent;

    public IMMessage(String sessionId, String fromAccount, String content) {
        this.sessionId = sessionId;
        this.fromAccount = fromAccount;
        this.content = content;
    }

    public void setPushPayload(Map<String, Object> pushPayload) {
        this.pushPayload = pushPayload;
    }

    public void setConfig(CustomMessageConfig config) {
        this.config = config;
    }

    public void setPushContent(String pushContent) {
        this.pushContent = pushContent;
    }

    public long getTime() {
        return time;
    }

    public String getUuid() {
        return uuid;
    }

    public String getContent() {
        return content;
    }

    public String getFromAccount() {
        return fromAccount;
    }

    /** The sender's account stands for its nickname here. */
    public String getFromNick() {
        return fromAccount;
    }

    public String getSessionId() {
        return sessionId;
    }

    /**
     * This is the fixed string "text", where the NetEase SDK returns a MsgTypeEnum. getStatus
     * likewise gives a fixed "success" where the SDK returns a MsgStatusEnum.
     */
    public String getMsgType() {
        return "text";
    }

    public String getStatus() {
        return "success";
    }

    @Override
    public String toString() {
        return "IMMessage{from=" + fromAccount + ", to=" + sessionId + ", content=" + content + "}";
    }
}
