package meeting.confcloud.cn.bizaudiosdk.bizconflistener;

/**
 * Check infoType before decoding info, since info holds data only in the auth-failed case.
 */
public interface PririDexMeetingInfoListener {

    /*此方法作为游客入会失败后的报错信息①，会议相关信息②③
     * param infoType, 取值① MobileRTCMeetJoinInfo_AuthFailed ② MobileRTCMeetingInfo_DialIn_Number ③MobileRTCMeetingInfo_Active_Number
     * MobileRTCMeetJoinInfo_AuthFailed代表的是游客入会失败信息，只有在游客入会失败的情况下才会获取此信息，获取此信息后把十六进制的字符串转为二进制后转中文即可展示给用户看
     * MobileRTCMeetingInfo_DialIn_Number代表的是拨入号码信息
     * MobileRTCMeetingInfo_Active_Number代表的是活跃号码信息
     * param info, 该值当入参infoType为MobileRTCMeetJoinInfo_AuthFailed是，为Unicode码对应的二进制字串，其它情况下无效，可忽略
     * */
    void meetingInformation(int infoType, String info);
}
