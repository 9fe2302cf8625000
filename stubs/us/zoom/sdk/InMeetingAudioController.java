// Stand-in for the meeting SDK: the user's audio in the meeting.
package us.zoom.sdk;

public class InMeetingAudioController {
    public enum MobileRTCMicrophoneError {}

    private boolean muteOnEntry, myAudioMuted;

    public void setMuteOnEntry(boolean mute) {
        muteOnEntry = mute;
    }

    public void muteMyAudio(boolean mute) {
        myAudioMuted = mute;
    }
}
