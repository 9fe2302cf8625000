/*
 * Callback carrying a meeting error code as a plain int.
 */
package meeting.confcloud.cn.bizaudiosdk.bizconflistener;

public interface PririDexMeetingErrorListener {
    /*代表报错的错误代码，具体参考原Zoom SDK MobileRTCMeetError类中注释*/
    void onMeetingErrorMsg(int errorCode);
}
