// Stand-in for the meeting SDK: the meeting UI's settings. The meeting screen here is never minimised to a window.
package us.zoom.sdk;

public class ZoomUIService {
    ZoomUIDelegate delegate;
    private boolean minimizeMeetingEnabled;

    public void setZoomUIDelegate(ZoomUIDelegate delegate) {
        this.delegate = delegate;
    }

    public void enableMinimizeMeeting(boolean enable) {
        minimizeMeetingEnabled = enable;
    }

    public void hideMiniMeetingWindow() {
    }
}
