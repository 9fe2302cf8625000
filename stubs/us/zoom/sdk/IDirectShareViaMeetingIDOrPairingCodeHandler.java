// Stand-in for the meeting SDK: the answer to a direct share's request for a meeting number or pairing code.
package us.zoom.sdk;

public interface IDirectShareViaMeetingIDOrPairingCodeHandler {
    MobileRTCSDKError tryWithMeetingNumber(long meetingNumber);

    MobileRTCSDKError tryWithPairingCode(String pairingCode);

    MobileRTCSDKError cancel();
}
