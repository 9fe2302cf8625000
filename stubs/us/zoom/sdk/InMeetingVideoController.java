// Stand-in for the meeting SDK: the user's video in the meeting.
package us.zoom.sdk;

public class InMeetingVideoController {
    boolean myVideoMuted;

    public void muteMyVideo(boolean mute) {
        myVideoMuted = mute;
    }

    public boolean isMyVideoMuted() {
        return myVideoMuted;
    }
}
