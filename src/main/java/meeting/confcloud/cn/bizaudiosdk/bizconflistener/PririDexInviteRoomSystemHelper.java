package meeting.confcloud.cn.bizaudiosdk.bizconflistener;

import java.util.List;

import us.zoom.sdk.InviteRoomSystemListener;
import us.zoom.sdk.RoomSystemDevice;

public interface PririDexInviteRoomSystemHelper {

    /**
     * These enums repeat the Zoom helper's names but are separate types;
     * PririDexInviteRoomSystemListener reports the Zoom enums, so values need mapping between them.
     */
    enum CallOutRoomSystemStatus {
        CallOutRoomSystem_Unknown,
        CallOutRoomSystem_Success,
        CallOutRoomSystem_Ring,
        CallOutRoomSystem_Timeout,
        CallOutRoomSystem_Failed,
        CallOutRoomSystem_Busy,
        CallOutRoomSystem_Decline,
    };

    enum PairingRoomSystemResult {
        PairingRoomSystem_Unknown,
        PairingRoomSystem_Success,
        PairingRoomSystem_Meeting_Not_Exist,
        PairingRoomSystem_Paringcode_Not_Exist,
        PairingRoomSystem_No_Privilege,
        PairingRoomSystem_Other_Error,
    };

    /**
     * The meeting number is a long, paired with a string pairing code.
     */
    boolean sendMeetingPairingCode(long lMeetingNumber, String strParingCode);

    /*
     * 邀请房间系统
     * @param deiveceIDorSN
     * @return
     */
    boolean callOutRoomSystem(RoomSystemDevice deiveceIDorSN);

    boolean cancelCallOutRoomSystem();

    /**
     * Listeners here are the Zoom InviteRoomSystemListener type, not
     * PririDexInviteRoomSystemListener.
     */
    void addEventListener(InviteRoomSystemListener listener);

    void removeEventListener(InviteRoomSystemListener listener);

    String[] getH323Address();

    String getH323Password();

    List<RoomSystemDevice> getRoomDevices();
}
