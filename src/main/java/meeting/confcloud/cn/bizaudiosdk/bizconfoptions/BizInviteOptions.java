/*
 * Bit flags that choose which invite methods are offered; combine them with bitwise OR, where 0
 * offers none.
 */
package meeting.confcloud.cn.bizaudiosdk.bizconfoptions;

/**
 * 会议中，邀请列表的构成，
 * 如果想邀请窗口赋值全部的邀请方式，则将所有的参数赋值即可，并增加一个邀请邮件方式。
 * */

public class BizInviteOptions {

    //常规邀请选项。无需填写。
    /**
     * 通过SMS邀请
     * */
    public static  final  int INVITE_VIA_SMS			= (1 << 0);
    /**
     * 通过邮件邀请
     * */
    public static  final  int INVITE_VIA_EMAIL			= (1 << 1);
    /**
     * 通过copy 邀请，复制粘帖
     * */
    public static  final  int INVITE_COPY_URL			= (1 << 2);

    //预定义入会邀请选项
    public static  final  int INVITE_DISABLE_ALL        = 0;
    /**
     * 255 sets all eight low bits, covering the three defined flags (1 + 2 + 4 = 7) plus five bits
     * with no named meaning.
     */
    public static  final  int INVITE_ENABLE_ALL			= 255;
}
