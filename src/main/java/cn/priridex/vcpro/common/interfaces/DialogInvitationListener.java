/*
 * Groups one no-argument callback per invitation action (message, email, WeChat, add to calendar,
 * copy to clipboard, cancel) with two int source codes.
 */
package cn.priridex.vcpro.common.interfaces;

public interface DialogInvitationListener {
    int FROM_APPOINTMENT_SUCCESS_PAGE = 1;
    int FROM_PERSONAL_PAGE = 1;

    /**
     * 大按钮-短信
     */
    void invitation_Message();

    /**
     * 大按钮-邮件
     */
    void invitation_Email();

    /**
     * 大按钮-微信
     */
    void invitation_WX();

    /**
     * 点击加入日历按钮
     */
    void invitation_addCalendar();

    /**
     * 点击复制短信到剪切板
     */
    void invitation_CopyMsgToClipBoard();

    /**
     * 从个人页面跳出弹框：取消邀请
     */
    void invitation_Cancel();
}
