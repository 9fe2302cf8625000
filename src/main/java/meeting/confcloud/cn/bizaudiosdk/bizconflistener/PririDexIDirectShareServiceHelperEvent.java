package meeting.confcloud.cn.bizaudiosdk.bizconflistener;

import meeting.confcloud.cn.bizaudiosdk.menum.PririDexDirectShareStatus;

import us.zoom.sdk.IDirectShareViaMeetingIDOrPairingCodeHandler;

public interface PririDexIDirectShareServiceHelperEvent {
    /**
     * The handler is the Zoom SDK type, not the PririDex subinterface.
     */
    void onDirectShareStatusUpdate(PririDexDirectShareStatus status, IDirectShareViaMeetingIDOrPairingCodeHandler handler, String errorMessage);

}
