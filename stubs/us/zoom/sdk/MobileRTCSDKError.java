// Stand-in for the meeting SDK: result codes.
package us.zoom.sdk;

public enum MobileRTCSDKError {
    SDKERR_SUCCESS, SDKERR_WRONG_USEAGE, SDKERR_OTHER_ERROR, SDKERR_NO_PERMISSION
}
