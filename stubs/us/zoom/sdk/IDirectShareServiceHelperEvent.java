// Stand-in for the meeting SDK: the listener of direct sharing.
package us.zoom.sdk;

public interface IDirectShareServiceHelperEvent {
    void onDirectShareStatusUpdate(DirectShareStatus status, IDirectShareViaMeetingIDOrPairingCodeHandler handler);
}
