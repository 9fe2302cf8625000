/*
 * Re-declares the three Zoom direct-share handler methods with the same signatures, adding no
 * behaviour; each returns the Zoom SDK error result.
 */
package meeting.confcloud.cn.bizaudiosdk.bizconflistener;

import us.zoom.sdk.IDirectShareViaMeetingIDOrPairingCodeHandler;
import us.zoom.sdk.MobileRTCSDKError;

public interface PririDexIDirectShareViaMeetingIDOrPairingCodeHandler extends IDirectShareViaMeetingIDOrPairingCodeHandler {
        @Override
        MobileRTCSDKError tryWithMeetingNumber(long meetingNumber);

        @Override
        MobileRTCSDKError tryWithPairingCode(String pairingCode);

        @Override
        MobileRTCSDKError cancel();
    }
