/*
 * Declares the callbacks for the group-chat receiving screen: one delivers the meeting info found
 * for a meeting number, the other delivers an IM icon model.
 */
package cn.priridex.vcpro.im.activity.presenter;

import cn.priridex.vcpro.model.MeetingInfo;
import cn.priridex.vcpro.module.common.BaseView;

/**
 * Effect : 接收群聊 页面
 */
public interface ReceiveTalkView extends BaseView {
    void confInfoBymeetingNumber(MeetingInfo meetingInfo);
    void showImIcon(ImIconModel imIconModel);
}
