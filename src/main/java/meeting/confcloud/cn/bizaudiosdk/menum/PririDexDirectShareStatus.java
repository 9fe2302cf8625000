/*
 * Local copy of the SDK's DirectShareStatus with the same constant names; getmValue converts by
 * matching names, not ordinals.
 */
package meeting.confcloud.cn.bizaudiosdk.menum;

import us.zoom.sdk.DirectShareStatus;

/**
 * 直接共享
 * */
public enum PririDexDirectShareStatus {

    DirectShare_Unknown, 										//!<  未设置
    DirectShare_Connecting, 									//!<  正在连接。
    DirectShare_In_Direct_Share_Mode, 							//!<  连接成功，并且当且正在和ZoomRoom进行投屏。
    DirectShare_Ended, 											//!<  投屏结束。
    DirectShare_Need_MeetingID_Or_PairingCode, 					//!<  请求myMeeting ID或者配对码。可通过  {MobileRTCInviteHelper setDirectShareMeetingIDOrPairingCode}  进行配置myMeeting ID或者配对码。
    DirectShare_NetWork_Error, 									//!<  网络发生错误，从新尝试连接
    DirectShare_Other_Error, 									//!<  未知错误，需要重新测试
    DirectShare_WrongMeetingID_Or_SharingKey; 	//!<  myMeeting ID或者配对码错误，需要将正确myMeeting ID或者配对码发送至{方法：setDirectShareMeetingIDOrPairingCode}，重新尝试连接共享

    public static  PririDexDirectShareStatus  getmValue(DirectShareStatus  mRtcDirectShareStatus)
    {
        // Constant order may differ between the two enums, since the name is compared; values()
        // builds a new array on each call.
        for (int i =0;i<PririDexDirectShareStatus.values().length;i++)
        {
            if(mRtcDirectShareStatus.name().equals(PririDexDirectShareStatus.values()[i].name())==true)
                return  PririDexDirectShareStatus.values()[i];
        }
        // Returned when the SDK status has no same-named constant here; a null argument instead
        // throws at name().
        return null;
    }

}
